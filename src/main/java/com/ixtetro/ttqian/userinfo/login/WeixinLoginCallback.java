package com.ixtetro.ttqian.userinfo.login;

import android.app.Activity;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.LianbaoUser;
import com.ixtetro.util2.ToastUtil;
import com.ixtetro.weixin.WeixinLoginHelper;

/**
 * Outcome of the WeChat login started on the login screen: a logged-in user closes the screen
 * with RESULT_OK; a failure keeps it open and says so.
 */
class WeixinLoginCallback implements WeixinLoginHelper.LoginCallback {

    final IxtetroLoginActivity activity;

    WeixinLoginCallback(IxtetroLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(LianbaoUser user) {
        activity.cachedUser = user;
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onLoginFailed() {
        ToastUtil.showToast(activity, activity.getString(R.string.err_login));
    }
}
