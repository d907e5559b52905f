/*
 * Handles loading the reward video that unlocks a measurement for one member. Both outcomes first
 * hide the activity's loading progress. A loaded ad is stored on the activity and played once the
 * SDK reports it cached. Watching to the end opens the measuring screen for the member, and a
 * verified reward records the unlock time.
 */
package com.ixtetro.bpg;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.app.account.state.AppStateManager;

/**
 * Result of the reward video load. Without an ad the measurement stays locked and a toast says so;
 * a loaded ad is played once cached, and the measurement of the member opens when it completes.
 */
class RewardAdLoadListener implements TTAdNative.RewardVideoAdListener {

    private final BeginSoftBpMeasureActivity activity;
    private final FamilyMember member;

    RewardAdLoadListener(BeginSoftBpMeasureActivity activity, FamilyMember member) {
        this.activity = activity;
        this.member = member;
    }

    @Override
    public void onError(int code, String message) {
        activity.hideLoadingProgress();
        Toast.makeText(activity, "广告加载失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        activity.hideLoadingProgress();
        // ShowRewardRunnable reads the ad from this field when it plays it, so the field has to be
        // set before the cached callback fires.
        activity.mttRewardVideoAd = ad;
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // Closing clears both the flag and the stored ad; a video error below clears only
                // the flag.
                activity.showingRewardAd = false;
                activity.mttRewardVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
                // The measurement opens on completion alone and does not wait for onRewardVerify.
                Intent intent = new Intent(activity, SoftBpMeasureActivity.class);
                // The member travels as fastjson JSON under the "intentMember" extra.
                intent.putExtra("intentMember", JSON.toJSONString(member));
                activity.startActivity(intent);
            }

            @Override
            public void onVideoError() {
                activity.showingRewardAd = false;
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                AppStateManager.INSTANCE.recordUnlockTime(System.currentTimeMillis());
            }
        });
    }

    @Override
    public void onRewardVideoCached() {
        activity.playRewardVideo(activity);
    }
}
