/*
 * Reacts to a rewarded video ad for MallBrowserActivity through the SDK's MimoRewardVideoListener.
 * Most callbacks only log, while onAdLoaded shows the ad. onVideoComplete fetches records from
 * RecordRepository, and on a reply with errcode 10000 it advances a progress display on the
 * activity. The count behind that display is either the activity's pendingCount or the newcomer
 * video-task counter in VariableManager, chosen by the user's newcomer state, and it is wrapped
 * into a short cycle before updateProgress.
 */
package com.ixtetro.ttqian.webact;

import android.util.Log;

import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.account.VariableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class RewardVideoListener implements MimoRewardVideoListener {
    final MallBrowserActivity activity;
    /**
     * Used here only to log readiness and video status; the ad shown in onAdLoaded is the
     * activity's own rewardVideoWorker.
     */
    private IRewardVideoAdWorker adWorker;

    public RewardVideoListener(MallBrowserActivity activity, IRewardVideoAdWorker adWorker) {
        this.activity= activity;
        this.adWorker = adWorker;
    }

    @Override
    public void onAdClick() {
        Log.e("MallBrowserActivity","onAdClick: ");
    }

    @Override
    public void onAdDismissed() {
        Log.e("MallBrowserActivity","onAdDismissed: ");
    }

    @Override
    public void onAdFailed(String s) {
        Log.e("MallBrowserActivity","onAdFailed: "+s);
    }

    @Override
    public void onAdLoaded(int i) {
        // show is called on activity.rewardVideoWorker, not on adWorker; any exception is printed
        // and the method still logs.
        try{
            activity.rewardVideoWorker.show();
        }catch (Exception e){
            e.printStackTrace();
        }

        Log.e("MallBrowserActivity","onAdLoaded: "+adWorker.isReady()+ " size:"+i);

    }

    @Override
    public void onAdPresent() {
        Log.e("MallBrowserActivity","onAdPresent: "+adWorker.isReady());

    }

    @Override
    public void onStimulateSuccess() {
        Log.e("MallBrowserActivity","onStimulateSuccess: ");

    }

    @Override
    public void onVideoComplete() {
        // The reply comes back on this Observer; onSubscribe, onComplete and onError are empty, so
        // a failed fetch leaves the progress as it was.
        RecordRepository.getInstance().fetchRecords(new Observer() {
            @Override
            public void onNext(Object o) {
                handleResponse((ApiResponse) o);
            }

            @Override
            public void onSubscribe(Disposable d) {

            }

            public void handleResponse(ApiResponse response) {
                // Progress moves only when errcode equals 10000; any other reply is ignored.
                if (response.getErrcode() == 10000) {
                    if (VariableManager.INSTANCE.isNewcomerWithdraw()){
                        // After the increment the counter maps as follows: 1 to 3 show as is, 4 to
                        // 7 show minus 4 (6 shows 2), and 8 or more resets to 0 and shows 0.
                        activity.pendingCount++;
                        if(activity.pendingCount == 0) {
                            activity.updateProgress(0);
                            activity.pendingCount = 0;
                        }else if(activity.pendingCount > 0 && activity.pendingCount < 4 ){
                            activity.updateProgress(activity.pendingCount);
                        }else if(activity.pendingCount >=4 && activity.pendingCount < 8){
                            activity.updateProgress(activity.pendingCount - 4);
                        }else{
                            activity.updateProgress(0);
                            activity.pendingCount = 0;
                        }

                    }else if (!VariableManager.INSTANCE.isNewcomerTaskDone()){
                        //新手任务未完成：看视频进度加一，再按进度更新
                        if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() < VariableManager.INSTANCE.getNewcomerTaskViewVideoTotal()){
                            // Incremented only while below the task total, so this path does not
                            // push the counter past getNewcomerTaskViewVideoTotal.
                            VariableManager.INSTANCE.setNewcomerTaskViewVideoProcess(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() + 1 );
                        }

                        // Display mapping for the newcomer counter: up to 4 shows as is, 5 to 7
                        // shows minus 4 (6 shows 2), exactly 8 shows 8, and any value above 8
                        // leaves the display unchanged.
                        if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() <=4){
                            activity.updateProgress(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess());
                        }else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() > 4 && VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() < 8){
                            activity.updateProgress(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() - 4);
                        }else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 8){
                            activity.updateProgress(8);
                        }

                    }else{
                        // Same cycle as the newcomer-withdraw branch, applied once the newcomer
                        // task is done.
                        activity.pendingCount++;
                        if(activity.pendingCount == 0) {
                            activity.updateProgress(0);
                            activity.pendingCount = 0;
                        }else if(activity.pendingCount > 0 && activity.pendingCount < 4 ){
                            activity.updateProgress(activity.pendingCount);
                        }else if(activity.pendingCount >=4 && activity.pendingCount < 8){
                            activity.updateProgress(activity.pendingCount - 4);
                        }else{
                            activity.updateProgress(0);
                            activity.pendingCount = 0;
                        }
                    }

                }
            }
            @Override
            public void onComplete() {

            }

            @Override
            public void onError(Throwable e) {
            }
        }, VariableManager.INSTANCE.getUserInfo().getId(), 2, 0, 0);


        Log.e("MallBrowserActivity","onVideoComplete: "+adWorker.getVideoStatus());

    }

    @Override
    public void onVideoPause() {
        Log.e("MallBrowserActivity","onVideoPause: "+adWorker.getVideoStatus());

    }

    @Override
    public void onVideoStart() {
        // Counts each video start as a successful fetch in the task-module statistics event.
        StatisticsUtils.onEventWithParam("任务模块", "看视频", "视频拉取", "成功");
        Log.e("MallBrowserActivity","onVideoStart: "+adWorker.getVideoStatus());

    }
}
