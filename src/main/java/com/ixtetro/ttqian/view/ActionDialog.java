/*
 * Shows a two-button dialog from the view_action_dialog layout and passes each tap to an
 * ActionDialogListener. Confirm goes through ActionDialogClickListener and close goes through a
 * lambda. Neither path dismisses the dialog, and both need setListener to have run first.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;

import com.ixtetro.ttqian.R;

public class ActionDialog extends Dialog {

    /**
     * ActionDialogClickListener reads this field at click time, so a listener set after
     * construction is still picked up.
     */
    public ActionDialogListener listener;

    public ActionDialog(@NonNull Context context) {
        this(context, R.style.TTQDialogTheme);
    }

    public ActionDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.view_action_dialog);
        View btnConfirm = findViewById(R.id.btnActionConfirm);
        View btnClose = findViewById(R.id.btnActionClose);
        btnConfirm.setOnClickListener(new ActionDialogClickListener(this));
        btnClose.setOnClickListener(v -> onCloseClicked(v));
    }

    private void onCloseClicked(View v) {
        listener.close();
    }

    public void setListener(ActionDialogListener listener) {
        this.listener = listener;
    }
}
