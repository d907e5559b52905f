/*
 * Takes the result of the banner request made by loadBannerAd and turns the first returned ad into
 * a rendered banner. It hands the ad to the manager to bind its listeners, stamps the manager's
 * startTime, starts rendering and reports through adsCallback. The shared shownAds table makes
 * onAdAttached fire only once per ad. An empty result returns without any notification.
 */
package com.ixtetro.ads;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

class ToutiaoAdsManager$1 implements TTAdNative.NativeExpressAdListener {
    final ToutiaoAdsManager manager;

    ToutiaoAdsManager$1(ToutiaoAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(int i, String s) {
        if (manager.adsCallback != null) {
            manager.adsCallback.onAdReady();
        }
    }

    @Override
    public void onNativeExpressAdLoad(final List<TTNativeExpressAd> expressAds) {
        if (expressAds == null || expressAds.size() == 0) {
            return;
        }
        TTNativeExpressAd express = expressAds.get(0);
        //设置轮询间隔
        express.setSlideIntervalTime(30 * 1000);
        manager.bindExpressAd(express);
        manager.startTime = System.currentTimeMillis();
        express.render();
        if (manager.adsCallback != null) {
            manager.adsCallback.onAdPositionChanged(0);
            if (manager.shownAds.get(expressAds.get(0).hashCode(), 0) == 0) {
                manager.adsCallback.onAdAttached();
            }
        }
        manager.shownAds.put(expressAds.get(0).hashCode(), 1);
    }
}
