/*
 * Upgrade-check callback bound to MainActivity; when a new version is reported it gets the
 * AppUpgradeHelper singleton with the application context and passes the activity itself to
 * showUpgradeDialog.
 */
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
     * Only RESULT_NEW_VERSION (0) shows the upgrade dialog; other codes and the message desc are
     * ignored.
     */
    @Override
    public void onUpgradeResult(int resultCode, String desc, AppVersionInfo appVersionInfo) {
        if (resultCode == AppUpgradeHelper.RESULT_NEW_VERSION) {
            AppUpgradeHelper.getInstance(TtApplication.getAppContext()).showUpgradeDialog(activity, appVersionInfo);
        }
    }
}
