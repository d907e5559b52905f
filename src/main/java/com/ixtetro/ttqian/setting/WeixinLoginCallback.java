package com.ixtetro.ttqian.setting;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.LianbaoUser;
import com.ixtetro.util2.ToastUtil;
import com.ixtetro.weixin.WeixinLoginHelper;

/**
 * Outcome of the WeChat login started on the settings screen: the screen shows the new user, or
 * says the login failed.
 */
class WeixinLoginCallback implements WeixinLoginHelper.LoginCallback {

    final SettingActivity activity;

    WeixinLoginCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoginSuccess(LianbaoUser user) {
        activity.updateUserInfo();
    }

    @Override
    public void onLoginFailed() {
        ToastUtil.showToast(activity, activity.getString(R.string.err_login));
    }
}
