/*
 * Reacts to reward video ad events for MainActivity: most callbacks only log, pull success and
 * failure go to statistics, and a loaded ad is shown at once. When a video finishes, the watched
 * count grows, flags on the activity are set and records are fetched from the server. The reply
 * advances the newcomer video task and updates the progress the activity shows. All this state
 * lives in VariableManager and in fields of the activity.
 */
package com.ixtetro.ttqian.main;

import android.util.Log;

import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RewardVideoListener implements MimoRewardVideoListener {
    final MainActivity activity;
    /**
     * Used only for status values in log lines, while showing goes through the activity's worker.
     */
    private IRewardVideoAdWorker videoAd;

    public RewardVideoListener(MainActivity mainActivity,IRewardVideoAdWorker iRewardVideoAdWorker) {
        this.activity = mainActivity;
        this.videoAd = iRewardVideoAdWorker;
    }

    @Override // com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener
    public void onAdClick() {
        Log.e("MainActivity", "onAdClick: ");
    }

    @Override // com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener
    public void onAdDismissed() {
        Log.e("MainActivity", "onAdDismissed: ");
    }

    @Override // com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener
    public void onAdFailed(String str) {
        // Same event path as onVideoStart but with a different last value, so pull success and
        // failure are counted apart.
        StatisticsUtils.onEventWithParam("任务模块", "看视频", "视频拉取", "失败");
        Log.e("MainActivity", "onAdFailed: " + str);
    }

    @Override // com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener
    public void onAdLoaded(int i) {
        try {
            // Showing as soon as loading ends needs no separate step, and any exception from the
            // SDK is printed and otherwise ignored.
            this.activity.rewardVideoWorker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("MainActivity", "onAdLoaded: " + this.videoAd.isReady() + " size:" + i);
    }

    @Override // com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener
    public void onAdPresent() {
        Log.e("MainActivity", "onAdPresent: " + this.videoAd.isReady());
    }

    @Override // com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener
    public void onStimulateSuccess() {
        Log.e("MainActivity", "onStimulateSuccess: ");
    }

    @Override // com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener
    public void onVideoComplete() {
        activity.videoTaskStarted = false;
        // The counter is read below as an argument to fetchRecords, so it must be set first. It is
        // 1 only when newcomer progress before this video is 3 or 7.
        if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 3 ||
                VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 7) {
            activity.unusedCounter = 1;
        } else {
            activity.unusedCounter = 0;
        }
        // The watched count is raised before the server replies, so it grows even when the fetch
        // fails.
        VariableManager.INSTANCE.setWatchedXMVideoNum(VariableManager.INSTANCE.getWatchedXMVideoNum() + 1);
        RecordRepository.getInstance().fetchRecords(new Observer() {
            @Override
            public void onSubscribe(Disposable disposable) {

            }

            @Override
            public void onNext(Object obj) {
                // Only onNext does work, and errors are dropped, so a failed fetch leaves newcomer
                // progress unchanged.
                handleRewardResult((ApiResponse) obj);
            }

            @Override
            public void onError(Throwable th) {

            }

            @Override
            public void onComplete() {

            }

            public void handleRewardResult(ApiResponse apiResponse) {
                // Progress stops at the total, so later completions do not push it past the end.
                if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() < VariableManager.INSTANCE.getNewcomerTaskViewVideoTotal()) {
                    VariableManager.INSTANCE.setNewcomerTaskViewVideoProcess(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() + 1);
                }
                // Steps 5-7 are shown as the first steps of a second round of four
                if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() <= 4) {
                    activity.showVideoProgress(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess());
                } else  if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() > 4 && VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() < 8) {
                    activity.showVideoProgress(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() - 4);
                } else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 8) {
                    activity.showVideoProgress(8);
                }
            }
        }, VariableManager.INSTANCE.getUserInfo().getId(), 2, activity.unusedCounter, 0);
        Log.e("MainActivity", "onVideoComplete: " + this.videoAd.getVideoStatus());
    }

    @Override // com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener
    public void onVideoPause() {
        Log.e("MainActivity", "onVideoPause: " + this.videoAd.getVideoStatus());
    }

    @Override // com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener
    public void onVideoStart() {
        StatisticsUtils.onEventWithParam("任务模块", "看视频", "视频拉取", "成功");
        Log.e("MainActivity", "onVideoStart: " + this.videoAd.getVideoStatus());
    }
}
