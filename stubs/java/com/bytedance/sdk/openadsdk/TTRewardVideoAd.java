// Stand-in for the ByteDance ad SDK (openadsdk) TTRewardVideoAd: a reward video ad. The stand-in serves one only
// when a test hands it in (TTAdNative.preparedRewardVideoAd).
package com.bytedance.sdk.openadsdk;

import android.app.Activity;

public interface TTRewardVideoAd {

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void setDownloadListener(TTAppDownloadListener listener);

    void setShowDownLoadBar(boolean show);

    void showRewardVideoAd(Activity activity);

    void showRewardVideoAd(Activity activity, TTAdConstant.RitScenes scene, String customScene);

    interface RewardAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onVideoError();

        void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName);

        /** Not every caller handles a skip, so it does nothing unless overridden. */
        default void onSkippedVideo() {
        }
    }
}
