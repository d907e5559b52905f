/*
 * Login button of the gold-sand login prompt. It dismisses sandGetDialog and starts
 * IxtetroLoginActivity for a result, with request code REQUEST_LOGIN and a where_flag_frome extra
 * of 10003. It also records a "click login" statistics event.
 */
package com.ixtetro.ttqian.webact;

import android.content.Intent;
import android.view.View;

import com.ixtetro.ttqian.utils.StatisticsUtils;

class WebBrowserWithTitleForOuterWebActivity$20
    implements android.view.View.OnClickListener{

    WebBrowserWithTitleForOuterWebActivity$20( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }

    public void onClick(View view)
    {
        activity.sandGetDialog.dismiss();
        android.content.Intent intent = new Intent(activity, com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity.class);
        intent.putExtra("where_flag_frome", 10003);
        // The login result returns to the activity's onActivityResult under REQUEST_LOGIN.
        activity.startActivityForResult(intent, WebBrowserWithTitleForOuterWebActivity.REQUEST_LOGIN);
        StatisticsUtils.onEventWithValue("看头条", "金沙领取时登录弹框", "点击登录");
    }
    final WebBrowserWithTitleForOuterWebActivity activity;
}
