/*
 * Builds a confirm-and-close dialog from the confirm_dialog layout and sends each button tap to
 * the matching ConfirmDialogListener method. Neither tap dismisses the dialog, so the listener
 * decides what happens to it.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

public class ConfirmDialog extends Dialog {

    /**
     * Stays null until setListener runs. Both click handlers call it directly, so it must be set
     * before the dialog can be tapped.
     */
    ConfirmDialogListener listener;
    private TextView titleText;

    public ConfirmDialog(@NonNull Context context) {
        this(context, R.style.TTQDialogTheme);
    }

    public ConfirmDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.confirm_dialog);
        View btnConfirm = findViewById(R.id.btnConfirm);
        View btnClose = findViewById(R.id.btnClose);
        btnConfirm.setOnClickListener(v -> onConfirmClicked(v));
        btnClose.setOnClickListener(v -> onCloseClicked(v));
        titleText = (TextView) findViewById(R.id.titleText);
    }

    private void onCloseClicked(View v) {
        listener.close();
    }

    private void onConfirmClicked(View v) {
        listener.confirm();
    }

    public void setListener(ConfirmDialogListener listener) {
        this.listener = listener;
    }
}
