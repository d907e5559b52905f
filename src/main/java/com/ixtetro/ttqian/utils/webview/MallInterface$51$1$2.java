/*
 * Is posted to the WebView when cached contacts exist; it checks that the WebView is still set,
 * then runs MallInterface$51$1$2$1 on the activity's UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$51$1$2 implements Runnable {
    final MallInterface$51$1 loader;

    MallInterface$51$1$2(MallInterface$51$1 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (this.loader.action.mallInterface.mWebView != null) {
            this.loader.action.mallInterface.mActivity.runOnUiThread(new MallInterface$51$1$2$1(this));
        }
    }
}
