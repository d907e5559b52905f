/*
 * Callback passed to MovieShare.showCardAndShare from the shareInstagram permission path.
 * CardCaptureTask calls it with the saved card's path, and it builds a new ShareHelper on the
 * owning MovieShare's activity. The bitmap argument is ignored.
 */
package com.ixtetro.funny.share;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.ixtetro.share.ShareHelper;

/**
 * Sends the captured movie card to channel 64 through shareLocalImage.
 */
class MovieInstagramImageCallback implements ShareImageCallback {
    final MovieShare share;

    MovieInstagramImageCallback(MovieShare share) {
        this.share = share;
    }

    @Override
    public void onImageReady(String path, Bitmap bitmap) {
        ShareHelper helper = new ShareHelper(this.share.activity);
        FragmentActivity activity = this.share.activity;
        helper.shareLocalImage(activity, 64, path, new MovieInstagramShareCallback(this));
    }
}
