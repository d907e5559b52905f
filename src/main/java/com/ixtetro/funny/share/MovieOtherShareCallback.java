/*
 * Completion callback for the card share started by MovieOtherImageCallback; onShareComplete does
 * nothing and the parent is unused.
 */
package com.ixtetro.funny.share;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class MovieOtherShareCallback implements ShareCallback {
    final MovieOtherImageCallback parent;

    MovieOtherShareCallback(MovieOtherImageCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onShareComplete(Context context) {
    }
}
