/*
 * Collects the ads returned by a load request into the manager's feedAds list, which
 * getItemViewType later hands out to list positions in order. Every response, empty or not, ends
 * by telling adsCallback the current position so the list can rebind; a load error calls onAdReady
 * instead.
 */
package com.ixtetro.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;

import java.util.List;

class ToutiaoAdsManager$10 implements TTAdNative.FeedAdListener {
    final ToutiaoAdsManager manager;

    ToutiaoAdsManager$10(ToutiaoAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int i, String s) {
        if (manager.adsCallback != null) {
            manager.adsCallback.onAdReady();
        }
    }

    @Override
    public void onFeedAdLoad(List<TTFeedAd> list) {
        if (list != null && list.size() > 0) {
            manager.feedLoaded = true;
            if (manager.feedAds == null) {
                manager.feedAds = list;
            } else {
                manager.feedAds.addAll(list);
            }
        }
        if (manager.adsCallback != null) {
            manager.adsCallback.onAdPositionChanged(manager.currentPosition);
        }
    }
}
