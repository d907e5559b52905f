/*
 * Posted after a successful sign-in, this calls the page's getTasks() JavaScript in the owner's
 * WebView on the UI thread.
 */
package com.ixtetro.ttqian.utils.webview;

class MallInterface$28$1 implements Runnable {
    final MallInterface$28 outer;

    MallInterface$28$1(MallInterface$28 outer) {
        this.outer = outer;
    }

    public void run() {
        this.outer.owner.mWebView.loadUrl("javascript:getTasks()");
    }
}
