package com.ixtetro.ttqian.task;

import android.Manifest;
import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * Storage-permission flow for OldTaskChildActivity. Request code 7 is downloads and 8 is URL
 * handling. onPermissionResult and the request classes must use the same codes.
 */
final class OldTaskChildPermissions {

    static final String[] DOWNLOAD_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    static final String[] URL_PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * One pending request per kind. A new request replaces the old one, and each is cleared once
     * its result arrives, granted or not.
     */
    private static GrantableRequest pendingDownloadRequest;
    private static GrantableRequest pendingUrlRequest;

    static void onPermissionResult(OldTaskChildActivity target, int requestCode, int[] grantResults) {

        // Any other request code is ignored.
        switch (requestCode) {

            case 7:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // Null-checked because these static fields may not be set in the current
                    // process.
                    if (pendingDownloadRequest != null)
                        pendingDownloadRequest.grant();
                } else {
                    // Never ask again selected, or device policy prohibits the app from having that permission.
                    // So, disable that feature, or fall back to another situation...
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, DOWNLOAD_PERMISSIONS))
                        target.onStorageNeverAskAgain();
                    else {
                        target.onStoragePermissionDenied();
                    }
                }

                pendingDownloadRequest = null;
                break;

            case 8:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingUrlRequest != null)
                        pendingUrlRequest.grant();
                } else {
                    // Never ask again selected, or device policy prohibits the app from having that permission.
                    // So, disable that feature, or fall back to another situation...
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, URL_PERMISSIONS))
                        target.onStorageNeverAskAgain();
                    else {
                        target.onStoragePermissionDenied();
                    }
                }

                pendingUrlRequest = null;
                break;
        }

    }

    /**
     * Handles the URL at once if storage is already granted. Otherwise it keeps the request so
     * handling can resume after the user answers.
     */
    static void requestUrlPermission(OldTaskChildActivity target, String url, int type) {

        if (PermissionUtils.hasSelfPermissions(target, URL_PERMISSIONS)) {
            target.handleUrl(url, type);
            return;
        }

        // Stored before asking, so both the rationale UI and the result callback can reach it.
        pendingUrlRequest = new UrlPermissionRequest(target, url, type);

        if (PermissionUtils.shouldShowRequestPermissionRationale(target, URL_PERMISSIONS)) {
            // Show our own UI to explain to the user why we need to write to storage
            // before actually requesting the permission and showing the default UI
            target.showStorageRationale(pendingUrlRequest);

        } else {
            // Fire off an async request to actually get the permission
            // This will show the standard permission request dialog UI
            ActivityCompat.requestPermissions(target, URL_PERMISSIONS, 8);
        }
    }

    /**
     * Starts the download at once if storage is already granted. Otherwise it defers the download
     * until the user answers.
     */
    static void requestDownloadPermission(OldTaskChildActivity target, String url, String fileName) {

        if (PermissionUtils.hasSelfPermissions(target, DOWNLOAD_PERMISSIONS)) {
            target.downloadFile(url, fileName);
            return;
        }

        pendingDownloadRequest = new DownloadPermissionRequest(target, url, fileName);

        if (PermissionUtils.shouldShowRequestPermissionRationale(target, DOWNLOAD_PERMISSIONS)) {
            // Show our own UI to explain to the user why we need to write to storage
            // before actually requesting the permission and showing the default UI
            target.showStorageRationale(pendingDownloadRequest);

        } else {
            // Fire off an async request to actually get the permission
            // This will show the standard permission request dialog UI
            ActivityCompat.requestPermissions(target, DOWNLOAD_PERMISSIONS, 7);
        }

    }
}
