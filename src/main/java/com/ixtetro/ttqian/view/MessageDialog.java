/*
 * Dialog that shows one line of message text in a fixed layout; the text can be set from a string
 * resource or from a plain string.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

public class MessageDialog extends Dialog {
    private Context context = null;

    public MessageDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        // The content is set in the constructor, so either setter can be called as soon as the
        // dialog exists.
        setContentView(2131427632);
    }

    /**
     * 设置提示内容
     */
    public void setMessageRes(int res) {
        TextView textView = findViewById(R.id.txt_msg);
        // Does nothing when the layout has no txt_msg view, instead of throwing.
        if (textView != null) {
            textView.setText(res);
        }
    }

    /**
     * 设置提示内容
     */
    public void setMessage(String msg) {
        TextView textView = findViewById(R.id.txt_msg);
        if (textView != null) {
            textView.setText(msg);
        }
    }
}
