/*
 * Is posted to the WebView after new contacts are read; it checks that the WebView still exists,
 * then runs MallInterface$51$1$1$1 on the activity's UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$51$1$1 implements Runnable {
    final MallInterface$51$1 loader;

    MallInterface$51$1$1(MallInterface$51$1 loader) {
        this.loader = loader;
    }

    @Override
    public void run() {
        if (this.loader.action.mallInterface.mWebView != null) {
            this.loader.action.mallInterface.mActivity.runOnUiThread(new MallInterface$51$1$1$1(this));
        }
    }
}
