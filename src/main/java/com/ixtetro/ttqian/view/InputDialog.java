/*
 * Text-entry dialog whose EditText the caller reads through getEditText when the listener's
 * confirm() fires. Close only notifies the listener and does not dismiss, so dismissal is left to
 * the listener.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;

import com.ixtetro.ttqian.R;

public class InputDialog extends Dialog {
    private Context context;

    private EditText editText;
    private InputDialogListener listener;
    /**
     * Starts at 0, so the first confirm always passes the one-second gate, because wall-clock
     * milliseconds are far above 1000.
     */
    private long lastConfirmTime = 0;

    public InputDialog(@NonNull Context context) {
        this(context, 2131689682);
    }

    public InputDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initView();
    }

    private void initView() {
        setContentView(2131427440);
        editText = findViewById(R.id.edittext);
        View close = findViewById(2131230900);
        View confirm = findViewById(2131230936);
        close.setOnClickListener(this::onCloseClick);
        confirm.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        long current = System.currentTimeMillis();
        // Drops taps that come within a second of the last accepted one. For example, if a tap is
        // accepted at 5000, a tap at 5600 is ignored and a tap at 6001 goes through.
        if (current - lastConfirmTime > 1000) {
            lastConfirmTime = current;
            listener.confirm();
        }
    }

    private void onCloseClick(View view) {
        listener.close();
    }

    public EditText getEditText() {
        return editText;
    }

    public void setListener(InputDialogListener inputDialogListener) {
        this.listener = inputDialogListener;
    }
}
