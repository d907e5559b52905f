/*
 * Lets MallWebViewClient tell its owner that a page failed to load; it carries no error details.
 */
package com.ixtetro.ttqian.utils.webview;

public interface WebErrorListener {
    void onReceivedError();
}
