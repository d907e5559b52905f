// Stand-in for the Alibaba feedback SDK's FeedbackAPI. It sends and records nothing and opens no feedback screen.
package com.alibaba.sdk.android.feedback.impl;

import android.app.Application;

import org.json.JSONObject;

public final class FeedbackAPI {

    private FeedbackAPI() {
    }

    public static void init(Application application, String appId, String appKey) {
    }

    public static void setAppExtInfo(JSONObject extInfo) {
    }

    public static void openFeedbackActivity() {
    }
}
