package com.ixtetro.ttqian.userinfo;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.ixtetro.ttqian.data.account.VariableManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Opens the feedback screen with the current user's name attached as extra info. Runs 500 ms after
 * openFeedback.
 */
class SettingsActivity$2 implements Runnable {
    final SettingsActivity activity;

    SettingsActivity$2(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        JSONObject extInfo = new JSONObject();
        try {
            // If put throws a JSONException, extInfo stays empty and feedback still opens.
            String username = VariableManager.INSTANCE.getUserInfo().getName();
            extInfo.put("username", username);
        } catch (JSONException ex) {
        }

        FeedbackAPI.setAppExtInfo(extInfo);
        FeedbackAPI.openFeedbackActivity();
    }
}
