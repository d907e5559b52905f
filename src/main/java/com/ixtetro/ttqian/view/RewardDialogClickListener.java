/*
 * Forwards a tap on the reward dialog's confirm button to the dialog's listener as it stands at
 * click time.
 */
package com.ixtetro.ttqian.view;

import android.view.View;

class RewardDialogClickListener implements View.OnClickListener {
    final RewardDialog dialog;

    RewardDialogClickListener(RewardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.listener.confirm();
    }
}
