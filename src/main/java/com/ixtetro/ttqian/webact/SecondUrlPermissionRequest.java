/*
 * Holds a pending storage request for saving an image from a url. Once the activity is gone, every
 * callback does nothing.
 */
package com.ixtetro.ttqian.webact;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class SecondUrlPermissionRequest implements GrantableRequest {

    private final WeakReference<WebBrowserWithTitleActivity> weakTarget;
    /**
     * Kept until grant passes it to requestSaveImageToLocal.
     */
    private final String url;

    SecondUrlPermissionRequest(WebBrowserWithTitleActivity target, String url) {
        this.weakTarget = new WeakReference<>(target);
        this.url = url;
    }


    @Override
    public void cancel() {
        WebBrowserWithTitleActivity target = weakTarget.get();
        if (target == null) return;

        // Reports a denial, matching the refusal path in onPermissionsResult.
        target.onStoragePermissionDenied();
    }

    @Override
    public void grant() {
        WebBrowserWithTitleActivity target = weakTarget.get();
        if (target == null) return;
        target.requestSaveImageToLocal(url);
    }

    @Override
    public void proceed() {
        WebBrowserWithTitleActivity target = weakTarget.get();
        if (target == null) return;
        // Code 14 is the case in WebActPermissions.onPermissionsResult that grants this request.
        ActivityCompat.requestPermissions(target, WebActPermissions.secondUrlPermissions, 14);
    }
}
