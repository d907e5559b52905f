/*
 * Forwards a tap on the action dialog's confirm button to the dialog's listener as it stands at
 * click time.
 */
package com.ixtetro.ttqian.view;

import android.view.View;

class ActionDialogClickListener implements View.OnClickListener {
    final ActionDialog dialog;

    ActionDialogClickListener(ActionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.confirm();
    }
}
