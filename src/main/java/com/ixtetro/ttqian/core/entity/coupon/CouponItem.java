package com.ixtetro.ttqian.core.entity.coupon;

/**
 * The coupon found for a JD item; JingDongMainActivity passes it as JSON to the coupon detail popup.
 */
public class CouponItem {

    long skuId;
    String skuName;

    public long getSkuId() {
        return skuId;
    }

    public void setSkuId(long skuId) {
        this.skuId = skuId;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }
}
