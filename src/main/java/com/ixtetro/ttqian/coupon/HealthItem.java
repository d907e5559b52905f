package com.ixtetro.ttqian.coupon;

import android.view.View;

/**
 * Retry button of BottomDialogWithTitleActivity's error view: loads the page again.
 */
class HealthItem implements View.OnClickListener {

    final BottomDialogWithTitleActivity owner;

    HealthItem(BottomDialogWithTitleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.mErrorLaout.setVisibility(View.GONE);
        owner.mWebView.setVisibility(View.VISIBLE);
        owner.mWebView.loadUrl(owner.url);
    }
}
