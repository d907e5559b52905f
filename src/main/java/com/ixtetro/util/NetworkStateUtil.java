package com.ixtetro.util;

import android.os.Build;

import com.ixtetro.util2.AppUtil;

/**
 * Device maker checks that pick the vendor push channel to register.
 */
public class NetworkStateUtil {

    public static boolean isHuawei() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isXiaomi() {
        return AppUtil.isXiaomiDevice();
    }
}
