/*
 * Finishes the search screen from its error view, the same result as its close button but from
 * another control.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;

/**
 * Back button of CouponSearchDialogActivity's error view.
 */
class LeftBtnClickListener implements View.OnClickListener {

    final CouponSearchDialogActivity owner;

    LeftBtnClickListener(CouponSearchDialogActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
