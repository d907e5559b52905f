package com.ixtetro.ttqian.utils.webview;

class MallInterface$45 implements Runnable {
    final MallInterface mallInterface;
    final String appUrl;

    MallInterface$45(MallInterface mallInterface, String str) {
        this.mallInterface = mallInterface;
        this.appUrl = str;
    }

    @Override
    public void run() {
        // The call is skipped when mWebView is null, so nothing is queued for later.
        if (this.mallInterface.mWebView != null) {
            // escape the value so it stays inside the JavaScript string literal
            String escapedUrl = this.appUrl == null ? null : this.appUrl.replace("\\", "\\\\").replace("\"", "\\\"");
            // Backslashes are escaped before quotes so the added ones are not doubled. For
            // example, a"b becomes downLoadingApp("a\"b"). A null appUrl arrives as the text null.
            this.mallInterface.mWebView.loadUrl("javascript:downLoadingApp(\"" + escapedUrl + "\")");
        }
    }
}
