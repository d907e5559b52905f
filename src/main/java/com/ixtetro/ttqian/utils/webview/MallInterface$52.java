package com.ixtetro.ttqian.utils.webview;

import com.alibaba.fastjson.JSON;

class MallInterface$52 implements Runnable {
    final MallInterface mallInterface;
    final String appId;
    final int progress;

    MallInterface$52(MallInterface mallInterface, String str, int i) {
        this.mallInterface = mallInterface;
        this.appId = str;
        this.progress = i;
    }

    @Override
    public void run() {
        if (this.mallInterface.mWebView != null) {
            this.mallInterface.mWebView.loadUrl("javascript:updateDownLoadProgress(" + JSON.toJSONString(this.appId) + "," + this.progress + ")");
        }
    }
}
