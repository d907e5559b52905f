/*
 * Listener for MainActivity's newcomerPacketDialog. Cancel dismisses it and records an event only
 * when it is showing. Confirm records an event, dismisses the dialog, then reads
 * activity.userCoupon: status 0 shows a task dialog for the first unfinished task and stores the
 * completion percentage in VariableManager, status 1 shows a full-progress dialog, and anything
 * else does nothing more.
 */
package com.ixtetro.ttqian.main;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.ConfirmCancelListener;

class MainActivity$13
        implements ConfirmCancelListener {

    final MainActivity activity;

    MainActivity$13(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void cancel() {
        if (activity.newcomerPacketDialog != null && activity.newcomerPacketDialog.isShowing()) {
            activity.newcomerPacketDialog.dismiss();
            StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u6E29\u99A8\u63D0\u793A\u5F39\u7A97", "\u70B9\u51FB\uFF1A\u53D6\u6D88");
        }
    }

    @Override
    public void confirm() {
        StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u6E29\u99A8\u63D0\u793A\u5F39\u7A97", "\u70B9\u51FB\uFF1A\u786E\u8BA4");
        if (activity.newcomerPacketDialog != null && activity.newcomerPacketDialog.isShowing())
            activity.newcomerPacketDialog.dismiss();
        // A null userCoupon skips every branch, so confirm then only records the event and
        // dismisses.
        if (activity.userCoupon != null && activity.userCoupon.getStatus() == 0) {
            int i = 0;
            do {
                // getTasks() must be non-null, or size() throws NullPointerException; an empty
                // list or one with every task finished ends the loop with no dialog and no stored
                // progress.
                if (i >= activity.userCoupon.getTasks().size())
                    break;
                // The first unfinished task decides which dialog is shown
                if (activity.userCoupon.getTasks().get(i).getAmount() > activity.userCoupon.getTasks().get(i).getCnt()) {
                    // A task is unfinished when amount exceeds cnt: with tasks {id 1, amount 3,
                    // cnt 3} and {id 2, amount 1, cnt 0}, the first is skipped and the second
                    // shows type 2 with a label ending (1/0).
                    if (activity.userCoupon.getTasks().get(i).getTask_id() == 1) {
                        activity.showTaskDialog(activity.calcCompletionPercent(activity.userCoupon.getTasks()), (new StringBuilder("\u5B8C\u6574\u9605\u8BFB")).append(activity.userCoupon.getTasks().get(i).getAmount()).append("\u6761\u8D44\u8BAF(").append(activity.userCoupon.getTasks().get(i).getAmount()).append("/").append(activity.userCoupon.getTasks().get(i).getCnt()).append(")").toString(), 1);
                    } else if (activity.userCoupon.getTasks().get(i).getTask_id() == 2) {
                        StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u9886\u53D6\u8D5A\u94B1\u79D8\u7C4D", "\u5C55\u793A");
                        activity.showTaskDialog(activity.calcCompletionPercent(activity.userCoupon.getTasks()), (new StringBuilder("\u9886\u53D6\u8D5A\u94B1\u79D8\u7C4D(")).append(activity.userCoupon.getTasks().get(i).getAmount()).append("/").append(activity.userCoupon.getTasks().get(i).getCnt()).append(")").toString(), 2);
                    } else if (activity.userCoupon.getTasks().get(i).getTask_id() == 3) {
                        StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u4EFB\u52A1\u5F39\u7A97-\u7B7E\u5230", "\u5C55\u793A");
                        activity.showTaskDialog(activity.calcCompletionPercent(activity.userCoupon.getTasks()), "\u9886\u53D6\u7B7E\u5230\u5956\u52B1", 3);
                    } else if (activity.userCoupon.getTasks().get(i).getTask_id() == 4) {
                        activity.showTaskDialog(activity.calcCompletionPercent(activity.userCoupon.getTasks()), (new StringBuilder("\u9886\u53D6\u795E\u79D8\u5B9D\u7BB1(")).append(activity.userCoupon.getTasks().get(i).getAmount()).append("/").append(activity.userCoupon.getTasks().get(i).getCnt()).append(")").toString(), 4);
                    } else if (activity.userCoupon.getTasks().get(i).getTask_id() == 5) {
                        // Task 5 picks between two fixed labels by cnt alone: below 5 uses the one
                        // ending (2/0), otherwise the one ending (2/1).
                        if (activity.userCoupon.getTasks().get(i).getCnt() < 5) {
                            activity.showTaskDialog(activity.calcCompletionPercent(activity.userCoupon.getTasks()), "\u89C2\u770B\u77ED\u89C6\u98912\u7EC4(2/0)", 5);
                        } else {
                            activity.showTaskDialog(activity.calcCompletionPercent(activity.userCoupon.getTasks()), "\u89C2\u770B\u77ED\u89C6\u98912\u7EC4(2/1)", 5);
                        }
                    }
                    // Reached for any unfinished task, even one whose task_id is not 1 to 5, so
                    // progress is stored although no dialog was shown.
                    VariableManager.INSTANCE.setNewcomerProgress(activity.calcCompletionPercent(activity.userCoupon.getTasks()));
                    break;
                }
                i++;
            } while (true);
        } else if (activity.userCoupon != null && activity.userCoupon.getStatus() == 1) {
            // Status 1 shows the dialog at 100 percent with an empty label and type 0.
            activity.showTaskDialog(100, "", 0);
        } else if (activity.userCoupon != null) {
            // Any other status reads getStatus and discards the result, so nothing happens.
            activity.userCoupon.getStatus();
        }
    }
}
