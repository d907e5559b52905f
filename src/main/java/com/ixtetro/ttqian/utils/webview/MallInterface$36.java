package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.view.CountdownDialogListener;

class MallInterface$36 implements CountdownDialogListener {
    final MallInterface mallInterface;

    MallInterface$36(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    @Override
    public void close() {
        // Dismiss runs only for a showing dialog, but stopCountdown is called afterwards whether or not
        // it was showing.
        if (this.mallInterface.timeBoxRewardDialog != null && this.mallInterface.timeBoxRewardDialog.isShowing()) {
            this.mallInterface.timeBoxRewardDialog.dismiss();
        }
        this.mallInterface.timeBoxRewardDialog.stopCountdown();
    }
}
