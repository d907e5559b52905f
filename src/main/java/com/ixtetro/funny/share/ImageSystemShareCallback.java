package com.ixtetro.funny.share;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

/**
 * Completion of the shareImageToSystem share is ignored; nothing follows it.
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
