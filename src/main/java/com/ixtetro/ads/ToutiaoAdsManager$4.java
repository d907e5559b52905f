/*
 * Listens to one express banner ad. A click is counted for statistics and a render failure is
 * logged. A successful render puts the ad's view into the manager's banner container in place of
 * whatever it held. It reads the manager's startTime and bannerContainer when the callbacks run.
 */
package com.ixtetro.ads;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixtetro.ttqian.utils.StatisticsUtils;

/**
 * Banner (express) ad callbacks: a rendered banner replaces whatever the banner container holds.
 */
class ToutiaoAdsManager$4 implements TTNativeExpressAd.ExpressAdInteractionListener {
    final ToutiaoAdsManager manager;

    ToutiaoAdsManager$4(ToutiaoAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onAdClicked(View view, int type) {
        StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页广告");
    }

    @Override
    public void onAdShow(View view, int type) {
    }

    @Override
    public void onRenderFail(View view, String message, int code) {
        Log.e("ToutiaoAdsManager", "render fail: " + code + " " + message);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        // The logged time is measured from the manager's startTime up to this render.
        Log.d("ToutiaoAdsManager", "render time: " + (System.currentTimeMillis() - manager.startTime));
        // With no container, the rendered view is dropped and not kept for later.
        if (manager.bannerContainer != null) {
            manager.bannerContainer.removeAllViews();
            manager.bannerContainer.addView(view);
        }
    }
}
