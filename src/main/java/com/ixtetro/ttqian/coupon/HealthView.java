/*
 * Finishes the owning bottom dialog screen on any tap; the clicked view is not read.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;

/**
 * Close button of BottomDialogWithTitleActivity.
 */
class HealthView implements View.OnClickListener {

    final BottomDialogWithTitleActivity owner;

    HealthView(BottomDialogWithTitleActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.finish();
    }
}
