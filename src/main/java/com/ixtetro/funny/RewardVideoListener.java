/*
 * Connects Mimo reward-video SDK events to the owning WatchVideoDialog. When an ad loads, the
 * listener hides the dialog's progress and calls show on the ad worker. When loading fails, it
 * hides progress and clears the dialog's videoPlaying flag. Both outcomes are logged through
 * StatisticsUtils. videoPlaying turns true at video start and false at completion. Completion also
 * clears the must-watch flag in VariableManager and posts a VideoCompleteTask to the activity's UI
 * thread, which closes the dialog.
 */
package com.ixtetro.funny;

import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;

class RewardVideoListener implements MimoRewardVideoListener {

    /**
     * Package-private so VideoCompleteTask can reach the dialog through this listener.
     */
    final WatchVideoDialog dialog;

    private IRewardVideoAdWorker adWorker;

    public RewardVideoListener(WatchVideoDialog dialog, IRewardVideoAdWorker adWorker) {
        this.dialog = dialog;
        this.adWorker = adWorker;
    }

    /**
     * 奖励视频广告被点击时触发
     */
    @Override
    public void onAdClick() {
    }

    /**
     * 奖励视频广告被关闭时触发
     */
    @Override
    public void onAdDismissed() {
    }

    /**
     * 加载奖励视频广告失败时触发
     */
    @Override
    public void onAdFailed(String message) {
        dialog.hideProgress();
        dialog.videoPlaying = false;

        StatisticsUtils.onEventWithParam(" 任务模块","看视频","视频拉取","失败");
    }

    /**
     * 加载奖励视频广告成功时触发
     */
    @Override
    public void onAdLoaded(int i) {
        try {
            dialog.hideProgress();
            // If show throws, the exception is printed and the pull is logged as failed instead of
            // succeeded.
            adWorker.show();
            StatisticsUtils.onEventWithParam(" 任务模块","看视频","视频拉取","成功");
        } catch (Exception e) {
            e.printStackTrace();
            StatisticsUtils.onEventWithParam(" 任务模块","看视频","视频拉取","失败");
        }
    }

    /**
     * 激活广告时触发
     */
    @Override
    public void onAdPresent() {

    }

    /**
     * 触发激励动作时触发
     */
    @Override
    public void onStimulateSuccess() {
    }

    /**
     * 奖励视频广告播放完成时触发
     */
    @Override
    public void onVideoComplete() {

        VariableManager.INSTANCE.setMustWatchVideo(false);
        // With no activity there is nothing to post to, so the dialog is not dismissed from here.
        if (dialog.mActivity != null) {
            dialog.mActivity.runOnUiThread(new VideoCompleteTask(this));
        }

        dialog.videoPlaying = false;
    }

    /**
     * 奖励视频广告暂停时触发
     */
    @Override
    public void onVideoPause() {

    }

    /**
     * 奖励视频广告播放开始时触发
     */
    @Override
    public void onVideoStart() {
        dialog.videoPlaying = true;
    }

}
