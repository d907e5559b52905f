/*
 * Ad placement settings: FeedItem.addAds spaces inserted ads by density and copies vendor into
 * each new AdContent.
 */
package com.ixtetro.funny.model;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class AdInfo implements IJsonable{
    int density;
    int vendor;

    public int getDensity() {
        return density;
    }

    public int getVendor() {
        return vendor;
    }

    public void setDensity(int density) {
        this.density = density;
    }

    public void setVendor(int vendor) {
        this.vendor = vendor;
    }
}
