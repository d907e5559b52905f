/*
 * Confirm/cancel dialog whose text gets one colored span at setup. Cancel dismisses the dialog
 * before calling the listener's cancel(). Confirm only calls onConfirm(), leaving dismissal to the
 * listener.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.androidessence.lib.RichTextView;
import com.ixtetro.ttqian.R;

public class RichTextDialog extends Dialog {
    RichTextDialogListener listener;

    public RichTextDialog(@NonNull Context context) {
        // Uses a different default theme value from the other dialogs in this package.
        this(context, 2131689688);
    }

    public RichTextDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(2131427429);
        RichTextView richTextView=findViewById(R.id.richTextView);
        // Colors the text from offset 6 to 12 in the foreground; if the layout's text changes,
        // these offsets must move with it.
        richTextView.colorSpan(6,12,  com.androidessence.lib.ColorFormatType.FOREGROUND, ContextCompat.getColor(getContext(),2131034330));
        View cancel = findViewById(R.id.txtview_cancel);
        View confirm = findViewById(R.id.txtview_confirm);
        cancel.setOnClickListener(this::onCancelClick);
        confirm.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        listener.onConfirm();
    }

    private void onCancelClick(View view) {
        dismiss();
        listener.cancel();
    }

    public void setListener(RichTextDialogListener listener) {
        this.listener = listener;
    }
}
