/*
 * Shows a two-button confirm layout and forwards each tap to a ConfirmDialogListener2 set by the
 * caller. The close button dismisses the dialog before calling close(). Confirm leaves the dialog
 * open, so the listener decides whether to dismiss it.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public class ConfirmDialog2 extends Dialog {
    /**
     * Must be set through setListener before either button is tapped, because both handlers call
     * it without a null check.
     */
    ConfirmDialogListener2 listener;

    public ConfirmDialog2(@NonNull Context context) {
        this(context, 2131689682);
    }

    public ConfirmDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(2131427445);
        View close = findViewById(2131230846);
        View confirm = findViewById(2131230859);
        close.setOnClickListener(this::onCloseClick);
        confirm.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        listener.confirm();
    }

    private void onCloseClick(View view) {
        dismiss();
        listener.close();
    }

    public void setListener(ConfirmDialogListener2 dialogListener) {
        this.listener = dialogListener;
    }
}
