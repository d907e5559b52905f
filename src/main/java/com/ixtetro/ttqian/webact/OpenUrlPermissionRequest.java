/*
 * Carries one pending mentor QR-code save, with its URL and position, through the write-storage
 * permission flow: grant calls requestSaveMentorQrCode, proceed asks the system again and cancel
 * reports the denial. The activity is weakly held, so every method is a no-op after it is
 * collected.
 */
package com.ixtetro.ttqian.webact;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class OpenUrlPermissionRequest implements GrantableRequest {
    private final WeakReference<MallBrowserActivity> activityRef;
    private final String url;
    private final int position;

    OpenUrlPermissionRequest(MallBrowserActivity activity, String url, int pos) {
        this.activityRef = new WeakReference<>(activity);
        this.url = url;
        this.position = pos;
    }

    @Override
    public void proceed() {
        MallBrowserActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Code 6 must stay in step with the matching case in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, MallBrowserPermissions.openPermissions, 6);
    }

    @Override
    public void cancel() {
        MallBrowserActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.onWriteStoragePermissionDenied();
    }

    @Override
    public void grant() {
        MallBrowserActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        activity.requestSaveMentorQrCode(url, position);
    }

}
