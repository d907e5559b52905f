/*
 * Click handler for the big ball. It resets the sand progress to zero, cancels a running gold
 * animation, clears progressRequested and the stored last view-news time, then picks a video
 * progress step to show. The step comes from the first matching counter: videoRetryCount for a
 * newcomer withdraw, the watch-video-not-withdraw count once the newcomer task is done, or
 * otherwise the newcomer task's view-video process. Counts 5 to 7 are reduced by 4, so the shown
 * value stays within 0 to 4 except where 8 is passed through.
 */
package com.ixtetro.ttqian.webact;

import android.view.View;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;

class WebBrowserWithTitleForOuterWebActivity$2
    implements android.view.View.OnClickListener {

    WebBrowserWithTitleForOuterWebActivity$2( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }

    public void onClick(View view)
    {
        StatisticsUtils.onEventWithValue("首页模块", "大球", "点击");
        activity.lastProgress = 0;
        activity.mSandGetProgressView.setProgress(0);
        if (activity.goldAnimator != null && activity.goldAnimator.isRunning())
        {
            // Listeners are removed first so that cancel does not deliver cancel and end callbacks
            // to them.
            activity.goldAnimator.removeAllListeners();
            activity.goldAnimator.cancel();
        }
        activity.progressRequested = false;
        VariableManager.INSTANCE.setLastViewNewsTime(0);
        if (VariableManager.INSTANCE.isNewcomerWithdraw()) {
            // Example: a count of 3 shows 3 and 6 shows 2. A count of 0, 8 or more, or a negative
            // count shows 0 and resets the count to 0.
            if (activity.videoRetryCount == 0) {
                activity.showVideoProgress(0);
                activity.videoRetryCount = 0;
            } else if (activity.videoRetryCount > 0 && activity.videoRetryCount <= 4) {
                activity.showVideoProgress( activity.videoRetryCount);
            } else if (activity.videoRetryCount > 4 && activity.videoRetryCount < 8) {
                activity.showVideoProgress(activity.videoRetryCount - 4);
            } else {
                activity.showVideoProgress(0);
                activity.videoRetryCount = 0;
            }
        } else if (VariableManager.INSTANCE.isNewcomerTaskDone()) {
            // A count of at most 4 shows as is, 5 to 7 shows the count minus 4, and exactly 8
            // shows 8. Above 8 the click ends with nothing shown.
            if (VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() <= 4) {
                activity.showVideoProgress(VariableManager.INSTANCE.getVarWatchVideoNotWithdraw());
            } else if (VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() > 4 && VariableManager.INSTANCE.getVarWatchVideoNotWithdraw()  < 8) {
                activity.showVideoProgress(VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() - 4);
            } else if (VariableManager.INSTANCE.getVarWatchVideoNotWithdraw() == 8) {
                activity.showVideoProgress(8);
            } else {
                return;
            }
        } else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() >= VariableManager.INSTANCE.getNewcomerTaskViewVideoTotal()) {
            activity.showVideoProgress(0);
        } else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() <= 4) {
            activity.showVideoProgress(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess());
        } else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess()  > 4 && VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess()  < 8) {
            activity.showVideoProgress(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() - 4);
        } else if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 8) {
            // Reaching exactly 8 also logs the newcomer "watch video" task as completed.
            StatisticsUtils.onEventWithParam( " 首页模块", "激活新人红包", "任务-观看视频", "完成");
            activity.showVideoProgress(8);
        } else {
            return;
        }
    }
    final WebBrowserWithTitleForOuterWebActivity activity;
}
