/*
 * Receives a batch of draw ads and appends it to the manager's shared feedAds list, creating the
 * list on first use and setting feedLoaded. After every load, adsCallback is told the current
 * position.
 */
package com.ixtetro.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Draw ad load callback. Like the feed callback, each batch widens the pool that getItemViewType
 * hands out.
 */
class ToutiaoAdsManager$8 implements TTAdNative.DrawFeedAdListener {
    final ToutiaoAdsManager manager;

    ToutiaoAdsManager$8(ToutiaoAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int code, String message) {
        // An error reaches the callback as onAdReady and adds no ad.
        if (manager.adsCallback != null) {
            manager.adsCallback.onAdReady();
        }
    }

    @Override
    public void onDrawFeedAdLoad(List<TTDrawFeedAd> ads) {
        // A null or empty batch adds nothing, but still triggers onAdPositionChanged below.
        if (ads != null && ads.size() > 0) {
            manager.feedLoaded = true;
            if (manager.feedAds == null) {
                manager.feedAds = new ArrayList<>();
            }
            manager.feedAds.addAll(ads);
        }
        if (manager.adsCallback != null) {
            manager.adsCallback.onAdPositionChanged(manager.currentPosition);
        }
    }
}
