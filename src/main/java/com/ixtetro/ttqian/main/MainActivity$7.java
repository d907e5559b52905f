/*
 * Dispatches messages to MainActivity by msg.what. On 10 it dismisses and discards
 * taskRewardDialog, broadcasts EVENT_UPDATE_TASK and shows a reward popup. On 11 it toasts arg1
 * and reloads ads, on 12 it refreshes the ad notice from the VariableManager newcomer counters,
 * and on 13 it animates the tribute unless it is already visible.
 */
package com.ixtetro.ttqian.main;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.view.ToastHelper;

class MainActivity$7 extends Handler {

    final MainActivity activity;

    MainActivity$7(MainActivity mainActivity, Looper looper) {
        super(looper);
        this.activity = mainActivity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 10) {
            if (activity.taskRewardDialog != null && activity.taskRewardDialog.isShowing()) {
                activity.taskRewardDialog.dismiss();
            }
            if (activity.taskRewardDialog != null) {
                // The listener is detached before the field is nulled, so the old dialog no longer
                // refers back through it.
                activity.taskRewardDialog.setListener(null);
            }
            activity.taskRewardDialog = null;

            new Event(Event.EVENT_UPDATE_TASK).send();

            // pendingText and pendingUrl are read when the message is handled, so they must be set
            // before message 10 is sent.
            activity.showRewardPopup(activity.pendingText, activity.pendingUrl);
        } else if (msg.what == 11) {
            int value = msg.arg1;
            ToastHelper.makeText(activity, "+" + value).show();
            activity.reloadAds();
        } else if (msg.what == 12) {
            activity.showAdNotice(VariableManager.INSTANCE.getNewcomerProgress(), "领取神秘宝箱(" + VariableManager.INSTANCE.getNewcomerTaskOpenBoxTotal() + "/" + VariableManager.INSTANCE.getNewcomerTaskOpenBoxProcess() + ")");
        }
        // This check sits outside the else-if chain, but because what holds one value, at most one
        // branch runs per message.
        if (msg.what == 13 && !activity.tributeVisible) {
            activity.animateTribute();
        }
    }
}
