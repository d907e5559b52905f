/*
 * Starts the app's screens from the app-wide context rather than from an Activity, and wraps the
 * Alibaba login so the session is stored before the caller learns of success. Every launch sets
 * FLAG_ACTIVITY_NEW_TASK because startActivity on a non-Activity context requires it. login hands
 * showLogin a SaveSessionLoginCallback. That callback passes failures through unchanged and, on
 * success, saves getSession() through VariableManager before it calls the caller's onSuccess.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.Intent;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.main.MainActivity;
import com.ixtetro.ttqian.webact.MallBrowserActivity;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleActivity;

public class BrowserLauncher {
    public static void openMainTab() {
        Intent intent = new Intent(TtApplication.getAppContext(), MainActivity.class);
        // The tab value is put as a String, so whoever reads TAB_INDEX has to fetch it with
        // getStringExtra and not getIntExtra.
        intent.putExtra("TAB_INDEX", "1003");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TtApplication.getAppContext().startActivity(intent);
    }

    public static void login(AlibcLoginCallback callback) {
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        alibcLogin.showLogin(new SaveSessionLoginCallback(alibcLogin, callback));
    }

    public static void openMallBrowser(String url) {
        Intent intent = new Intent(TtApplication.getAppContext(), MallBrowserActivity.class);
        // Both browser screens take the page address under the same key, intent_param_url.
        intent.putExtra("intent_param_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TtApplication.getAppContext().startActivity(intent);
    }

    public static void openWebBrowser(String url) {
        Intent intent = new Intent(TtApplication.getAppContext(), WebBrowserWithTitleActivity.class);
        intent.putExtra("intent_param_url", url);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TtApplication.getAppContext().startActivity(intent);
    }

    static final class SaveSessionLoginCallback implements AlibcLoginCallback {
        final AlibcLogin alibcLogin;
        final AlibcLoginCallback callback;

        SaveSessionLoginCallback(AlibcLogin alibcLogin, AlibcLoginCallback alibcLoginCallback) {
            this.alibcLogin = alibcLogin;
            this.callback = alibcLoginCallback;
        }

        @Override
        public void onFailure(int code, String msg) {
            this.callback.onFailure(code, msg);
        }

        @Override
        public void onSuccess(int code) {
            // The session is saved before the caller's callback runs, so code reacting to
            // onSuccess can already read it from VariableManager.
            VariableManager.INSTANCE.saveTaobaoSession(this.alibcLogin.getSession());
            this.callback.onSuccess(code);
        }
    }
}
