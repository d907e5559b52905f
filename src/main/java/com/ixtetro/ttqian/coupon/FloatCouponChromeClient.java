package com.ixtetro.ttqian.coupon;

import android.app.Activity;
import android.text.TextUtils;
import android.webkit.WebView;

import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;

/**
 * Chrome client of the coupon detail popups (FloatCouponDetailActivity, JdCouponDetailDialogActivity): an error page
 * title is reported to the screen as a load error.
 */
class FloatCouponChromeClient extends ChromeClient {

    final ErrorListener errorListener;

    FloatCouponChromeClient(Activity activity, ErrorListener errorListener) {
        super(activity);
        this.errorListener = errorListener;
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!TextUtils.isEmpty(title) && (title.toLowerCase().contains("error") || title.toLowerCase().contains("网页无法打开"))) {
            errorListener.onReceivedError();
        }
    }
}
