/*
 * Posted from MallInterface$24.confirm, this runs the page's changeTab2() JavaScript in the
 * owner's WebView on the UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$24$1 implements Runnable {
    final MallInterface$24 outer;

    MallInterface$24$1(MallInterface$24 outer) {
        this.outer = outer;
    }

    public void run() {
        this.outer.owner.mWebView.loadUrl("javascript:changeTab2()");
    }
}
