/*
 * Shows the two_button_dialog layout and passes its close and confirm taps to a
 * TwoButtonDialogListener. Neither tap dismisses the dialog, and the listener must be set before
 * either button is used.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;

import com.ixtetro.ttqian.R;

public class TwoButtonDialog extends Dialog {

    /**
     * Stays null until setListener runs. Both click handlers call it directly.
     */
    public TwoButtonDialogListener listener;

    public TwoButtonDialog(@NonNull Context context) {
        this(context, R.style.TTQDialogTheme);
    }

    public TwoButtonDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    /**
     * Binds each button to its own handler. Looking up a view id that is missing from the layout
     * would return null and fail here at construction.
     */
    private void initView() {
        setContentView(R.layout.two_button_dialog);
        View btnClose = findViewById(R.id.btnTwoClose);
        View btnConfirm = findViewById(R.id.btnTwoConfirm);
        btnClose.setOnClickListener(v -> onCloseClicked(v));
        btnConfirm.setOnClickListener(v -> onConfirmClicked(v));
    }

    private void onConfirmClicked(View v) {
        listener.confirm();
    }

    private void onCloseClicked(View v) {
        listener.close();
    }

    public void setListener(TwoButtonDialogListener listener) {
        this.listener = listener;
    }
}
