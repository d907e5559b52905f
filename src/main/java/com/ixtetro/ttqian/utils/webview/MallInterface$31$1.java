/*
 * Posted from MallInterface$31.close, this calls the page's get_daily_money1() JavaScript in the
 * owner's WebView on the UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$31$1 implements Runnable {
    final MallInterface$31 outer;

    MallInterface$31$1(MallInterface$31 outer) {
        this.outer = outer;
    }

    public void run() {
        this.outer.owner.mWebView.loadUrl("javascript:get_daily_money1()");
    }
}
