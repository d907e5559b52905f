/*
 * Lets a web view client tell its owner that a page failed to load.
 */
package com.ixtetro.webview;

public interface ErrorListener {

    void onReceivedError();

}
