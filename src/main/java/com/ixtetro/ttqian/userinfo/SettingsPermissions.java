/*
 * Gates the settings screen's feedback action behind the storage and camera permissions.
 * requestPermissions opens feedback at once when all are held, and otherwise asks for them with
 * request code 10. handleRequestResult then takes the system's answer for that code and opens
 * feedback, shows a denial dialog or shows a never-ask-again message.
 */
package com.ixtetro.ttqian.userinfo;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.PermissionUtils;

final class SettingsPermissions {
    private static final String[] cameraAndStoragePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    static void handleRequestResult(SettingsActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 10:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.openFeedback();
                    return;
                } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, cameraAndStoragePermissions)) {
                    target.showPermissionDeniedDialog();
                    return;
                } else {
                    target.showNeverAskAgainMessage();
                    return;
                }
            default:
                return;
        }
    }

    static void requestPermissions(SettingsActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, cameraAndStoragePermissions)) {
            target.openFeedback();
        } else {
            ActivityCompat.requestPermissions(target, cameraAndStoragePermissions, 10);
        }
    }
}
