/*
 * Picks the feed ad implementation: slot 4 on a device AppUtil reports as Xiaomi gets a
 * MimoAdsManager, and every other case gets a ToutiaoAdsManager.
 */
package com.ixtetro.ads;

import android.app.Activity;

import com.ixtetro.util2.AppUtil;

public class AdsFactory {

    public static FeedAdsAdapter create(Activity activity, int slot, int type, AdsListener listener) {
        if (slot == 4 && AppUtil.isXiaomiDevice()) {
            return new MimoAdsManager(activity, type, listener);
        } else {
            return new ToutiaoAdsManager(activity, type, listener);
        }
    }
}
