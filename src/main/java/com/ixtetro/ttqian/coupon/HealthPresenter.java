package com.ixtetro.ttqian.coupon;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import com.ixtetro.webview.ChromeClient;

/**
 * Chrome client of BottomDialogWithTitleActivity: drives the progress bar, hands the page the pending product title once it
 * has loaded, and shows the error view for an error page; other titles go to the title bar.
 */
class HealthPresenter extends ChromeClient {

    final BottomDialogWithTitleActivity owner;

    HealthPresenter(Activity activity, BottomDialogWithTitleActivity owner) {
        super(activity);
        this.owner = owner;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        owner.mProgress = newProgress;
        if (newProgress == 100) {
            owner.mMyProgressBar.setVisibility(View.GONE);
            owner.injectProductTitle();
        } else {
            owner.mMyProgressBar.setVisibility(View.VISIBLE);
            owner.mMyProgressBar.setProgress(newProgress);
        }
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if (!TextUtils.isEmpty(title) && (title.toLowerCase().contains("error") || title.toLowerCase().contains("网页无法打开"))) {
            owner.showErrorView();
        } else {
            owner.mTxtviewTitle.setText(title);
        }
    }
}
