/*
 * Action-dialog listener for MainActivity's loginDialog; close dismisses it if showing and records
 * an event, while confirm records an event, dismisses, and routes by VariableManager state to
 * login, a reward popup, showOneYuanDialog or processInviteCode.
 */
package com.ixtetro.ttqian.main;

import android.text.TextUtils;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.ActionDialogListener;

class MainActivity$16
        implements ActionDialogListener {

    final MainActivity activity;

    MainActivity$16(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void close() {
        if (activity.loginDialog != null && activity.loginDialog.isShowing())
            activity.loginDialog.dismiss();
        StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u7EA2\u5305\u5F39\u7A97(\u5927)", "\u70B9\u51FB\uFF1A\u5173\u95ED");
    }

        @Override
        public void confirm() {
            StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u7EA2\u5305\u5F39\u7A97(\u5927)", "\u70B9\u51FB\uFF1A\u5F00");
            activity.loginDialog.dismiss();
            // With no user info it goes to login with fixed arguments 10004 and 106 and stops
            // there.
            if (VariableManager.INSTANCE.getUserInfo() == null) {
                StatisticsUtils.onEventWithParam(" \u9996\u9875\u6A21\u5757", "\u6FC0\u6D3B\u65B0\u4EBA\u7EA2\u5305", "\u767B\u9646", "\u5F00\u7EA2\u5305\u5F39\u7A97");
                activity.gotoLogin(10004, 106);
            } else {
                if (VariableManager.INSTANCE.isNewcomerFirst()) {
                    String text;
                    // The reward popup is considered only when the newcomer task is done and not
                    // yet withdrawn; otherwise a newcomer-first user gets showOneYuanDialog.
                    if (VariableManager.INSTANCE.isNewcomerTaskDone() && !VariableManager.INSTANCE.isNewcomerWithdraw()) {
                        // Both pendingUrl and pendingText non-empty shows the popup with
                        // pendingText; an empty pendingUrl with a non-empty reward cash value
                        // shows it with empty text; any other mix, such as a url without text,
                        // falls to processInviteCode.
                        if (TextUtils.isEmpty(activity.pendingUrl) || TextUtils.isEmpty(activity.pendingText)) {
                            if (TextUtils.isEmpty(activity.pendingUrl) && !TextUtils.isEmpty(VariableManager.INSTANCE.getRewardCashValue())) {
                                text = "";
                                activity.showRewardPopup(text, activity.pendingUrl);
                            } else {
                                activity.processInviteCode();
                            }
                        } else {
                            text = activity.pendingText;
                            activity.showRewardPopup(text, activity.pendingUrl);
                        }
                    } else {
                        activity.showOneYuanDialog();
                    }
                } else {
                    // When the newcomer-first flag is false, confirm goes straight to
                    // processInviteCode.
                    activity.processInviteCode();
                }
            }
        }
    }
