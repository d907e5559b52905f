package com.ixtetro.ttqian.main;

import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.AppVersionInfo;
import com.ixtetro.ttqian.utils.AppUpgradeHelper;
import com.ixtetro.ttqian.utils.UpgradeCallback;

class MainActivity$11
        implements UpgradeCallback {

    final MainActivity activity;

    MainActivity$11(MainActivity mainactivity) {
        activity = mainactivity;
    }

    /**
     * Only result code 0 shows the upgrade dialog; other codes and the message s are ignored.
     */
    @Override
    public void onUpgradeResult(int i, String s, AppVersionInfo appversioninfo) {
        if (i == 0) {
            AppUpgradeHelper.getInstance(TtApplication.getAppContext()).showUpgradeDialog(activity, appversioninfo);
        }
    }
}
