/*
 * Extends WebViewClient for the mall pages: it reports load errors to a WebErrorListener and
 * decides where links go. Both onReceivedError overloads notify the listener, but the newer one
 * does so only for main-frame requests, so a failing image or script does not count as a page
 * error. Links starting with http load in the same WebView; any other scheme is offered to the
 * system as an ACTION_VIEW intent.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class MallWebViewClient extends WebViewClient {
    private WebErrorListener errorListener;

    public MallWebViewClient(WebErrorListener errorListener) {
        this.errorListener = errorListener;
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        if (this.errorListener != null) {
            this.errorListener.onReceivedError();
        }
    }

    @Override
    public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
        if (this.errorListener != null && request.isForMainFrame()) {
            this.errorListener.onReceivedError();
        }
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // startsWith("http") also matches https links.
        if (url.startsWith("http")) {
            view.loadUrl(url);
        } else {
            // startActivity throws when no app handles the scheme; the catch drops the exception
            // and the WebView stays on its current page.
            try {
                Intent sendIntent = new Intent();
                sendIntent.setAction("android.intent.action.VIEW");
                sendIntent.setData(Uri.parse(url));
                view.getContext().startActivity(sendIntent);
            } catch (Exception e) {
            }
        }
        // Returning true for every URL tells the WebView that this method has handled the
        // navigation itself.
        return true;
    }
}
