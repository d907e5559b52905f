/*
 * Handles the WRITE_EXTERNAL_STORAGE request for four web-activity actions, each with its own
 * request code from 12 to 15. A request method either runs the action right away when permission
 * is already held, or parks a GrantableRequest in a static slot and then shows a rationale or asks
 * the system directly. onPermissionsResult must then be called with the activity's result; it
 * matches the code to the slot, grants or reports denial, and empties that slot.
 */
package com.ixtetro.ttqian.webact;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class WebActPermissions {
    /**
     * All four arrays hold the same permission, but each flow checks and requests its own array.
     */
    static final String[] downloadPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    static final String[] urlPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    static final String[] secondUrlPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
    static final String[] loadPagePermissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void onPermissionsResult(WebBrowserWithTitleActivity target, int requestCode, int[] grantResults) {
        // Codes other than 12 to 15 fall through the switch and are ignored.
        switch (requestCode) {
            case 12:
                // On success the parked request runs its action. If the slot is already empty,
                // nothing happens.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingDownloadRequest != null) {
                        pendingDownloadRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, downloadPermissions)) {
                    target.onStoragePermissionNeverAskAgain();
                } else {
                    target.onStoragePermissionDenied();
                }

                    // Cleared after every outcome so a later result for code 12 cannot grant a
                    // stale download.
                    pendingDownloadRequest = null;
                break;
            case 13:
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        if (pendingUrlRequest != null) {
                            pendingUrlRequest.grant();
                        }
                    } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, urlPermissions)) {
                        target.onStoragePermissionNeverAskAgain();
                    } else {
                        target.onStoragePermissionDenied();
                    }

                pendingUrlRequest = null;
                break;
            case 14:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingSecondUrlRequest != null) {
                        pendingSecondUrlRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, secondUrlPermissions)) {
                    target.onStoragePermissionNeverAskAgain();
                } else {
                    target.onStoragePermissionDenied();
                }

                pendingSecondUrlRequest = null;
                break;
            case 15:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingLoadPageRequest != null) {
                        pendingLoadPageRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, loadPagePermissions)) {
                    target.onStoragePermissionNeverAskAgain();
                } else {
                    target.onStoragePermissionDenied();
                }

                pendingLoadPageRequest = null;
                break;
        }

    }

    /**
     * When permission is already held the QR code is saved at once and nothing is parked.
     */
    static void requestUrlPermission(WebBrowserWithTitleActivity target, String url) {
        if (PermissionUtils.hasSelfPermissions(target, urlPermissions)) {
            target.requestSaveGroupInviteQrCode(url);
        } else {
            // The request must be parked before any dialog or system prompt, because
            // onPermissionsResult and the rationale's proceed or cancel act on this slot.
            pendingUrlRequest = new UrlPermissionRequest(target, url);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, urlPermissions)) {
                // The rationale receives the parked request; its proceed asks again with code 13
                // and its cancel reports a denial.
                target.showStorageRationale(pendingUrlRequest);
            } else {
                ActivityCompat.requestPermissions(target, urlPermissions, 13);
            }
        }
    }

    static void requestLoadPagePermission(WebBrowserWithTitleActivity target, String url, int kind) {
        if (PermissionUtils.hasSelfPermissions(target, loadPagePermissions)) {
            // The kind is passed through unchanged, as in the parked LoadPagePermissionRequest.
            target.requestSaveMentorQrCode(url, kind);
        } else {
            pendingLoadPageRequest = new LoadPagePermissionRequest(target, url, kind);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target,loadPagePermissions)) {
                target.showStorageRationale(pendingLoadPageRequest);
            } else {
                ActivityCompat.requestPermissions(target, loadPagePermissions, 15);
            }
        }
    }

    static void requestDownloadPermission(WebBrowserWithTitleActivity target,String url,String name) {
        if (PermissionUtils.hasSelfPermissions(target, downloadPermissions)) {
            target.startAppDownload(url, name);
        } else {
            // Replaces any earlier parked download, so only the latest url and name are granted
            // when code 12 returns.
            pendingDownloadRequest = new DownloadPermissionRequest2(target,url,name);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, downloadPermissions)) {
                target.showStorageRationale(pendingDownloadRequest);
            } else {
                ActivityCompat.requestPermissions(target, downloadPermissions, 12);
            }
        }
    }

    /**
     * Same flow as above for saving an image, using code 14.
     */
    static void requestSecondUrlPermission(WebBrowserWithTitleActivity target, String url) {
        if (PermissionUtils.hasSelfPermissions(target, secondUrlPermissions)) {
            target.requestSaveImageToLocal(url);
        } else {
            pendingSecondUrlRequest = new SecondUrlPermissionRequest(target, url);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, secondUrlPermissions)) {
                target.showStorageRationale(pendingSecondUrlRequest);
            } else {
                ActivityCompat.requestPermissions(target, secondUrlPermissions, 14);
            }
        }
    }

    /**
     * One static slot per flow, shared by all calls. A second request of the same flow before the
     * result arrives overwrites the first, and the result then grants only the second.
     */
    private static GrantableRequest pendingDownloadRequest;
    private static GrantableRequest pendingUrlRequest;
    private static GrantableRequest pendingSecondUrlRequest;
    private static GrantableRequest pendingLoadPageRequest;
}
