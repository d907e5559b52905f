package com.ixtetro.ttqian.main;

import android.app.Dialog;
import android.view.View;

import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.util2.AppUtil;

/**
 * The "switch on" button of the notification prompt: closes the prompt and opens the app's system
 * settings, where notifications are switched on.
 */
class NotifySettingsClickListener implements View.OnClickListener {
    final MainActivity activity;
    final Dialog dialog;

    NotifySettingsClickListener(MainActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        StatisticsUtils.onEventWithValue("首页模块", "通知弹窗", "开启");
        AppUtil.openAppSettings(activity);
    }
}
