/*
 * Gates the storage-dependent actions of CommonWebFragment behind WRITE_EXTERNAL_STORAGE.
 * downloadWithPermission and saveImageWithPermission run the action at once if the permission is
 * already held. Otherwise they park a GrantableRequest in a static field and either show the
 * fragment's rationale or ask the system directly. The fragment must pass its permission results
 * to onRequestPermissionsResult, which matches the request code (0 for download, 1 for storage, 2
 * for image), grants the request or reports denial, and clears that pending field.
 */
package com.ixtetro.ttqian.view;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static permissions.dispatcher.PermissionUtils.hasSelfPermissions;
import static permissions.dispatcher.PermissionUtils.shouldShowRequestPermissionRationale;
import static permissions.dispatcher.PermissionUtils.verifyPermissions;

import permissions.dispatcher.GrantableRequest;

final class WebFragmentPermissionHelper {
    /**
     * Static, so only one pending request of each kind exists; a second download started before
     * the result arrives replaces the first.
     */
    private static GrantableRequest pendingDownloadRequest;

    static final String[] downloadPermissions = new String[]{WRITE_EXTERNAL_STORAGE};
    private static GrantableRequest pendingStorageRequest;

    private static final String[] storagePermissions = new String[]{WRITE_EXTERNAL_STORAGE};
    private static GrantableRequest pendingImageRequest;

    static final String[] imagePermissions = new String[]{WRITE_EXTERNAL_STORAGE};

    /**
     * A denial is treated as never-ask-again when the system no longer offers a rationale;
     * otherwise it is a plain denial. For example, code 2 with every result granted calls grant()
     * on the pending image request, which saves the image.
     */
    static void onRequestPermissionsResult(CommonWebFragment fragment,int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 0:
                if (verifyPermissions(grantResults)) {
                    if (pendingDownloadRequest != null)
                        pendingDownloadRequest.grant();
                } else {
                    if (!shouldShowRequestPermissionRationale(fragment, downloadPermissions)) {
                        fragment.onStorageNeverAskAgain();
                    } else {
                        fragment.onStorageDenied();
                    }
                }
                // Cleared on every outcome, so a later result cannot replay an old request.
                pendingDownloadRequest = null;
                break;
            case 1:
                if (verifyPermissions(grantResults)) {
                    if (pendingStorageRequest != null)
                        pendingStorageRequest.grant();
                } else {
                    if (!shouldShowRequestPermissionRationale(fragment, storagePermissions)) {
                        fragment.onStorageNeverAskAgain();
                    } else {
                        fragment.onStorageDenied();
                    }
                }
                pendingStorageRequest = null;
                break;
            case 2:
                if (verifyPermissions(grantResults)) {
                    if (pendingImageRequest != null)
                        pendingImageRequest.grant();
                } else {
                    if (!shouldShowRequestPermissionRationale(fragment, imagePermissions)) {
                        fragment.onStorageNeverAskAgain();
                    } else {
                        fragment.onStorageDenied();
                    }
                }
                pendingImageRequest = null;
                break;
            // Unknown codes are ignored, and all pending requests stay in place.
            default:
                break;
        }
    }

    /**
     * The point travels with the request, so saveQrCode gets the same arguments whether it runs
     * now or after a later grant.
     */
    static void saveImageWithPermission(CommonWebFragment fragment,String imageUrl, int point) {
        if (hasSelfPermissions(fragment.getActivity(), imagePermissions)) {
            fragment.saveQrCode(imageUrl, point);
        } else {
            pendingImageRequest = new ImagePermissionRequest(fragment,imageUrl,point);
            // The rationale path hands over the request so the fragment can call proceed() or
            // cancel() once the user answers; proceed() requests the permission with the same
            // code, 2.
            if (shouldShowRequestPermissionRationale(fragment, imagePermissions)) {
                fragment.showRationaleForStorage(pendingImageRequest);
            } else {
                fragment.requestPermissions(imagePermissions, 2);
            }
        }
    }
    /**
     * Mirrors saveImageWithPermission but uses request code 0; the third argument is stored as the
     * download's file name and passed to startAppDownload.
     */
    static void downloadWithPermission(CommonWebFragment fragment,String url, String content_disposition) {
        if (hasSelfPermissions(fragment.getActivity(), downloadPermissions)) {
            fragment.startAppDownload(url, content_disposition);
        } else {
            pendingDownloadRequest = new DownloadPermissionRequest(fragment,url, content_disposition);
            if (shouldShowRequestPermissionRationale(fragment, downloadPermissions)) {
                fragment.showRationaleForStorage(pendingDownloadRequest);
            } else {
                fragment.requestPermissions(downloadPermissions, 0);
            }
        }
    }
}
