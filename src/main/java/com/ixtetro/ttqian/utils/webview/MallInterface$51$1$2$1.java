/*
 * Runs on the UI thread and hands the cached contacts string from VariableManager straight to
 * showContactsList, unchanged, because MallInterface$51$1 stored it there as JSON already.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.data.account.VariableManager;

class MallInterface$51$1$2$1 implements Runnable {
    final MallInterface$51$1$2 task;

    MallInterface$51$1$2$1(MallInterface$51$1$2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.loader.action.mallInterface.mWebView.loadUrl("javascript:showContactsList(" + VariableManager.INSTANCE.getLocalContactsData() + ")");
    }
}
