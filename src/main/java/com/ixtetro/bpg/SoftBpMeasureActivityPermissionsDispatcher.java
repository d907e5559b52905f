/*
 * Runs the activity's openCamera only once CAMERA is granted. openCameraWithCheck checks the
 * permission first: if it is held, the camera opens at once; if a rationale is due, the activity
 * gets a request object to proceed or cancel; otherwise the system is asked. The activity must
 * pass its permission results to onRequestPermissionsResult, which opens the camera if the
 * permission was granted and otherwise picks the never-ask-again toast or the denied dialog.
 */
package com.ixtetro.bpg;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * In place of the class the PermissionsDispatcher annotation processor generates from the
 * annotations of SoftBpMeasureActivity (the processor is not part of this build): openCamera runs
 * once CAMERA is granted; otherwise the rationale, denied and never-ask-again methods answer.
 */
final class SoftBpMeasureActivityPermissionsDispatcher {

    /**
     * The one request code used. onRequestPermissionsResult returns early on any other code, so
     * results of other requests the activity makes are left alone.
     */
    private static final int REQUEST_OPENCAMERA = 0;

    private static final String[] PERMISSION_OPENCAMERA = new String[]{"android.permission.CAMERA"};

    private SoftBpMeasureActivityPermissionsDispatcher() {
    }

    static void openCameraWithCheck(SoftBpMeasureActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_OPENCAMERA)) {
            target.openCamera();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
            target.showCameraRationale(new OpenCameraPermissionRequest(target));
        } else {
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
        }
    }

    static void onRequestPermissionsResult(SoftBpMeasureActivity target, int requestCode, int[] grantResults) {
        if (requestCode != REQUEST_OPENCAMERA) {
            return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
            target.openCamera();
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_OPENCAMERA)) {
            target.showCameraNeverAskAgainToast();
        } else {
            target.showCameraDeniedDialog();
        }
    }

    private static final class OpenCameraPermissionRequest implements PermissionRequest {

        /**
         * Held weakly so a pending rationale does not keep the activity alive; once it is
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<SoftBpMeasureActivity> weakTarget;

        private OpenCameraPermissionRequest(SoftBpMeasureActivity target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            SoftBpMeasureActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_OPENCAMERA, REQUEST_OPENCAMERA);
        }

        @Override
        public void cancel() {
            SoftBpMeasureActivity target = weakTarget.get();
            if (target == null) return;
            target.showCameraDeniedDialog();
        }
    }
}
