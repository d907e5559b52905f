/*
 * Carries one pending QR-code save through the write-storage permission flow: grant passes the
 * stored URL to saveGroupInviteQrCode, proceed asks the system again and cancel reports the
 * denial. Only a weak reference to the activity is kept, so every method returns quietly once it
 * is gone.
 */
package com.ixtetro.ttqian.webact;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class LoadUrlPermissionRequest implements GrantableRequest {
    private final WeakReference<MallBrowserActivity> activityRef;
    private final String url;

    LoadUrlPermissionRequest(MallBrowserActivity activity, String url) {
        this.activityRef = new WeakReference<>(activity);
        this.url = url;
    }

    @Override
    public void proceed() {
        MallBrowserActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Code 4 routes the system's answer to the matching case of onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, MallBrowserPermissions.loadPermissions, 4);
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
        activity.saveGroupInviteQrCode(url);
    }

}
