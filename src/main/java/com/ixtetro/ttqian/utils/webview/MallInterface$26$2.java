/*
 * ShareCallback for the uwx branch of MallInterface$26.share. On completion it hops to the UI
 * thread through MallInterface$26$2$1 before touching the WebView.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Context;

import com.ixtetro.share.ShareCallback;

class MallInterface$26$2 implements ShareCallback {
    final MallInterface$26 outer;

    MallInterface$26$2(MallInterface$26 outer) {
        this.outer = outer;
    }

    public void onShareComplete(Context context) {
        this.outer.owner.mActivity.runOnUiThread(new MallInterface$26$2$1(this));
    }
}
