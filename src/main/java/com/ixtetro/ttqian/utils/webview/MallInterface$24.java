/*
 * Listens to the owner's inviteRewardDialog. Both buttons dismiss the dialog only when it exists
 * and is showing. Confirm also posts MallInterface$24$1 through runOnUiThread, because WebView
 * calls must be made on the UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.view.RewardDialogListener2;

class MallInterface$24 implements RewardDialogListener2 {
    final MallInterface owner;

    MallInterface$24(MallInterface owner) {
        this.owner = owner;
    }

    public void confirm() {
        if (this.owner.inviteRewardDialog != null && this.owner.inviteRewardDialog.isShowing()) {
            this.owner.inviteRewardDialog.dismiss();
        }
        this.owner.mActivity.runOnUiThread(new MallInterface$24$1(this));
    }

    public void close() {
        if (this.owner.inviteRewardDialog != null && this.owner.inviteRewardDialog.isShowing()) {
            this.owner.inviteRewardDialog.dismiss();
        }
    }
}
