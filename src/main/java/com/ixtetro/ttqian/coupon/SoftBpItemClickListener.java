/*
 * Finishes the shortcut dialog without asking for a shortcut, unlike the confirm button, which
 * requests one first.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;

/**
 * Close button of CouponShortCutCreateDialog.
 */
class SoftBpItemClickListener implements View.OnClickListener {

    final CouponShortCutCreateDialog dialog;

    SoftBpItemClickListener(CouponShortCutCreateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.finish();
    }
}
