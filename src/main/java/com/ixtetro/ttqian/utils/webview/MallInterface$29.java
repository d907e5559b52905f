/*
 * Listens to the owner's signRewardDialog. Confirm dismisses the dialog and opens a page through
 * BrowserLauncher.openMallBrowser. Close dismisses the dialog and may broadcast Event 1028.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.view.SignInSuccessDialogListener;

class MallInterface$29 implements SignInSuccessDialogListener {
    final MallInterface owner;

    MallInterface$29(MallInterface owner) {
        this.owner = owner;
    }

    public void confirm() {
        if (this.owner.signRewardDialog != null && this.owner.signRewardDialog.isShowing()) {
            this.owner.signRewardDialog.dismiss();
        }
        BrowserLauncher.openMallBrowser("https://h5.shop.example/h5/playmoney/task/red_envelope.html");
    }

    public void close() {
        if (this.owner.signRewardDialog != null && this.owner.signRewardDialog.isShowing()) {
            this.owner.signRewardDialog.dismiss();
        }
        // Event 1028 is sent only when both isNewcomerTaskDone and isNewcomerWithdraw are true;
        // otherwise closing just dismisses the dialog.
        if (VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.isNewcomerWithdraw()) {
            new Event(1028).send();
        }
    }
}
