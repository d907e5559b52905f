/*
 * Withdraw-dialog listener for the open-box task. Confirm first closes the ad notice dialog if it
 * is showing. If ads remain and the open-box task is unfinished, it opens the next ad. Otherwise
 * it logs completion and calls processInviteCode.
 */
package com.ixtetro.ttqian.main;

import android.content.Intent;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.WithdrawDialogListener;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleForAdWebActivity;

class MainActivity$21 implements WithdrawDialogListener {
    final MainActivity activity;

    MainActivity$21(MainActivity this$0) {
        this.activity = this$0;
    }

    @Override
    public void confirm() {
        // The notice dialog may not have been created yet, so a null check runs before isShowing.
        if (activity.adNoticeDialog != null) {
            if (activity.adNoticeDialog.isShowing()) {
                activity.adNoticeDialog.dismiss();
            }
        }
        // Both conditions must hold to open an ad. With adCount 0, 6 ads, and open-box progress 2
        // of 3, an ad opens. At progress 3 of 3, or with no ads left, processInviteCode runs.
        if (activity.adCount < activity.adResultList.size()) {
            if (VariableManager.INSTANCE.getNewcomerTaskOpenBoxProcess() < VariableManager.INSTANCE.getNewcomerTaskOpenBoxTotal()) {
                Intent intent = new Intent(activity, WebBrowserWithTitleForAdWebActivity.class);
                intent.putExtra("intent_param_url", activity.adResultList.get(activity.adCount).getUrl());
                intent.putExtra("ad_id", activity.adResultList.get(activity.adCount).getId());
                // is_jump is always 1 here and pairs with request code 104, matching the jumpType
                // 1 path of the other ad listeners.
                intent.putExtra("is_jump", 1);
                activity.startActivityForResult(intent, 104);
            } else {
                StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "任务弹窗-领取神秘宝箱", "完成此任务");
                activity.processInviteCode();
            }
        } else {
            StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "任务弹窗-领取神秘宝箱", "完成此任务");
            activity.processInviteCode();
        }

    }

    @Override
    public void close() {
        // Close only dismisses the notice dialog and starts no further step.
        if (activity.adNoticeDialog != null) {
            if (activity.adNoticeDialog.isShowing()) {
                activity.adNoticeDialog.dismiss();
            }
        }
    }
}
