/*
 * Reports only the first show of each draw ad to adsCallback.onAdAttached; clicks are ignored.
 */
package com.ixtetro.ads;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeAd;

/**
 * Interaction callbacks for draw ads; a show is reported once per ad through shownAds.
 */
class ToutiaoAdsManager$9 implements TTNativeAd.AdInteractionListener {
    final ToutiaoAdsManager manager;

    ToutiaoAdsManager$9(ToutiaoAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdShow(TTNativeAd ad) {
        if (ad != null) {
            // shownAds is keyed by the ad's hashCode, and the default 0 means not seen. After the
            // put below, later shows of that ad are skipped; two ads with equal hash codes count
            // as one.
            if (manager.adsCallback != null && manager.shownAds.get(ad.hashCode(), 0) == 0) {
                manager.adsCallback.onAdAttached();
            }
            manager.shownAds.put(ad.hashCode(), 1);
        }
    }

    @Override
    public void onAdClicked(View view, TTNativeAd ad) {
    }

    @Override
    public void onAdCreativeClick(View view, TTNativeAd ad) {
    }
}
