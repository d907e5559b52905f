package com.ixtetro.ttqian.webact;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;

class WebBrowserWithTitleForOuterWebActivity$5
    implements DownloadListener {

    WebBrowserWithTitleForOuterWebActivity$5( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }

    public void onDownloadStart(String s, String s1, String s2, String s3, long l)
    {
        if (s == null || !(s.startsWith("http://") || s.startsWith("https://"))) {
            return;
        } else {
            activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(s)));
            return;
        }
    }
    final WebBrowserWithTitleForOuterWebActivity activity;
}
