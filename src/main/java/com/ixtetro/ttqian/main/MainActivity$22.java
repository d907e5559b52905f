/*
 * Click handler that dismisses the given dialog, logs two statistics events for closing the
 * notification prompt, and finishes MainActivity.
 */
package com.ixtetro.ttqian.main;

import android.app.Dialog;
import android.view.View;

import com.ixtetro.ttqian.utils.StatisticsUtils;

class MainActivity$22 implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    MainActivity$22(MainActivity this$0, Dialog dialog) {
        this.activity = this$0;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        StatisticsUtils.onEventWithParam("看头条", "开启推送弹框", "关闭", "NA");
        StatisticsUtils.onEventWithValue("首页模块", "通知弹窗", "关闭");
        // The dialog is dismissed first, so it does not outlive the window of the finishing
        // activity.
        activity.finish();
    }
}
