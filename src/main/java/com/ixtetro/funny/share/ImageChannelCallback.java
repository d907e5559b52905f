package com.ixtetro.funny.share;

import android.graphics.Bitmap;

import com.ixtetro.share.ShareHelper;

/**
 * Routes a finished poster image by channel value: two package-targeted shares, the system
 * chooser (shareImage with no package), or shareLocalImage.
 */
class ImageChannelCallback implements ShareImageCallback {
    final int channel;
    final ImageShare share;

    ImageChannelCallback(ImageShare share, int channel) {
        this.share = share;
        this.channel = channel;
    }

    @Override
    public void onImageReady(String path, Bitmap bitmap) {
        ShareHelper helper;
        String packageName;
        // 64 and 128 go straight to a named package rather than to shareLocalImage.
        if (this.channel == 64) {
            helper = new ShareHelper(this.share.activity);
            packageName = "com.instagram.android";
            helper.shareImage(packageName, path);
        } else if (this.channel == 128) {
            helper = new ShareHelper(this.share.activity);
            packageName = "com.whatsapp";
            helper.shareImage(packageName, path);
        } else if (this.channel == 16) {
            new ShareHelper(this.share.activity).shareImage(null, path);
        } else {
            new ShareHelper(this.share.activity).shareLocalImage(this.share.activity, this.channel, path, new ImageChannelShareCallback(this));
        }
    }
}
