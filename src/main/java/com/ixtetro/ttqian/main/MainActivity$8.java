/*
 * Handles the two callbacks of the sign-in reward dialog, and both first dismiss
 * activity.signRewardDialog if it is showing. close then sends Event 1028, while confirm opens a
 * fixed mall page through BrowserLauncher.
 */
package com.ixtetro.ttqian.main;

import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.webview.BrowserLauncher;
import com.ixtetro.ttqian.view.SignInSuccessDialogListener;

class MainActivity$8 implements SignInSuccessDialogListener {

    final MainActivity activity;

    MainActivity$8(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void close() {
        if (activity.signRewardDialog != null && activity.signRewardDialog.isShowing()) {
            activity.signRewardDialog.dismiss();
        }
        // Both flags must be true; if either is false, close sends nothing.
        if (VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.isNewcomerWithdraw()) {
            new Event(1028).send();
        }
    }

    @Override
    public void confirm() {
        if (activity.signRewardDialog != null && activity.signRewardDialog.isShowing()) {
            activity.signRewardDialog.dismiss();
        }
        BrowserLauncher.openMallBrowser("https://h5.shop.example/h5/playmoney/task/red_envelope.html");
    }
}
