/*
 * Routes a READ_PHONE_STATE permission result to the activity: all granted starts one-key login,
 * denial without rationale reports permanent denial, otherwise the rationale is shown.
 */
package com.ixtetro.ttqian.userinfo.login;

import android.Manifest;

import permissions.dispatcher.PermissionUtils;

final class PhonePermissionHelper {
    private static final String[] PHONE_PERMISSIONS = {
            Manifest.permission.READ_PHONE_STATE
    };

    static void onPhonePermissionResult(IxtetroLogin2Activity activity, int requestCode, int[] grantResults) {
        // Only request code 11 is handled; other results are ignored.
        if (requestCode != 11) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            activity.startOneKeyLogin();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(activity, PHONE_PERMISSIONS)) {
            activity.showPhonePermissionDenied();
        } else {
            activity.showPhonePermissionRationale();
        }
    }
}
