package com.ixtetro.ttqian.coupon;

import com.ixtetro.ttqian.core.entity.coupon.CouponItem;
import com.ixtetro.ttqian.core.repository.CouponRepository;

/**
 * Keeps the coupon found for the item on JingDongMainActivity: with one, its float button opens the coupon detail,
 * without one the coupon search.
 */
class CouponQueryCallback implements CouponRepository.QueryCallback {

    final JingDongMainActivity activity;

    CouponQueryCallback(JingDongMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(CouponItem item) {
        activity.couponItem = item;
    }
}
