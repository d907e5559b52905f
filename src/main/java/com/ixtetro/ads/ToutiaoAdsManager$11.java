/*
 * Video lifecycle listener attached to each media feed ad in bindFeedViewHolder; every callback is
 * empty, so video loading, errors, starts, pauses and resumes change nothing in the manager or the
 * list.
 */
package com.ixtetro.ads;

import com.bytedance.sdk.openadsdk.TTFeedAd;

class ToutiaoAdsManager$11 implements TTFeedAd.VideoAdListener {
    final ToutiaoAdsManager manager;

    ToutiaoAdsManager$11(ToutiaoAdsManager manager) {
        this.manager = manager;
    }

    @Override
    public void onVideoLoad(TTFeedAd ad) {
        //视频加载成功回调
    }

    @Override
    public void onVideoError(int errorCode, int extraCode) {
        //视频加载失败回调
    }

    @Override
    public void onVideoAdStartPlay(TTFeedAd ad) {
        //视频开始回调。
    }

    @Override
    public void onVideoAdPaused(TTFeedAd ad) {
        //视频暂停回调
    }

    @Override
    public void onVideoAdContinuePlay(TTFeedAd ad) {
        //视频继续播放回调
    }
}
