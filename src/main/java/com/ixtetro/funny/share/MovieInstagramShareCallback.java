/*
 * Completion callback for the card share started by MovieInstagramImageCallback; onShareComplete
 * does nothing and the parent is not read.
 */
package com.ixtetro.funny.share;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class MovieInstagramShareCallback implements ShareCallback {
    final MovieInstagramImageCallback parent;

    MovieInstagramShareCallback(MovieInstagramImageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onShareComplete(Context context) {
    }
}
