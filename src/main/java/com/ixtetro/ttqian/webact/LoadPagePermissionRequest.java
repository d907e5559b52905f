/*
 * Holds a pending storage request for saving a QR code, keeping the url and an int kind until
 * permission is settled. Every callback does nothing once the weakly held activity is gone.
 */
package com.ixtetro.ttqian.webact;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class LoadPagePermissionRequest implements GrantableRequest {


    private final WeakReference<WebBrowserWithTitleActivity> weakTarget;

    private final String url;
    /**
     * Not read here; passed through unchanged to requestSaveMentorQrCode on grant.
     */
    private final int kind;

    LoadPagePermissionRequest(WebBrowserWithTitleActivity target, String url, int kind) {
        this.weakTarget = new WeakReference<>(target);
        this.url = url;
        this.kind = kind;
    }


    @Override
    public void cancel() {
        WebBrowserWithTitleActivity target = weakTarget.get();
        if (target == null) return;

        target.onStoragePermissionDenied();
    }

    @Override
    public void grant() {
        WebBrowserWithTitleActivity target = weakTarget.get();
        if (target == null) return;
        target.requestSaveMentorQrCode(url, kind);
    }

    @Override
    public void proceed() {
        WebBrowserWithTitleActivity target = weakTarget.get();
        if (target == null) return;
        // Code 15 is the case in WebActPermissions.onPermissionsResult that grants this request.
        ActivityCompat.requestPermissions(target, WebActPermissions.loadPagePermissions, 15);
    }
}
