/*
 * Reacts to a reward-video ad's lifecycle for the mission center: it shows the video as soon as it
 * loads, and when a video completes it picks a reward step, raises the watch counters, reports the
 * view through RecordRepository and then updates the fragment's progress. Which counter drives the
 * step and the progress depends on the user's newcomer state: the fragment's watchedCount while
 * newcomer withdrawal is set, the not-withdrawn video count once the newcomer task is done, and
 * the newcomer task's video process otherwise. Progress is shown in groups of four, with 8 meaning
 * both groups are done.
 */
package com.ixtetro.ttqian.task;

import android.util.Log;

import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class MissionRewardVideoListener implements MimoRewardVideoListener {

    final MissionCenterFragment fragment;
    /**
     * Used here only for logging readiness and video status; showing the video goes through the
     * fragment's worker instead.
     */
    private IRewardVideoAdWorker adWorker;

    public MissionRewardVideoListener(MissionCenterFragment fragment, IRewardVideoAdWorker adWorker) {
        this.fragment = fragment;
        this.adWorker = adWorker;
    }

    @Override
    public void onAdClick() {
        Log.e("MissionCenterFragment", "onAdClick: ");
    }

    @Override
    public void onAdDismissed() {
        Log.e("MissionCenterFragment", "onAdDismissed: ");
    }

    @Override
    public void onAdFailed(String error) {
        Log.e("MissionCenterFragment", "onAdFailed: " + error);
    }


    @Override
    public void onAdLoaded(int i) {
        try {
            // Plays the video right after it loads, through the fragment's own worker; any
            // exception from show is printed and swallowed so the load is still logged.
            fragment.rewardVideoWorker.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
        Log.e("MissionCenterFragment", "onAdLoaded: " + adWorker.isReady() + " size:" + i);

    }

    @Override
    public void onAdPresent() {
        Log.e("MissionCenterFragment", "onAdPresent: " + adWorker.isReady());
    }

    @Override
    public void onStimulateSuccess() {
        Log.e("MissionCenterFragment", "onStimulateSuccess: ");
    }

    @Override
    public void onVideoComplete() {

        // Clears the fragment's flag marking a video as requested, now that this one has finished.
        fragment.videoRequested = false;

        // rewardStep is 1 only for the video that closes a group of four: each branch reads its
        // counter before it is raised, so 3 or 7 means this is the 4th or 8th video. For example
        // watchedCount 3 gives step 1, and the response later raises it to 4.
        if (VariableManager.INSTANCE.isNewcomerWithdraw()) {
            if (fragment.watchedCount == 3 || fragment.watchedCount == 7)
                fragment.rewardStep = 1;
            else
                fragment.rewardStep = 0;
        } else if (VariableManager.INSTANCE.isNewcomerTaskDone()) {
            if (VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() == 3 || VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() == 7)
                fragment.rewardStep = 1;
            else
                fragment.rewardStep = 0;
        } else {
            if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 3 || VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 7) {
                fragment.rewardStep = 1;
            } else {
                fragment.rewardStep = 0;
            }
        }
        // Both counters rise here, once a video, before the request is sent, whichever branch ran
        // above; the response only reads them.
        VariableManager.INSTANCE.setVarWatchVideoNotWithdraw(VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() + 1);
        VariableManager.INSTANCE.setWatchedXMVideoNum(VariableManager.INSTANCE.getWatchedXMVideoNum() + 1);

        // The record call carries the user id, the constants 2 and 0 as they stand, and the step
        // chosen above; only onNext acts, and errors are dropped, so a failed call leaves the
        // progress display unchanged.
        RecordRepository.getInstance().fetchRecords(new Observer() {

            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object response) {
                handleTaskResponse((ApiResponse) response);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
            }

            public void handleTaskResponse(ApiResponse apiResponse) {

                if (VariableManager.INSTANCE.isNewcomerWithdraw()) {


                    // In this branch the fragment's counter rises only once the response arrives,
                    // unlike the stored counters raised before the request.
                    fragment.watchedCount += 1;

                    if (fragment.watchedCount == 4) {
                        StatisticsUtils.onEventWithParam(" 任务模块", "看视频", "点击：观看1组，不间断", "成功");
                    }

                    if (fragment.watchedCount == 0) {
                        fragment.showProgress(0);

                        fragment.watchedCount = 0;

                        return;
                    } else if (fragment.watchedCount > 0 && fragment.watchedCount <= 4) {
                        StatisticsUtils.onEventWithParam(" 任务模块", "看视频", "点击：观看" + fragment.watchedCount, "成功");

                        fragment.showProgress(fragment.watchedCount);
                    } else if (fragment.watchedCount > 4 && fragment.watchedCount < 8) {

                        fragment.showProgress(fragment.watchedCount - 4);

                    } else if (fragment.watchedCount == 8) {

                        // At 8 both groups are done: full progress is shown and the counter resets
                        // to 0 for the next round.
                        StatisticsUtils.onEventWithValue(" 任务模块", "看视频", "我已观看完毕");

                        fragment.showProgress(8);

                        fragment.watchedCount = 0;

                        return;
                    }

                } else if (VariableManager.INSTANCE.isNewcomerTaskDone()) {

                    // Reads the value already raised before the request, so the first video of a
                    // round shows as 1.
                    final int watchVideo = VariableManager.INSTANCE.getVarWatchVideoNotWithdraw();

                    if (watchVideo <= 4) {
                        fragment.showProgress(VariableManager.INSTANCE.getVarWatchVideoNotWithdraw());

                    } else if (watchVideo > 4 && watchVideo < 8) {

                        fragment.showProgress(VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() - 4);

                    } else if (watchVideo == 8) {

                        fragment.showProgress(8);
                    }

                } else {

                    // The newcomer video process is raised here, after the response, and capped at
                    // the task total so extra videos never push it past the goal.
                    if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() < VariableManager.INSTANCE.getNewcomerTaskViewVideoTotal())
                        VariableManager.INSTANCE.setNewcomerTaskViewVideoProcess(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() + 1);

                    // progress is shown in groups of four videos

                    if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() <= 4) {

                        fragment.showProgress(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess());

                    } else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() > 4 && VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() < 8) {

                        fragment.showProgress(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() - 4);

                    } else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 8) {

                        StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "任务-观看视频", "完成");

                        fragment.showProgress(8);
                    }
                }
            }
        }, VariableManager.INSTANCE.getUserInfo().getId(), 2, fragment.rewardStep, 0);

        Log.e("MissionCenterFragment", "onVideoComplete: " + adWorker.getVideoStatus());
    }

    @Override
    public void onVideoPause() {
        Log.e("MissionCenterFragment", "onVideoPause: " + adWorker.getVideoStatus());
    }

    @Override
    public void onVideoStart() {

        // Counted as a successful fetch when playback starts, before any reward logic runs on
        // completion.
        StatisticsUtils.onEventWithParam("任务模块", "看视频", "视频拉取", "成功");

        Log.e("MissionCenterFragment", "onVideoStart: " + adWorker.getVideoStatus());

    }
}
