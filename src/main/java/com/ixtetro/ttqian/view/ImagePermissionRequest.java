/*
 * Plays the same role as the download request, but for saving an image at a given point. grant()
 * calls saveQrCode with the stored url and point. proceed() asks under request code 2, which the
 * helper matches to its image case.
 */
package com.ixtetro.ttqian.view;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;

final class ImagePermissionRequest implements GrantableRequest {

    private final WeakReference<CommonWebFragment> fragmentRef;

    private final String url;
    /**
     * Passed unchanged to saveQrCode when permission is granted.
     */
    private final int point;

    ImagePermissionRequest(CommonWebFragment fragment, String url,int point) {
        this.fragmentRef = new WeakReference<>(fragment);
        this.url = url;
        this.point=point;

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
        fragment.saveQrCode(url, point);
    }

    @Override
    public void proceed() {
        CommonWebFragment fragment = fragmentRef.get();
        if (fragment == null) return;
        fragment.requestPermissions(WebFragmentPermissionHelper.imagePermissions, 2);
    }
}
