/*
 * Holds a pending storage-permission request for opening a URL and resumes it once the user
 * decides: grant hands the stored URL and type to handleUrl, cancel reports denial, and proceed
 * asks the system for the permission. The activity is held weakly, so each callback does nothing
 * once it is gone.
 */
package com.ixtetro.ttqian.task;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class UrlPermissionRequest implements GrantableRequest {

    private final WeakReference<OldTaskChildActivity> activityRef;
    private final String url;
    private final int type;

    UrlPermissionRequest(OldTaskChildActivity target, String url, int type) {
        this.activityRef = new WeakReference<>(target);
        this.url = url;
        this.type = type;
    }

    @Override
    public void cancel() {
        OldTaskChildActivity target = activityRef.get();
        if (target == null) return;

        target.onStoragePermissionDenied();
    }

    @Override
    public void grant() {
        OldTaskChildActivity target = activityRef.get();
        if (target == null) return;

        target.handleUrl(url, type);
    }

    @Override
    public void proceed() {
        OldTaskChildActivity target = activityRef.get();
        if (target == null) return;

        // Request code 8 is the one onPermissionResult matches to route the answer back to the
        // pending URL request.
        ActivityCompat.requestPermissions(target, OldTaskChildPermissions.URL_PERMISSIONS, 8);
    }
}
