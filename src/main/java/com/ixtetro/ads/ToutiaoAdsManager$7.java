package com.ixtetro.ads;

import com.bytedance.sdk.openadsdk.TTAdDislike;

/**
 * A reason picked in the template dislike popup takes the banner away; cancel keeps it.
 */
class ToutiaoAdsManager$7 implements TTAdDislike.DislikeInteractionCallback {
    final ToutiaoAdsManager manager;

    ToutiaoAdsManager$7(ToutiaoAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onSelected(int position, String value) {
        if (manager.bannerContainer != null) {
            manager.bannerContainer.removeAllViews();
        }
    }

    @Override
    public void onCancel() {
    }
}
