package com.ixtetro.ttqian.utils;

import com.ixtetro.ttqian.data.bean.AppVersionInfo;

/**
 * Result of AppUpgradeHelper.checkUpgrade. errCode: 0 a newer version exists (appVersionInfo
 * holds it), 1 this is the newest version, 2 the check failed. desc is the server's or the
 * error's message.
 */
public interface UpgradeCallback {
    void onUpgradeResult(int errCode, String desc, AppVersionInfo appVersionInfo);
}
