/*
 * Reloads the current page of MallInterface's WebView, and skips the reload when the WebView is
 * null.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$55 implements Runnable {
    final MallInterface mallInterface;

    MallInterface$55(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    @Override
    public void run() {
        if (this.mallInterface.mWebView != null) {
            this.mallInterface.mWebView.reload();
        }
    }
}
