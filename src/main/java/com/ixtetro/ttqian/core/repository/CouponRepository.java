package com.ixtetro.ttqian.core.repository;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ttqian.core.entity.coupon.CouponItem;
import com.ixtetro.ttqian.data.api.mall.MallApi;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Looks up the coupon of a JD item with the mall API (/tqir/shtj/mall/get_jd_coupons, sku_id: the
 * item's coupons) and answers on the main thread: the first coupon, or null when the item has none
 * or the query fails, so the page's no-coupon path runs (its float button opens the coupon search).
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
        MallApi.getInstance().getJdCoupons(DataProviderImpl.getInstance(), new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse response) {
                List<CouponItem> coupons = response.getErrcode() == 10000 ? JSON.parseArray(response.getData().toString(), CouponItem.class) : null;
                callback.onResult(coupons == null || coupons.isEmpty() ? null : coupons.get(0));
            }

            @Override
            public void onError(Throwable e) {
                callback.onResult(null);
            }

            @Override
            public void onComplete() {
            }
        }, skuId);
    }
}
