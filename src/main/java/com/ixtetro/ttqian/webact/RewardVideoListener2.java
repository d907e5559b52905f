/*
 * Reacts to reward-video ad events for the outer web activity, mostly by logging, and drives the
 * task-progress flow when a video completes. On completion it resets the activity's sand and gold
 * state, then asks RecordRepository to record the view. On a 10000 response it advances one of
 * three counters, chosen by the user's newcomer stage, and shows progress on the activity. The
 * listener reads and writes the activity's fields directly, so those fields are state shared with
 * the activity.
 */
package com.ixtetro.ttqian.webact;

import android.util.Log;
import android.view.View;

import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RewardVideoListener2 implements MimoRewardVideoListener {
    /**
     * Shared with the activity: onVideoComplete writes its flags, counters and views directly.
     */
    final WebBrowserWithTitleForOuterWebActivity activity;
    /**
     * Used here only to log readiness and status.
     */
    private IRewardVideoAdWorker rewardVideoWorker;

    public RewardVideoListener2(WebBrowserWithTitleForOuterWebActivity activity, IRewardVideoAdWorker rewardVideoWorker) {
      this.activity = activity;
        this.rewardVideoWorker = rewardVideoWorker;
    }

    @Override
    public void onAdClick() {
        Log.e("WebBrowserWithTitle", "onAdClick: ");
    }

    @Override
    public void onAdDismissed() {
        Log.e("WebBrowserWithTitle", "onAdDismissed: ");
    }

    @Override
    public void onAdFailed(String s) {
        Log.e("WebBrowserWithTitle", "onAdFailed: " + s);
    }

    @Override
    public void onAdLoaded(int i) {
        try {
            // Shows the activity's own worker field, not the stored one. Any exception from show
            // is printed, and the load log below still runs.
            activity.rewardVideoAdWorker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }

        Log.e("WebBrowserWithTitle", "onAdLoaded: " + rewardVideoWorker.isReady() + " size:" + i);
    }

    @Override
    public void onAdPresent() {
        Log.e("WebBrowserWithTitle", "onAdPresent: " + rewardVideoWorker.isReady());

    }

    @Override
    public void onStimulateSuccess() {
        Log.e("WebBrowserWithTitle", "onStimulateSuccess: ");
    }

    @Override
    public void onVideoComplete() {
        // Clears request flags, progress and the last-view time so the next sand cycle starts from
        // zero.
        activity.goldSandsRequested = false;
        activity.scrollTipsEnabled = false;
        VariableManager.INSTANCE.setMustWatchVideo(false);
        activity.hideBigSand();
        activity.lastProgress = 0;
        activity.progressRequested = false;
        activity.mSandGetProgressView.setProgress(0);
        VariableManager.INSTANCE.setLastViewNewsTime(0);
        if (activity.goldAnimator != null && activity.goldAnimator.isRunning()) {
            // Listeners are removed before cancel, so the animator's end callbacks do not run on
            // this reset.
            activity.goldAnimator.removeAllListeners();
            activity.goldAnimator.cancel();
        }
        activity.videoRequested = false;
        activity.mSandProgressLayout.setVisibility(View.GONE);
        // Becomes 1 when the stage's counter stands at 3 or 7 before this video is counted. For
        // example, videoRetryCount 3 gives 1, flagging the video that brings the count to 4. It is
        // stored on the activity and passed to fetchRecords.
        int unusedCounter = 0;
        if (VariableManager.INSTANCE.isNewcomerWithdraw()) {
            if (activity.videoRetryCount == 3 || activity.videoRetryCount == 7) {
                unusedCounter = 1;
            }
        } else if (VariableManager.INSTANCE.isNewcomerTaskDone()) {
            if (VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() == 3 || VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() == 7) {
                unusedCounter = 1;
            }
        } else {
            if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 3 || VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 7) {
                unusedCounter = 1;
            }
        }
        activity.unusedCounter = unusedCounter;
        // Counted for every completed video, whatever the server later returns.
        VariableManager.INSTANCE.setWatchedXMVideoNum(VariableManager.INSTANCE.getWatchedXMVideoNum()+1);
        RecordRepository.getInstance().fetchRecords(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                ApiResponse response = (ApiResponse) o;
                // Only errcode 10000 advances a counter or shows progress; any other response is
                // ignored.
                if (response.getErrcode() == 10000) {
                    VariableManager.INSTANCE.setMustWatchVideo(false);
                    int showProgress;
                    if (VariableManager.INSTANCE.isNewcomerWithdraw()) {
                        // Logged with the count before the increment just below.
                        StatisticsUtils.onEventWithParam("任务模块", "看视频", "点击：观看" + activity.videoRetryCount, "成功");
                        activity.videoRetryCount++;
                        if (activity.videoRetryCount == 4) {
                            StatisticsUtils.onEventWithParam(" 任务模块", "看视频", "点击：观看1组，不间断", "成功");
                        }
                        // Holds only if the count was -1 before the increment.
                        if (activity.videoRetryCount == 0) {
                            activity.showVideoProgress(0);
                            activity.videoRetryCount = 0;

                            return;
                        } else if (activity.videoRetryCount > 0 && activity.videoRetryCount <= 4) {
                            StatisticsUtils.onEventWithParam(" 任务模块", "看视频", "点击：观看" + activity.videoRetryCount, "成功");
                            showProgress = activity.videoRetryCount;

                        } else if (activity.videoRetryCount > 4 && activity.videoRetryCount < 8) {
                            showProgress = activity.videoRetryCount - 4;


                        } else if (activity.videoRetryCount == 8) {
                            StatisticsUtils.onEventWithValue(" 任务模块", "看视频", "点击：我已观看完毕");
                            activity.showVideoProgress(0);
                            activity.videoRetryCount = 0;

                            return;
                        } else {
                            return;
                        }
                    } else {
                        // Uses the persisted counter with the same mapping. At 8 it shows 8 and,
                        // unlike the branch above, does not reset the counter.
                        if (VariableManager.INSTANCE.isNewcomerTaskDone()) {
                            VariableManager.INSTANCE.setVarWatchVideoNotWithdraw(VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() + 1);

                            if (VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() <= 4) {
                                showProgress = VariableManager.INSTANCE.getVarWatchVideoNotWithdraw();
                            } else if (VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() > 4 && VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() < 8) {
                                showProgress = VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() - 4;
                            } else if (VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() == 8) {
                                activity.showVideoProgress(8);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            // The counter only grows while below the task total, so if the total
                            // is under 8 the case for 8 is never reached.
                            if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() < VariableManager.INSTANCE.getNewcomerTaskViewVideoTotal()) {
                                VariableManager.INSTANCE.setNewcomerTaskViewVideoProcess(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() + 1);
                            }
                            if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() <= 4) {
                                showProgress = VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess();

                            } else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() > 4 && VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() < 8) {
                                showProgress = (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() - 4);


                            } else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 8) {
                                StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "任务-观看视频", "完成");
                                activity.showVideoProgress(8);
                                return;
                            } else {
                                return;
                            }
                        }
                    }

                    // For counts 1 to 7 this is 1 to 4, so the progress view runs through groups
                    // of four.
                    activity.showVideoProgress(showProgress);
                }
            }

            @Override
            public void onError(Throwable e) {
                // Only a failure stat is logged; no counter changes.
                StatisticsUtils.onEventWithParam("任务模块", "看视频", "点击：观看" + activity.videoRetryCount, "失败");
            }

            @Override
            public void onComplete() {

            }
        }, VariableManager.INSTANCE.getUserInfo().getId(), 2, unusedCounter,1);

        Log.e("WebBrowserWithTitle", "onVideoComplete: " + rewardVideoWorker.getVideoStatus());
    }

    @Override
    public void onVideoPause() {
        Log.e("WebBrowserWithTitle", "onVideoPause: " + rewardVideoWorker.getVideoStatus());
    }

    @Override
    public void onVideoStart() {
        StatisticsUtils.onEventWithParam("任务模块", "看视频", "视频拉取", "成功");
        Log.e("WebBrowserWithTitle", "onVideoStart: " + rewardVideoWorker.getVideoStatus());
    }
}
