/*
 * Runs on the UI thread after a share completes in the branch where the user has no uwx. It logs a
 * share-success analytics event, then calls the page's weixinShareSuccess() JavaScript.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.utils.StatisticsUtils;

class MallInterface$26$1$1 implements Runnable {
    final MallInterface$26$1 outer;

    MallInterface$26$1$1(MallInterface$26$1 outer) {
        this.outer = outer;
    }

    public void run() {
        StatisticsUtils.onEventWithParam("任务模块", "点击今日现金红包", "天降福利红包", "分享成功");
        this.outer.outer.owner.mWebView.loadUrl("javascript:weixinShareSuccess()");
    }
}
