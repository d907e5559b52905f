/*
 * Carries one pending app download through the write-storage permission flow: grant starts the
 * download with the stored URL and file name, proceed asks the system again, and cancel reports
 * the denial. The activity is held weakly, so each method does nothing once it has been collected.
 */
package com.ixtetro.ttqian.webact;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class DownloadPermissionRequest implements GrantableRequest {
    private final WeakReference<MallBrowserActivity> activityRef;
    private final String downloadUrl;
    private final String fileName;

    DownloadPermissionRequest(MallBrowserActivity activity, String downloadUrl, String fileName) {
        this.activityRef = new WeakReference<>(activity);
        this.downloadUrl = downloadUrl;
        this.fileName = fileName;
    }

    @Override
    public void proceed() {
        MallBrowserActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // Request code 3 must match the case in MallBrowserPermissions.onRequestPermissionsResult
        // that runs grant for this request.
        ActivityCompat.requestPermissions(activity, MallBrowserPermissions.downloadPermissions, 3);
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
        activity.startAppDownload(downloadUrl, fileName);
    }

}
