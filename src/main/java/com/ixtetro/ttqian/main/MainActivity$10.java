/*
 * Withdraw-dialog listener for MainActivity's rewardPopupDialog: both buttons dismiss the dialog
 * if it is showing, and confirm also records an event and starts the request whose result
 * MainActivity$10$1 handles.
 */
package com.ixtetro.ttqian.main;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.WithdrawDialogListener;

class MainActivity$10
        implements WithdrawDialogListener {

    final MainActivity activity;

    MainActivity$10(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void close() {
        // The null and isShowing checks make close a no-op when the dialog was never created or is
        // already gone.
        if (activity.rewardPopupDialog != null && activity.rewardPopupDialog.isShowing())
            activity.rewardPopupDialog.dismiss();
    }

    @Override
    public void confirm() {
        if (activity.rewardPopupDialog != null && activity.rewardPopupDialog.isShowing())
            activity.rewardPopupDialog.dismiss();
        StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u63D0\u73B0", "\u70B9\u51FB\uFF1A\u7ACB\u5373\u63D0\u73B0");
        // getUserInfo() must be non-null here, otherwise getId() throws NullPointerException
        // before the request starts.
        RecordRepository.getInstance().loadData(new MainActivity$10$1(this), VariableManager.INSTANCE.getUserInfo().getId());
    }
}
