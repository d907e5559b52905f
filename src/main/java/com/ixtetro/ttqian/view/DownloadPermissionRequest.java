/*
 * Holds a pending app download while storage permission is sought, so WebFragmentPermissionHelper
 * can resume it later. grant() starts the download and cancel() reports denial. proceed() asks the
 * system again under request code 0, which is the code the helper routes back to this request.
 */
package com.ixtetro.ttqian.view;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class DownloadPermissionRequest implements GrantableRequest {

    /**
     * Weak, so a pending request does not keep a closed fragment alive; each callback does nothing
     * once the fragment has been collected.
     */
    private final WeakReference<CommonWebFragment> fragmentRef;
    private final String downloadUrl;
    private final String fileName;

    DownloadPermissionRequest(CommonWebFragment fragment,String url, String fileName) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.downloadUrl = url;
        this.fileName = fileName;
    }

    @Override
    public void cancel() {
        CommonWebFragment fragment = fragmentRef.get();
        if (fragment == null) return;
        fragment.onStorageDenied();
    }

    @Override
    public void grant() {
        CommonWebFragment fragment = fragmentRef.get();
        if (fragment == null) return;
        fragment.startAppDownload(downloadUrl, fileName);
    }

    @Override
    public void proceed() {
        CommonWebFragment fragment = fragmentRef.get();
        if (fragment == null) return;
        fragment.requestPermissions(WebFragmentPermissionHelper.downloadPermissions, 0);
    }
}
