package com.ixtetro.ttqian.core.repository;

import android.os.Handler;
import android.os.Looper;

import com.ixtetro.ttqian.core.entity.coupon.CouponItem;

/**
 * Looks up the coupon of a JD item. The app and its backend hold no JD coupon source (no endpoint for it exists), so
 * every query answers "no coupon" on the main thread and the page's no-coupon path runs: its float button opens the
 * coupon search.
 */
public class CouponRepository {

    public interface QueryCallback {
        /**
         * item is null when the item has no coupon.
         */
        void onResult(CouponItem item);
    }

    private static CouponRepository instance;

    public static synchronized CouponRepository getInstance() {
        if (instance == null) {
            instance = new CouponRepository();
        }
        return instance;
    }

    public void queryCoupon(final QueryCallback callback, long skuId, String skuName) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResult(null);
            }
        });
    }
}
