/*
 * Holds a pending storage request for saving a group-invite QR code from a url. Each callback
 * reads the weakly held activity first and stops if it is null.
 */
package com.ixtetro.ttqian.webact;

import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class UrlPermissionRequest implements GrantableRequest {

        private final WeakReference<WebBrowserWithTitleActivity> weakTarget;
        private final String url;

        UrlPermissionRequest(WebBrowserWithTitleActivity target, String url) {
                this.weakTarget = new WeakReference<>(target);
                this.url = url;
        }


        @Override
        public void cancel() {
                WebBrowserWithTitleActivity target = weakTarget.get();
                if (target == null) return;

                // Reports a denial, the same callback used when the system request is refused.
                target.onStoragePermissionDenied();
        }

        @Override
        public void grant() {
                WebBrowserWithTitleActivity target = weakTarget.get();
                if (target == null) return;
                // The same action requestUrlPermission runs at once when permission is already
                // held.
                target.requestSaveGroupInviteQrCode(url);
        }

        @Override
        public void proceed() {
                WebBrowserWithTitleActivity target = weakTarget.get();
                if (target == null) return;
                // Code 13 routes the result back to the case that grants this request.
                ActivityCompat.requestPermissions(target, WebActPermissions.urlPermissions, 13);
        }
}
