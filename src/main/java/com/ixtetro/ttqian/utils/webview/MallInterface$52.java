/*
 * Reports a download's progress to the page by calling updateDownLoadProgress, with the package
 * name as a JSON string and the progress as a bare number; it skips the call when the WebView is
 * gone.
 */
package com.ixtetro.ttqian.utils.webview;

import com.alibaba.fastjson.JSON;

class MallInterface$52 implements Runnable {
    final MallInterface mallInterface;
    final String packageName;
    final int progress;

    MallInterface$52(MallInterface mallInterface, String packageName, int progress) {
        this.mallInterface = mallInterface;
        this.packageName = packageName;
        this.progress = progress;
    }

    @Override
    public void run() {
        if (this.mallInterface.mWebView != null) {
            // For package com.a and progress 40 the script is
            // javascript:updateDownLoadProgress("com.a",40).
            this.mallInterface.mWebView.loadUrl("javascript:updateDownLoadProgress(" + JSON.toJSONString(this.packageName) + "," + this.progress + ")");
        }
    }
}
