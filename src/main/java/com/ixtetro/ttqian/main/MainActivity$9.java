/*
 * Handles the video-progress dialog: close only dismisses it. confirm also dismisses it and logs a
 * click, then picks a path from activity.videoWatchCount. On most paths it adds getNewcomerEachPer
 * to the newcomer progress before it starts a reward video or processes the invite code.
 */
package com.ixtetro.ttqian.main;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.RomTypeDetector;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.VideoTaskDialogListener;

class MainActivity$9 implements VideoTaskDialogListener {

    final MainActivity activity;

    MainActivity$9(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void close() {
        if (activity.videoProgressDialog != null && activity.videoProgressDialog.isShowing()) {
            activity.videoProgressDialog.dismiss();
        }
    }

    @Override
    public void confirm() {
        if (activity.videoProgressDialog != null && activity.videoProgressDialog.isShowing()) {
            activity.videoProgressDialog.dismiss();
        }
        StatisticsUtils.onEventWithParam("首页模块", "激活新人红包", "任务弹窗-观看视频", "点击：观看视频");
        // Counts 1 to 4 take the else branch. At 0 or 5 and above, 8 completes the task and 0 adds
        // progress, while every other value (5 to 7, or 9 and up) returns without playing a video.
        if (activity.videoWatchCount == 0 || activity.videoWatchCount >= 5) {
            if (activity.videoWatchCount == 8) {
                StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "任务弹窗-观看视频", "完成此任务");
                VariableManager.INSTANCE.setNewcomerProgress(VariableManager.INSTANCE.getNewcomerProgress() + VariableManager.INSTANCE.getNewcomerEachPer());
                activity.processInviteCode();
                return;
            } else if (activity.videoWatchCount == 0) {
                VariableManager.INSTANCE.setNewcomerProgress(VariableManager.INSTANCE.getNewcomerProgress() + VariableManager.INSTANCE.getNewcomerEachPer());
                // playRewardVideo gets 1 only when detectRomType returns 0, and otherwise falls
                // through to 0. For example, a count of 0 with a ROM type of 2 adds progress and
                // then calls playRewardVideo(0).
                if (RomTypeDetector.detectRomType() == 0) {
                    activity.playRewardVideo(1);
                    return;
                }
            } else {
                return;
            }
        } else {
            VariableManager.INSTANCE.setNewcomerProgress(VariableManager.INSTANCE.getNewcomerProgress() + VariableManager.INSTANCE.getNewcomerEachPer());
            if (RomTypeDetector.detectRomType() == 0) {
                activity.playRewardVideo(1);
                return;
            }
        }
        activity.playRewardVideo(0);
    }
}
