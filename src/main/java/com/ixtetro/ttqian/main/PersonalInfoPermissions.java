/*
 * Gates the feedback screen behind storage and camera permissions. checkOrRequestPermissions opens
 * it at once when both are granted and otherwise asks for them. onRequestPermissionsResult then
 * handles the user's answer.
 */
package com.ixtetro.ttqian.main;

import permissions.dispatcher.PermissionUtils;

final class PersonalInfoPermissions {
    private static final String[] cameraAndStoragePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    static void onRequestPermissionsResult(PersonalInfoFragment fragment, int requestCode, int[] grantResults) {
        // Request code 9 must match the one passed to requestPermissions below, and results with
        // any other code are ignored.
        if (requestCode == 9) {
            if (PermissionUtils.verifyPermissions(grantResults)) {
                fragment.openFeedback();
            } else if (!PermissionUtils.shouldShowRequestPermissionRationale(fragment, cameraAndStoragePermissions)) {
                fragment.showNeverAskAgainTip();
            } else {
                fragment.showPermissionDeniedDialog();
            }
        }
    }

    static void checkOrRequestPermissions(PersonalInfoFragment fragment) {
        if (PermissionUtils.hasSelfPermissions(fragment.getActivity(), cameraAndStoragePermissions)) {
            fragment.openFeedback();
        } else {
            fragment.requestPermissions(cameraAndStoragePermissions, 9);
        }
    }
}
