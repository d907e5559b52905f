/*
 * Swaps the error view back to the web view and reloads the screen's stored url; the chrome client
 * shows the error view again if the page still fails.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;

/**
 * Retry button of CouponSearchDialogActivity's error view: loads the page again.
 */
class RewardVideoListener implements View.OnClickListener {

    final CouponSearchDialogActivity owner;

    RewardVideoListener(CouponSearchDialogActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.mErrorLaout.setVisibility(View.GONE);
        owner.mWebView.setVisibility(View.VISIBLE);
        owner.mWebView.loadUrl(owner.url);
    }
}
