/*
 * Tells the page a download has finished by calling downloadAppDone with the package name quoted
 * by JSON.toJSONString; it does nothing when the WebView is null.
 */
package com.ixtetro.ttqian.utils.webview;

import com.alibaba.fastjson.JSON;

class MallInterface$53 implements Runnable {
    final MallInterface mallInterface;
    final String packageName;

    MallInterface$53(MallInterface mallInterface, String packageName) {
        this.mallInterface = mallInterface;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        if (this.mallInterface.mWebView != null) {
            this.mallInterface.mWebView.loadUrl("javascript:downloadAppDone(" + JSON.toJSONString(this.packageName) + ")");
        }
    }
}
