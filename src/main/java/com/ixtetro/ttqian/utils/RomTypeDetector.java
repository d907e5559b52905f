package com.ixtetro.ttqian.utils;

import android.os.Build;
import android.text.TextUtils;

import java.lang.reflect.Method;

/**
 * Tells which vendor system the phone runs, to pick the reward video source.
 */
public class RomTypeDetector {

    public static final int ROM_MIUI = 0;
    public static final int ROM_OTHER = 1;

    /**
     * ROM_MIUI on Xiaomi's MIUI (it sets ro.miui.ui.version.name, or the maker is Xiaomi),
     * ROM_OTHER anywhere else.
     */
    public static int detectRomType() {
        if (!TextUtils.isEmpty(getSystemProperty("ro.miui.ui.version.name")) || "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)) {
            return ROM_MIUI;
        }
        return ROM_OTHER;
    }

    private static String getSystemProperty(String key) {
        try {
            Class<?> systemProperties = Class.forName("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            return (String) get.invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
