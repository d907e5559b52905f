/*
 * Handles the callbacks of the TTRewardVideoAd that the $13 loader shows on the article page, and
 * reaches the activity through parent.activity. Showing and video errors are counted in
 * statistics, while closing and completion are only logged. A verified reward for a logged-in user
 * clears the activity's claim flags and puts the ring back at 0 in place of the big ball. It then
 * reports the video with fetchRecords.
 */
package com.ixtetro.ttqian.webact;

import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Events of the ByteDance reward video the article page shows. A verified reward ends the big
 * ball like a finished Xiaomi video (RewardVideoListener2) and is reported as a big-ball video
 * (watch_video, ad 1).
 */
class WebBrowserWithTitleForOuterWebActivity$13$1 implements TTRewardVideoAd.RewardAdInteractionListener {

    /**
     * Set once in the constructor; its activity field is the page whose sand state onRewardVerify
     * resets.
     */
    final WebBrowserWithTitleForOuterWebActivity$13 parent;

    WebBrowserWithTitleForOuterWebActivity$13$1(WebBrowserWithTitleForOuterWebActivity$13 webbrowserwithtitleforouterwebactivity_13) {
        parent = webbrowserwithtitleforouterwebactivity_13;
    }

    @Override
    public void onAdShow() {
        StatisticsUtils.onEventWithParam("任务模块", "看视频", "视频拉取", "成功");
    }

    @Override
    public void onAdVideoBarClick() {
    }

    @Override
    public void onAdClose() {
        Log.e("WebBrowserWithTitle", "onAdClose: ");
    }

    @Override
    public void onVideoComplete() {
        Log.e("WebBrowserWithTitle", "onVideoComplete: ");
    }

    @Override
    public void onVideoError() {
        StatisticsUtils.onEventWithParam("任务模块", "看视频", "视频拉取", "失败");
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        // An unverified reward or a logged-out user changes nothing, so mustWatchVideo stays set
        // and the big ball keeps blocking the ring.
        if (!rewardVerify || VariableManager.INSTANCE.getUserInfo() == null) {
            return;
        }
        final WebBrowserWithTitleForOuterWebActivity activity = parent.activity;
        // Clearing goldSandsRequested and progressRequested lets the ring run and claim again;
        // startGoldAnimation returns at once while mustWatchVideo is still true, so that flag is
        // cleared too.
        activity.goldSandsRequested = false;
        activity.videoRequested = false;
        VariableManager.INSTANCE.setMustWatchVideo(false);
        activity.hideBigSand();
        activity.lastProgress = 0;
        activity.progressRequested = false;
        activity.mSandGetProgressView.setProgress(0);
        activity.mSandProgressLayout.setVisibility(View.VISIBLE);
        // Saved progress 0 makes the next article's initSandProgress start the ring at 0 as well.
        VariableManager.INSTANCE.setLastViewNewsTime(0);
        RecordRepository.getInstance().fetchRecords(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(ApiResponse response) {
                // Only errcode 10000 sends event 1033; any other answer is dropped.
                if (response.getErrcode() == 10000) {
                    new Event(1033).send();
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failed report is only counted in statistics; the local reset above stays in
                // place.
                StatisticsUtils.onEventWithParam("任务模块", "看视频", "视频奖励", "失败");
            }

            @Override
            public void onComplete() {
            }
        }, VariableManager.INSTANCE.getUserInfo().getId(), 1, 0, 1);
    }
}
