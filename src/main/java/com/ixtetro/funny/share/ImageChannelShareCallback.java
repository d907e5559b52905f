/*
 * Completion callback for shareLocalImage calls made by ImageChannelCallback; onShareComplete is
 * empty and the parent reference is unused here.
 */
package com.ixtetro.funny.share;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class ImageChannelShareCallback implements ShareCallback {
    final ImageChannelCallback parent;

    ImageChannelShareCallback(ImageChannelCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onShareComplete(Context context) {
    }
}
