package com.ixtetro.util2;

import java.io.File;

/**
 * Device check used beside the Xposed and app-cloner checks before task rewards are offered.
 */
public class SecurityChecker {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sbin/su",
            "/vendor/bin/su", "/su/bin/su", "/data/local/su", "/data/local/bin/su", "/data/local/xbin/su"
    };

    /**
     * True on a rooted device, that is when an su binary exists in one of the usual places.
     */
    public static boolean isRiskyDevice() {
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
