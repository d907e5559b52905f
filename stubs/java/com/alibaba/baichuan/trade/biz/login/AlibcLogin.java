// Stand-in for the Alibaba Baichuan SDK's AlibcLogin (shop account login). Nobody can log in: showLogin answers
// onFailure on the main thread and there is no session.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {

    private static final AlibcLogin INSTANCE = new AlibcLogin();

    private AlibcLogin() {
    }

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onFailure(-1, "not logged in");
            }
        });
    }

    public Session getSession() {
        return null;
    }
}
