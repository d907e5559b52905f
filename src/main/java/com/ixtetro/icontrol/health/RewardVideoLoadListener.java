/*
 * Handles the ad SDK's answer to one reward video load for one member. Either way it hides the
 * adapter's loading progress. A loaded ad is stored on the adapter so it can be shown later, and
 * the ad's playback events are wired up. The adapter fields mttRewardVideoAd and showingRewardAd
 * are shared with the adapter and ShowRewardVideoRunnable.
 */
package com.ixtetro.icontrol.health;

import android.content.Intent;
import android.widget.Toast;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtetro.bpg.SoftBpMeasureActivity;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.app.account.state.AppStateManager;

/**
 * Result of the reward video load. Without an ad the measurement stays locked and a toast says so;
 * a loaded ad is shown once cached, and measuring the member opens when the video completes.
 */
class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

    private final IxtetroHealthAdapter adapter;
    private final FamilyMember member;

    RewardVideoLoadListener(IxtetroHealthAdapter adapter, FamilyMember member) {
        this.adapter = adapter;
        this.member = member;
    }

    @Override
    public void onError(int code, String message) {
        adapter.hideLoadingProgress();
        Toast.makeText(adapter.mActivity, "广告加载失败", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        adapter.hideLoadingProgress();
        // Kept on the adapter because the ad is shown later, once onRewardVideoCached fires.
        adapter.mttRewardVideoAd = ad;
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
            }

            @Override
            public void onAdVideoBarClick() {
            }

            @Override
            public void onAdClose() {
                // Closing clears both the flag and the stored ad, so the next load starts from an
                // empty state.
                adapter.showingRewardAd = false;
                adapter.mttRewardVideoAd = null;
            }

            @Override
            public void onVideoComplete() {
                // Measuring opens when the video completes, with the member passed as JSON just as
                // MeasureClickListener passes it.
                Intent intent = new Intent(adapter.mActivity, SoftBpMeasureActivity.class);
                intent.putExtra("intentMember", JSON.toJSONString(member));
                adapter.mActivity.startActivity(intent);
            }

            @Override
            public void onVideoError() {
                adapter.showingRewardAd = false;
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                // Stores the unlock time, which MeasureClickListener checks with DateUtils.isToday
                // to skip the dialog for the rest of that day.
                AppStateManager.INSTANCE.recordUnlockTime(System.currentTimeMillis());
            }
        });
    }

    @Override
    public void onRewardVideoCached() {
        // The video is shown only after caching, not as soon as the load succeeds.
        adapter.showRewardVideo(adapter.mActivity);
    }
}
