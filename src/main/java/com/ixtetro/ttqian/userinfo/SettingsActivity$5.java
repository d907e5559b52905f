package com.ixtetro.ttqian.userinfo;

import android.widget.Toast;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.AppVersionInfo;
import com.ixtetro.ttqian.utils.AppUpgradeHelper;
import com.ixtetro.ttqian.utils.UpgradeCallback;

/**
 * Result of the manual update check. errCode 0 shows the upgrade dialog; 1 and any other code each
 * show a different toast.
 */
class SettingsActivity$5 implements UpgradeCallback {
    final SettingsActivity activity;

    SettingsActivity$5(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUpgradeResult(int errCode, String desc, AppVersionInfo appVersionInfo) {
        if (errCode == AppUpgradeHelper.RESULT_NEW_VERSION) {
            //升级;
            AppUpgradeHelper.getInstance(TtApplication.getAppContext()).showUpgradeDialog(activity, appVersionInfo);

        } else if (errCode == AppUpgradeHelper.RESULT_NEWEST) {
            Toast.makeText(activity, R.string.upgrade_already_latest, Toast.LENGTH_SHORT).show();

        } else {
            Toast.makeText(activity, R.string.upgrade_check_failed, Toast.LENGTH_SHORT).show();
        }
        // Dismissed on every path, so the loading dialog never stays up after a result. It relies
        // on checkUpdateWithProgress having created it.
        activity.loadingDialog.dismiss();

    }

}
