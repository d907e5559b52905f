/*
 * Interaction listener that bindFeedAd registers for each feed ad's views. The first show of an
 * ad, tracked by its hash code in the manager's shownAds table, triggers onAdAttached once; both
 * kinds of click log the same statistics event.
 */
package com.ixtetro.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.ixtetro.ttqian.utils.StatisticsUtils;

class ToutiaoAdsManager$2 implements TTNativeAd.AdInteractionListener {
    final ToutiaoAdsManager manager;

    ToutiaoAdsManager$2(ToutiaoAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if (ad != null) {
            if (manager.adsCallback != null && manager.shownAds.get(ad.hashCode(), 0) == 0) {
                manager.adsCallback.onAdAttached();
            }
            manager.shownAds.put(ad.hashCode(), 1);
        }
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
        StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页广告");
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
        StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页广告");
    }
}
