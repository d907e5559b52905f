/*
 * Completion callback for link shares from StoryShareDialogPresenter; onShareComplete does
 * nothing, so a finished share changes no state.
 */
package com.ixtetro.funny.share;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class LinkShareDismissListener implements ShareCallback {

    final StoryShareDialogPresenter presenter;

    LinkShareDismissListener(StoryShareDialogPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onShareComplete(Context shareContext) {
    }
}
