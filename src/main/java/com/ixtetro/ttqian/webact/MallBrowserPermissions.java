/*
 * Gates four storage-writing actions of MallBrowserActivity behind WRITE_EXTERNAL_STORAGE. Each
 * xxxWithPermission method runs its action at once if the permission is held. Otherwise it parks a
 * request object in a static field, then either shows the activity's rationale, whose proceed or
 * cancel continues the flow, or asks the system directly with that action's request code. The
 * activity must forward permission results to onRequestPermissionsResult, which matches the code
 * (3 download, 4 load, 5 save, 6 open), runs the parked request on success or picks a denial
 * callback, and clears the slot.
 */
package com.ixtetro.ttqian.webact;

import android.support.v4.app.ActivityCompat;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class MallBrowserPermissions {


    /**
     * One slot per action, shared by all activity instances; a second call of the same kind before
     * the result arrives replaces the earlier request, so only the latest one is granted.
     */
    private static GrantableRequest pendingDownloadRequest;
    private static GrantableRequest pendingLoadRequest;
    private static GrantableRequest pendingSaveRequest;
    private static GrantableRequest pendingOpenRequest;

    /**
     * All four arrays name the same permission, but each action checks and requests with its own
     * array and code.
     */
    static final String[] downloadPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    static final String[] loadPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

    static final String[] savePermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};
    static final String[] openPermissions = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};


    /**
     * Success needs the grant results to pass PermissionUtils.verifyPermissions. On denial, if the
     * system would no longer show a rationale, the user has chosen not to be asked again, so
     * onWriteStorageNeverAskAgain runs instead of onWriteStoragePermissionDenied.
     */
    static void onRequestPermissionsResult(MallBrowserActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case 3:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingDownloadRequest != null) {
                        pendingDownloadRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, downloadPermissions)) {
                    target.onWriteStorageNeverAskAgain();
                } else {
                    target.onWriteStoragePermissionDenied();
                }

                // Cleared whatever the outcome, so a later result with code 3 and no new request
                // grants nothing.
                pendingDownloadRequest = null;
                break;
            case 4:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingLoadRequest != null) {
                        pendingLoadRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, loadPermissions)) {
                    target.onWriteStorageNeverAskAgain();
                } else {
                    target.onWriteStoragePermissionDenied();
                }

                pendingLoadRequest = null;
                break;

            case 5:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingSaveRequest != null) {
                        pendingSaveRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, savePermissions)) {
                    target.onWriteStorageNeverAskAgain();
                } else {
                    target.onWriteStoragePermissionDenied();
                }

                pendingSaveRequest = null;
                break;
            case 6:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (pendingOpenRequest != null) {
                        pendingOpenRequest.grant();
                    }
                } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, openPermissions)) {
                    target.onWriteStorageNeverAskAgain();
                } else {
                    target.onWriteStoragePermissionDenied();
                }

                pendingOpenRequest = null;
                break;
            default:
                break;
        }
    }

    /**
     * The action behind code 4 is saveGroupInviteQrCode on the given URL, run now or later through
     * LoadUrlPermissionRequest.grant.
     */
    static void loadUrlWithPermission(MallBrowserActivity target, String url) {
        if (PermissionUtils.hasSelfPermissions(target, loadPermissions)) {
            target.saveGroupInviteQrCode(url);
        } else {
            // Stored before prompting, because the result arrives later through
            // onRequestPermissionsResult and needs this object to resume the action.
            pendingLoadRequest = new LoadUrlPermissionRequest(target, url);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, loadPermissions)) {
                target.showStorageRationale(pendingLoadRequest);
            } else {
                ActivityCompat.requestPermissions(target, loadPermissions, 4);
            }
        }
    }

    /**
     * pos is carried unchanged to requestSaveMentorQrCode, either here or after the grant.
     */
    static void openUrlWithPermission(MallBrowserActivity target, String url, int pos) {
        if (PermissionUtils.hasSelfPermissions(target, openPermissions)) {
            target.requestSaveMentorQrCode(url, pos);
        } else {
            pendingOpenRequest = new OpenUrlPermissionRequest(target, url, pos);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, openPermissions)) {
                target.showStorageRationale(pendingOpenRequest);
            } else {
                ActivityCompat.requestPermissions(target, openPermissions, 6);
            }
        }
    }

    /**
     * Same pattern with code 3: startAppDownload runs now, or DownloadPermissionRequest keeps the
     * URL and file name until the permission is granted.
     */
    static void downloadWithPermission(MallBrowserActivity target, String downloadUrl, String fileName) {
        if (PermissionUtils.hasSelfPermissions(target, downloadPermissions)) {
            target.startAppDownload(downloadUrl, fileName);
        } else {
            pendingDownloadRequest = new DownloadPermissionRequest(target, downloadUrl, fileName);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, downloadPermissions)) {
                target.showStorageRationale(pendingDownloadRequest);
            } else {
                ActivityCompat.requestPermissions(target, downloadPermissions, 3);
            }
        }
    }

    static void saveUrlWithPermission(MallBrowserActivity target, String url) {
        if (PermissionUtils.hasSelfPermissions(target, savePermissions)) {
            target.saveImageToLocal(url);
        } else {
            pendingSaveRequest = new SaveUrlPermissionRequest(target, url);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, savePermissions)) {
                target.showStorageRationale(pendingSaveRequest);
            } else {
                ActivityCompat.requestPermissions(target, savePermissions, 5);
            }
        }
    }

}
