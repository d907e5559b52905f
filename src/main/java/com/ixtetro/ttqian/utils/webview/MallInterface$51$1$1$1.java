/*
 * Runs on the UI thread after fresh contacts are read: it serialises MallInterface.contactsData
 * with fastjson and passes the result as a JSON argument to the page's showContactsList function.
 */
package com.ixtetro.ttqian.utils.webview;

import com.alibaba.fastjson.JSON;

class MallInterface$51$1$1$1 implements Runnable {
    final MallInterface$51$1$1 task;

    MallInterface$51$1$1$1(MallInterface$51$1$1 task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.loader.action.mallInterface.mWebView.loadUrl("javascript:showContactsList(" + JSON.toJSONString(this.task.loader.action.mallInterface.contactsData) + ")");
    }
}
