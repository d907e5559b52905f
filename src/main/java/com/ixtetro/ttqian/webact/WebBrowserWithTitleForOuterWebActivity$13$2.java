/*
 * Receives the download states of an app-install reward ad loaded by $13: active and failed
 * downloads are logged with the app name, and the other states do nothing.
 */
package com.ixtetro.ttqian.webact;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAppDownloadListener;

/**
 * Download states of an app-install reward video on the article page: only logged.
 */
class WebBrowserWithTitleForOuterWebActivity$13$2 implements TTAppDownloadListener {

    final WebBrowserWithTitleForOuterWebActivity$13 parent;

    WebBrowserWithTitleForOuterWebActivity$13$2(WebBrowserWithTitleForOuterWebActivity$13 webbrowserwithtitleforouterwebactivity_13) {
        parent = webbrowserwithtitleforouterwebactivity_13;
    }

    @Override
    public void onIdle() {
    }

    @Override
    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
        // Logs progress as current over total, so with currBytes 512 and totalBytes 2048 the line
        // ends in 512/2048; the page itself does not change.
        Log.e("WebBrowserWithTitle", "onDownloadActive: " + appName + " " + currBytes + "/" + totalBytes);
    }

    @Override
    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
    }

    @Override
    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
        // A failed download is only logged; the reward flow and the activity's flags are left as
        // they are.
        Log.e("WebBrowserWithTitle", "onDownloadFailed: " + appName);
    }

    @Override
    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
    }

    @Override
    public void onInstalled(String fileName, String appName) {
    }
}
