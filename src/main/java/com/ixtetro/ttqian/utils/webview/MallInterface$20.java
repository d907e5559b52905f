/*
 * Bridges AlibcLoginCallback results back to the page. Success calls the page's
 * taobaoLoginSuccess() JavaScript in the owner's WebView, and failure calls taobaoLoginFailed().
 * The code and message are ignored.
 */
package com.ixtetro.ttqian.utils.webview;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

class MallInterface$20 implements AlibcLoginCallback {
    final MallInterface owner;

    MallInterface$20(MallInterface owner) {
        this.owner = owner;
    }

    public void onSuccess(int code) {
        this.owner.mWebView.loadUrl("javascript:taobaoLoginSuccess()");
    }

    public void onFailure(int code, String message) {
        this.owner.mWebView.loadUrl("javascript:taobaoLoginFailed()");
    }
}
