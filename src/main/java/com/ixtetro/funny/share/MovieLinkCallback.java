/*
 * Completion callback for MovieShare link shares; it ignores completion and never reads the stored
 * MovieShare.
 */
package com.ixtetro.funny.share;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class MovieLinkCallback implements ShareCallback {
    final MovieShare share;

    MovieLinkCallback(MovieShare share) {
        this.share = share;
    }

    @Override
    public void onShareComplete(Context context) {
    }
}
