/*
 * Carries one pending image save through the write-storage permission flow: grant passes the
 * stored URL to saveImageToLocal, proceed asks the system again and cancel reports the denial. A
 * weak activity reference lets each method return without effect once the activity is gone.
 */
package com.ixtetro.ttqian.webact;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class SaveUrlPermissionRequest implements GrantableRequest {
    private final WeakReference<MallBrowserActivity> activityRef;
    private final String url;

    SaveUrlPermissionRequest(MallBrowserActivity activity, String url) {
        this.activityRef = new WeakReference<>(activity);
        this.url = url;
    }

    @Override
    public void proceed() {
        MallBrowserActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Code 5 links this prompt to the matching case of onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, MallBrowserPermissions.savePermissions, 5);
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
        activity.saveImageToLocal(url);
    }

}
