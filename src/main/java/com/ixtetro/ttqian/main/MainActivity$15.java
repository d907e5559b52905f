/*
 * Confirm-dialog listener for MainActivity's newcomerRedPacketDialog; both buttons dismiss it if
 * showing and record an event, and confirm also clears the newcomer-first flag and opens the
 * newcomer packet.
 */
package com.ixtetro.ttqian.main;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.ConfirmDialogListener;

class MainActivity$15
        implements ConfirmDialogListener {

    final MainActivity activity;

    MainActivity$15(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void close() {
        if(activity.newcomerRedPacketDialog != null && activity.newcomerRedPacketDialog.isShowing())
            activity.newcomerRedPacketDialog.dismiss();
        StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "1\u5143\u7EA2\u5305\u5F39\u7A97", "\u5173\u95ED");
    }

    @Override
    public void confirm() {
        if(activity.newcomerRedPacketDialog != null && activity.newcomerRedPacketDialog.isShowing())
            activity.newcomerRedPacketDialog.dismiss();
        // The flag is cleared before showNewcomerPacket runs, so anything it reads from
        // isNewcomerFirst already sees false; close leaves the flag unchanged.
        VariableManager.INSTANCE.setNewcomerFirst(false);
        StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "1\u5143\u7EA2\u5305\u5F39\u7A97", "\u70B9\u51FB\uFF1A\u7ACB\u5373\u63D0\u73B0");
        activity.showNewcomerPacket();
    }
}
