package com.ixtetro.ttqian.utils.webview;

import android.content.Intent;
import android.net.Uri;

import com.ixtetro.ttqian.TtApplication;

/**
 * Decides where a url opens: web pages (http, https, file) in the app's own browser, any other
 * scheme (another app's link) through the system.
 */
public class ExternalUrlChecker {

    public static boolean shouldOpenExternally(String url) {
        if (url == null) {
            return false;
        }
        String lower = url.trim().toLowerCase();
        return !(lower.startsWith("http://") || lower.startsWith("https://") || lower.startsWith("file://"));
    }

    public static void openUrl(String url) {
        if (url == null) {
            return;
        }
        if (shouldOpenExternally(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                TtApplication.getAppContext().startActivity(intent);
            } catch (Exception e) {
                // No app handles the link.
            }
        } else {
            BrowserLauncher.openWebBrowser(url);
        }
    }
}
