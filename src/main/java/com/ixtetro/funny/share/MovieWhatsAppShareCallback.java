/*
 * Completion callback for the card share started by MovieWhatsAppImageCallback; onShareComplete
 * does nothing and the parent is not read.
 */
package com.ixtetro.funny.share;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class MovieWhatsAppShareCallback implements ShareCallback {
    final MovieWhatsAppImageCallback parent;

    MovieWhatsAppShareCallback(MovieWhatsAppImageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onShareComplete(Context context) {
    }
}
