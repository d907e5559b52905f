package com.ixtetro.ttqian.userinfo;

import com.ixtetro.ttqian.data.bean.AppVersionInfo;
import com.ixtetro.ttqian.utils.AppUpgradeHelper;
import com.ixtetro.ttqian.utils.UpgradeCallback;

/**
 * Result of the silent check on open. errCode 0 shows the new-version label; any other code is
 * ignored without a message.
 */
class SettingsActivity$1 implements UpgradeCallback {
    final SettingsActivity activity;

    SettingsActivity$1(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpgradeResult(int errCode, String desc, AppVersionInfo appVersionInfo) {
        if (errCode == AppUpgradeHelper.RESULT_NEW_VERSION) {
            activity.runOnUiThread(new SettingsActivity$1$1(this));
        }
    }

}
