package com.ixtetro.ads;

import com.bytedance.sdk.openadsdk.FilterWord;

/**
 * A reason picked in the custom dislike dialog takes the banner away.
 */
class ToutiaoAdsManager$6 implements DislikeListener {
    final ToutiaoAdsManager manager;

    ToutiaoAdsManager$6(ToutiaoAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onDislike(FilterWord filterWord) {
        if (manager.bannerContainer != null) {
            manager.bannerContainer.removeAllViews();
        }
    }
}
