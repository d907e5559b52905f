/*
 * Handles the reply to a newcomer-status request. On success code 10000 it parses an InviteInfo
 * into the activity's userCoupon field and branches on its status. Status 0 copies unfinished task
 * totals and counts into VariableManager and may show a task or login dialog. Status 1 prepares a
 * cash reward dialog or popup, and status 2 only marks the newcomer task done. Codes 21065, 21066
 * and any other code set the newcomer flags to true. Each reply that reaches handleNewcomerStatus
 * without throwing ends by sending an Event with code 1030.
 */
package com.ixtetro.ttqian.main;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.text.TextUtils;
import android.util.Log;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.InviteInfo;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.StatisticsUtils;

class MainActivity$17 implements Observer {
    final MainActivity activity;

    MainActivity$17(MainActivity this$0) {
        this.activity = this$0;
    }


    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object response) {
        // The cast assumes the observable emits ApiResponse objects; any other type throws
        // ClassCastException here.
        handleNewcomerStatus((ApiResponse) response);
    }

    @Override
    public void onError(Throwable e) {
        // A failed request is only logged, so no VariableManager flag changes and no 1030 event is
        // sent.
        Log.e("getNewcomerStatus", "onError: " + e.getMessage());
    }

    @Override
    public void onComplete() {

    }

    public void handleNewcomerStatus(ApiResponse response) {
        if (response.getErrcode() == 10000) {
            // Stored on the activity so the branches below, and the activity's own methods, read
            // the same parsed object.
            activity.userCoupon = response.getData(InviteInfo.class);
            if (activity.userCoupon.getStatus() == 0) {
                //进行新人操作
                if (!TextUtils.isEmpty(activity.userCoupon.getInviter())) {
                    // TextUtils.isEmpty is true for both null and empty, so an inviter-less reply
                    // skips both this statistics event and setInviter.
                    StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "登陆", "Id绑定成功");
                    VariableManager.INSTANCE.setInviter(activity.userCoupon.getInviter());
                }
                // All three flags are reset to false before the loop, so a status-0 reply always
                // reopens the newcomer state even if an earlier reply had closed it.
                VariableManager.INSTANCE.setNewcomerTaskDone(false);
                VariableManager.INSTANCE.setFirstWithdraw(false);
                VariableManager.INSTANCE.setNewcomerWithdraw(false);
                for (int i = 0; i < activity.userCoupon.getTasks().size(); i++) {
                    // A task's numbers are copied only while amount exceeds cnt. For example,
                    // amount 3 and cnt 1 stores total 3 and progress 1, while amount 3 and cnt 3
                    // leaves the stored values untouched.
                    if (activity.userCoupon.getTasks().get(i).getTask_id() == 1 
                            && activity.userCoupon.getTasks().get(i).getAmount() > activity.userCoupon.getTasks().get(i).getCnt()) {
                        VariableManager.INSTANCE.setNewcomerTaskViewNewsTotal(activity.userCoupon.getTasks().get(i).getAmount());
                        VariableManager.INSTANCE.setNewcomerTaskViewNewsProcess(activity.userCoupon.getTasks().get(i).getCnt());
                    }
                    if (activity.userCoupon.getTasks().get(i).getTask_id() == 2 
                            && activity.userCoupon.getTasks().get(i).getAmount() > activity.userCoupon.getTasks().get(i).getCnt()) {
                        VariableManager.INSTANCE.setNewcomerTaskQuestionsTotal(activity.userCoupon.getTasks().get(i).getAmount());
                        VariableManager.INSTANCE.setNewcomerTaskQuestionsProcess(activity.userCoupon.getTasks().get(i).getCnt());
                    }
                    if (activity.userCoupon.getTasks().get(i).getTask_id() == 3 
                            && activity.userCoupon.getTasks().get(i).getAmount() > activity.userCoupon.getTasks().get(i).getCnt()) {
                        VariableManager.INSTANCE.setNewcomerTaskSignTotal(activity.userCoupon.getTasks().get(i).getAmount());
                        VariableManager.INSTANCE.setNewcomerTaskSignProcess(activity.userCoupon.getTasks().get(i).getCnt());
                    }
                    if (activity.userCoupon.getTasks().get(i).getTask_id() == 4 
                            && activity.userCoupon.getTasks().get(i).getAmount() > activity.userCoupon.getTasks().get(i).getCnt()) {
                        VariableManager.INSTANCE.setNewcomerTaskOpenBoxTotal(activity.userCoupon.getTasks().get(i).getAmount());
                        VariableManager.INSTANCE.setNewcomerTaskOpenBoxProcess(activity.userCoupon.getTasks().get(i).getCnt());
                    }
                    if (activity.userCoupon.getTasks().get(i).getTask_id() == 5 
                            && activity.userCoupon.getTasks().get(i).getAmount() > activity.userCoupon.getTasks().get(i).getCnt()) {
                        VariableManager.INSTANCE.setNewcomerTaskViewVideoTotal(activity.userCoupon.getTasks().get(i).getAmount());
                        VariableManager.INSTANCE.setNewcomerTaskViewVideoProcess(activity.userCoupon.getTasks().get(i).getCnt());
                    }
                    // This branch saves progress without breaking, so every later task's total and
                    // count are still stored; showLoginDialog shows the dialog only once.
                    if (activity.calcCompletionPercent(activity.userCoupon.getTasks()) == 0 && VariableManager.INSTANCE.isNewcomerFirst()) {
                        activity.showLoginDialog();
                        // Reaching this line means calcCompletionPercent returned 0, so the
                        // progress saved here is 0.
                        VariableManager.INSTANCE.setNewcomerProgress(activity.calcCompletionPercent(activity.userCoupon.getTasks()));
                    } else if (activity.userCoupon.getTasks().get(i).getAmount() > activity.userCoupon.getTasks().get(i).getCnt()) {
                        if (activity.userCoupon.getTasks().get(i).getTask_id() == 3) {
                            activity.showTaskDialog(
                                    activity.calcCompletionPercent(activity.userCoupon.getTasks())
                                    , "领取签到奖励", 3);
                        } else if (activity.userCoupon.getTasks().get(i).getTask_id() == 2) {
                            // The label puts amount before cnt, so amount 3 and cnt 1 reads
                            // "(3/1)".
                            activity.showTaskDialog(
                                    activity.calcCompletionPercent(activity.userCoupon.getTasks()),
                                    "领取赚钱秘籍" + "("
                                            + activity.userCoupon.getTasks().get(i).getAmount() + "/"
                                            + activity.userCoupon.getTasks().get(i).getCnt() + ")",
                                    2);
                        } else if (activity.userCoupon.getTasks().get(i).getTask_id() == 4) {
                            activity.showTaskDialog(
                                    activity.calcCompletionPercent(activity.userCoupon.getTasks()),
                                    "领取神秘宝箱" + "("
                                            + activity.userCoupon.getTasks().get(i).getAmount() + "/"
                                            + activity.userCoupon.getTasks().get(i).getCnt() + ")",
                                    4);
                        } else if (activity.userCoupon.getTasks().get(i).getTask_id() == 5) {
                            // For task 5 the label is fixed by cnt range: below 5, or 5 through 7.
                            // At 8 or more no dialog is shown, yet the code still saves progress
                            // and breaks.
                            if (activity.userCoupon.getTasks().get(i).getCnt() < 5) {
                                StatisticsUtils.onEventWithValue("任务模块", "看视频", "from：新人任务激活任务");
                                activity.showTaskDialog(
                                        activity.calcCompletionPercent(activity.userCoupon.getTasks()),
                                        "观看短视频2组(2/0)",
                                        5);
                            } else if (activity.userCoupon.getTasks().get(i).getCnt() >= 5 && activity.userCoupon.getTasks().get(i).getCnt() < 8) {
                                StatisticsUtils.onEventWithValue("任务模块", "看视频", "from：新人任务激活任务");
                                activity.showTaskDialog(
                                        activity.calcCompletionPercent(activity.userCoupon.getTasks()),
                                        "观看短视频2组(2/1)",
                                        5);
                            } else {
                                if (activity.userCoupon.getTasks().get(i).getCnt() >= 8) {
                                    //完成
                                }
                            }
                        } else if (activity.userCoupon.getTasks().get(i).getTask_id() == 1) {
                            // Amount appears twice, once inside the sentence and once as the first
                            // number of the bracket.
                            activity.showTaskDialog(
                                    activity.calcCompletionPercent(activity.userCoupon.getTasks()),
                                    "完整阅读" + activity.userCoupon.getTasks().get(i).getAmount() + "条资讯(" + activity.userCoupon.getTasks().get(i).getAmount() + "/" + activity.userCoupon.getTasks().get(i).getCnt() + ")",
                                    1);
                        }
                        // Saved for every unfinished task reached here, including task 5 with cnt
                        // of 8 or more, where no dialog was shown.
                        VariableManager.INSTANCE.setNewcomerProgress(activity.calcCompletionPercent(activity.userCoupon.getTasks()));
                        break;
                    }
                }
            } else if (activity.userCoupon.getStatus() == 1) {
                //进行新人红包弹窗
                try {
                    // pendingUrl receives the money value as a string and is also saved as the
                    // reward cash value. An exception here is only printed, and the dialog choice
                    // below still runs with whatever pending values the activity already held.
                    activity.pendingText = "" + activity.userCoupon.getSand();
                    activity.pendingUrl = activity.userCoupon.getMoney() + "";
                    VariableManager.INSTANCE.setRewardCashValue("" + activity.pendingUrl);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // If isEnterRewardDialog is true, the newcomer task is marked done and a task
                // dialog opens at 100 percent with an empty label and type 0. Otherwise the reward
                // popup gets the money string.
                if (VariableManager.INSTANCE.isEnterRewardDialog()) {
                    VariableManager.INSTANCE.setNewcomerTaskDone(true);
                    VariableManager.INSTANCE.setNewcomerWithdraw(false);
                    VariableManager.INSTANCE.setFirstWithdraw(false);
                    activity.showTaskDialog(100, "", 0);
                } else {
                    activity.showRewardPopup("", activity.pendingUrl);
                }
            } else if (activity.userCoupon.getStatus() == 2) {
                VariableManager.INSTANCE.setNewcomerTaskDone(true);
                VariableManager.INSTANCE.setNewcomerWithdraw(false);
                VariableManager.INSTANCE.setFirstWithdraw(false);
            }
        } else if (response.getErrcode() == 21065) {
            VariableManager.INSTANCE.setNewcomerTaskDone(true);
            VariableManager.INSTANCE.setNewcomerWithdraw(true);
            VariableManager.INSTANCE.setFirstWithdraw(true);
            //老用户逻辑
            if (!activity.isAutoLogin) {
                if (!VariableManager.INSTANCE.isShowOldDialog()) {
                    VariableManager.INSTANCE.setShowOldDialog(true);
                    activity.showNotNewcomerDialog();
                }
            } else {
                // On auto login the ads reload instead, and the flag is set so a later manual
                // login does not show the dialog.
                activity.reloadAds();
                VariableManager.INSTANCE.setShowOldDialog(true);
            }
        } else if (response.getErrcode() == 21066) {
            VariableManager.INSTANCE.setNewcomerTaskDone(true);
            VariableManager.INSTANCE.setNewcomerWithdraw(true);
            VariableManager.INSTANCE.setFirstWithdraw(true);
            activity.reloadAds();
        } else {
            // Any other code sets the same three flags to true, without a dialog or an ad reload.
            VariableManager.INSTANCE.setFirstWithdraw(true);
            VariableManager.INSTANCE.setNewcomerTaskDone(true);
            VariableManager.INSTANCE.setNewcomerWithdraw(true);
        }
        // Sent after every branch, so listeners of event 1030 run once per handled reply.
        Event event = new Event(1030);
        event.send();
    }

}
