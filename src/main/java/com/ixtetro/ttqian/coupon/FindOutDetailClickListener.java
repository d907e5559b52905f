package com.ixtetro.ttqian.coupon;

import android.content.Intent;
import android.view.View;

/**
 * "Find out more" on CouponShortCutCreateDialog: opens the coupon panel the shortcut leads to.
 */
class FindOutDetailClickListener implements View.OnClickListener {

    final CouponShortCutCreateDialog dialog;

    FindOutDetailClickListener(CouponShortCutCreateDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.startActivity(new Intent(dialog, FloatCouponStartUpHelpActivity.class));
    }
}
