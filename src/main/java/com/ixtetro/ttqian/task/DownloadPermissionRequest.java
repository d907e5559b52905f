/*
 * Holds a pending storage-permission request for a download and resumes it once the user decides:
 * grant starts the download with the stored URL and title, cancel reports denial, and proceed asks
 * the system for the permission. The activity is held weakly, so each callback does nothing once
 * it is gone.
 */
package com.ixtetro.ttqian.task;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class DownloadPermissionRequest implements GrantableRequest {

    private final WeakReference<OldTaskChildActivity> activityRef;
    private final String downloadUrl;
    private final String title;

    DownloadPermissionRequest(OldTaskChildActivity target, String downloadUrl, String title) {
        this.activityRef = new WeakReference<>(target);
        this.downloadUrl = downloadUrl;
        this.title = title;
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

        target.downloadFile(downloadUrl, title);
    }

    @Override
    public void proceed() {
        OldTaskChildActivity target = activityRef.get();
        if (target == null) return;

        // Request code 7 is the one OldTaskChildPermissions.onPermissionResult matches to route
        // the answer back to the pending download request.
        ActivityCompat.requestPermissions(target, OldTaskChildPermissions.DOWNLOAD_PERMISSIONS, 7);
    }
}
