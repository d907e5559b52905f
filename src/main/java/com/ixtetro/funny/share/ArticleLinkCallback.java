/*
 * Completion callback for an article link share; onShareComplete does nothing, and the stored
 * ArticleShare is never read here.
 */
package com.ixtetro.funny.share;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class ArticleLinkCallback implements ShareCallback {
    final ArticleShare share;

    ArticleLinkCallback(ArticleShare share) {
        this.share = share;
    }

    @Override
    public void onShareComplete(Context context) {
    }
}
