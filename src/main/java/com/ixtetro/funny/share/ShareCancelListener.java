package com.ixtetro.funny.share;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

/**
 * Given to ShareHelper.shareWebContent by shareByType. It takes no action on completion.
 */
class ShareCancelListener implements ShareCallback {

    final SharePresenter owner;

    ShareCancelListener(SharePresenter presenter) {
        owner = presenter;
    }

    @Override
    public void onShareComplete(Context context) {

    }
}
