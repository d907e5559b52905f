/*
 * Holds a download that is waiting on storage permission, so it can resume once the user decides.
 * Each callback first gets the activity through a weak reference and does nothing if the activity
 * has already been collected.
 */
package com.ixtetro.ttqian.webact;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

/**
 * Pending storage request for a download. After grant it calls startAppDownload with the same url
 * and name, and proceed() asks again with code 12.
 */
final class DownloadPermissionRequest2 implements GrantableRequest {


    /**
     * Weak so that a request parked in a static field of WebActPermissions does not keep a
     * finished activity alive.
     */
    private final WeakReference<WebBrowserWithTitleActivity> weakTarget;

    private final String downloadUrl;
    private final String downloadName;

    DownloadPermissionRequest2(WebBrowserWithTitleActivity target, String downloadUrl, String downloadName) {
        this.weakTarget = new WeakReference<>(target);
        this.downloadUrl = downloadUrl;
        this.downloadName = downloadName;
    }


    @Override
    public void cancel() {
        WebBrowserWithTitleActivity target = weakTarget.get();
        if (target == null) return;

        // Cancelling from the rationale dialog reports a denial, the same callback the result
        // handler uses for an ordinary refusal.
        target.onStoragePermissionDenied();
    }

    @Override
    public void grant() {
        WebBrowserWithTitleActivity target = weakTarget.get();
        if (target == null) return;
        target.startAppDownload(downloadUrl,downloadName);
    }

    @Override
    public void proceed() {
        WebBrowserWithTitleActivity target = weakTarget.get();
        if (target == null) return;
        ActivityCompat.requestPermissions(target, WebActPermissions.downloadPermissions, 12);
    }
}
