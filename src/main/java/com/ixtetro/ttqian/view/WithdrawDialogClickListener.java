/*
 * Click handler for the withdraw button. It forwards a tap to the dialog's listener only when more
 * than 2,000 ms have passed since the last accepted tap.
 */
package com.ixtetro.ttqian.view;

import android.view.View;

class WithdrawDialogClickListener implements View.OnClickListener {
    final WithdrawDialog dialog;

    WithdrawDialogClickListener(WithdrawDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        // Ignore repeated clicks within two seconds
        if (currentTime - dialog.lastClickTime > 2000) {
            // The timestamp moves only when a tap is accepted, so dropped taps do not extend the
            // window. For example, taps at 0, 1,500 and 2,100 ms after an accepted one result in a
            // second confirm at 2,100.
            dialog.listener.confirm();
            dialog.lastClickTime = currentTime;
        }
    }
}
