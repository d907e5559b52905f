package com.ixtetro.util;

import com.ixtetro.ttqian.TtApplication;

public class VersionUtil {

    /**
     * The targetSdkVersion the app is built for.
     */
    public static int getTargetSdkVersion() {
        return TtApplication.getAppContext().getApplicationInfo().targetSdkVersion;
    }
}
