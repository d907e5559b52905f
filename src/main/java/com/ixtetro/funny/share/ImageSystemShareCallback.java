package com.ixtetro.funny.share;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

/**
 * Completion of a system-chooser image share is ignored; nothing follows it. The chooser share
 * (ShareHelper.shareImage) reports no completion, so nothing creates this callback.
 */
class ImageSystemShareCallback implements ShareCallback {
    final ImageChannelCallback parent;

    ImageSystemShareCallback(ImageChannelCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onShareComplete(Context context) {
    }
}
