/*
 * Payload of a category-6 feed entry; FeedItem.addAds builds one from AdInfo's vendor, and the
 * transform methods parse it from JSON.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class AdContent implements IJsonable {

    int category;
    int vendor;

    public int getCategory() {
        return category;
    }

    public int getVendor() {
        return vendor;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }

}
