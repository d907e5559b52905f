package com.ixtetro.ttqian.utils.webview;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ixtetro.ttqian.data.account.VariableManager;

final class BrowserLauncher$1 implements AlibcLoginCallback {
    final AlibcLogin alibcLogin;
    final AlibcLoginCallback callback;

    BrowserLauncher$1(AlibcLogin alibcLogin, AlibcLoginCallback alibcLoginCallback) {
        this.alibcLogin = alibcLogin;
        this.callback = alibcLoginCallback;
    }

    @Override
    public void onFailure(int code, String msg) {
        this.callback.onFailure(code, msg);
    }

    @Override
    public void onSuccess(int code) {
        VariableManager.INSTANCE.saveTaobaoSession(this.alibcLogin.getSession());
        this.callback.onSuccess(code);
    }
}
