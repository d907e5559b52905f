/*
 * Finishes the owning coupon search screen on any tap, without checking which view was clicked.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;

/**
 * Close button of CouponSearchDialogActivity.
 */
class CloseClickListener implements View.OnClickListener {

    final CouponSearchDialogActivity owner;

    CloseClickListener(CouponSearchDialogActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
