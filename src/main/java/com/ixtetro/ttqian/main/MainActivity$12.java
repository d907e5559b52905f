/*
 * Withdraw-dialog listener for MainActivity's taskRewardDialog, built with a task id. Both buttons
 * dismiss the dialog if it is showing. Confirm then picks an action from the activity's current
 * taskId field: record statistics, switch to the task tab, load ad rewards, show video progress,
 * open QuestionActivity, or start the request handled by MainActivity$12$1.
 */
package com.ixtetro.ttqian.main;

import android.content.Intent;
import android.util.Log;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.task.QuestionActivity;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.WithdrawDialogListener;

class MainActivity$12
        implements WithdrawDialogListener {

    final MainActivity activity;

    /**
     * Captured at construction but only written to the log in confirm; the switch reads
     * activity.taskId instead.
     */
    final int taskId;

    MainActivity$12(MainActivity mainactivity, int i) {
        activity = mainactivity;
        taskId = i;
    }

    @Override
    public void close() {
        if (activity.taskRewardDialog != null && activity.taskRewardDialog.isShowing())
            activity.taskRewardDialog.dismiss();
    }

    @Override
    public void confirm() {
        if (activity.taskRewardDialog != null && activity.taskRewardDialog.isShowing())
            activity.taskRewardDialog.dismiss();
        Log.e("MainActivity", (new StringBuilder("dialog confirm1: taskId=")).append(taskId).append("  ").append(activity.taskId).toString());
        // Values other than 0 to 5 fall out of the switch with no action.
        switch (activity.taskId) {
            case 3: // '\003'
                StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u7B7E\u5230", "\u70B9\u51FB");
                activity.showTaskTab();
                return;

            case 4: // '\004'
                StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u9886\u53D6\u795E\u79D8\u5B9D\u7BB1", "\u70B9\u51FB\uFF1A\u9886\u53D6");
                activity.loadAdRewards(1);
                return;

            case 5: // '\005'
                // The stored video count is mapped to a progress value: up to 4 passes unchanged,
                // 5 to 7 subtract 4 (6 gives 2), exactly 8 passes 8, and anything above 8 shows
                // nothing.
                if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() <= 4) {
                    activity.showVideoProgress(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess());
                    return;
                }
                if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() > 4 && VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() < 8) {
                    activity.showVideoProgress(VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() - 4);
                    return;
                }
                if (VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 8) {
                    activity.showVideoProgress(8);
                    return;
                }
                return;

            // Task 1 only records a statistics event; no screen or request follows.
            case 1: // '\001'
                StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u9605\u8BFB\u8D44\u8BAF", "\u70B9\u51FB");
                return;

            case 2: // '\002'
                StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u9886\u53D6\u8D5A\u94B1\u79D8\u7C4D", "\u70B9\u51FB");
                Intent intent = new Intent(activity, QuestionActivity.class);
                activity.startActivity(intent);
                return;

            case 0: // '\0'
                // getUserInfo() must be non-null here, or getId() throws NullPointerException.
                RecordRepository.getInstance().loadData(new MainActivity$12$1(this), VariableManager.INSTANCE.getUserInfo().getId());
                return;
        }
    }
}
