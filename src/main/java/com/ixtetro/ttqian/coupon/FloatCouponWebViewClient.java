package com.ixtetro.ttqian.coupon;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;

import com.ixtetro.ttqian.utils.webview.ExternalUrlChecker;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;

/**
 * Web view client of the coupon detail popups (FloatCouponDetailActivity, JdCouponDetailDialogActivity): a link to
 * another app (not http, https or file) opens that app and closes the popup, as the screen does with such a url at
 * start; other links go the LocalResourceWebViewClient way.
 */
class FloatCouponWebViewClient extends LocalResourceWebViewClient {

    final Activity activity;

    FloatCouponWebViewClient(Activity activity, ErrorListener errorListener) {
        super(errorListener);
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (ExternalUrlChecker.shouldOpenExternally(url)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                activity.startActivity(intent);
                activity.finish();
            } catch (Exception e) {
                // No app handles the link.
            }
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }
}
