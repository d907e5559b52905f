/*
 * Close button of the login prompt shown when gold sand is claimed. It dismisses the activity's
 * sandGetDialog and records a "close dialog" statistics event without starting login.
 */
package com.ixtetro.ttqian.webact;

import android.view.View;

import com.ixtetro.ttqian.utils.StatisticsUtils;

class WebBrowserWithTitleForOuterWebActivity$19 implements View.OnClickListener{

    public void onClick(View view)
    {
        // sandGetDialog is dismissed without a null check, so it must already exist when this
        // button is clicked.
        activity.sandGetDialog.dismiss();
        StatisticsUtils.onEventWithValue("看头条", "金沙领取时登录弹框", "关闭弹框");
    }
    final WebBrowserWithTitleForOuterWebActivity activity;

    WebBrowserWithTitleForOuterWebActivity$19( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }
}
