package com.ixtetro.ttqian.utils.webview;

class MallInterface$45 implements Runnable {
    final MallInterface mallInterface;
    final String packageName;

    MallInterface$45(MallInterface mallInterface, String packageName) {
        this.mallInterface = mallInterface;
        this.packageName = packageName;
    }

    @Override
    public void run() {
        // The call is skipped when mWebView is null, so nothing is queued for later.
        if (this.mallInterface.mWebView != null) {
            // escape the value so it stays inside the JavaScript string literal
            String escapedUrl = this.packageName == null ? null : this.packageName.replace("\\", "\\\\").replace("\"", "\\\"");
            // Backslashes are escaped before quotes so the added ones are not doubled. For
            // example, a"b becomes downLoadingApp("a\"b"). A null packageName arrives as the
            // text null.
            this.mallInterface.mWebView.loadUrl("javascript:downLoadingApp(\"" + escapedUrl + "\")");
        }
    }
}
