/*
 * Binds MainActivity to a login service over AIDL and, when that service already holds a token,
 * logs the user in without the login dialog. On connect, the proxy is stored on the activity and
 * the token is parsed as a User and saved through VariableManager. Invite-code processing runs
 * last, after the user is stored. On disconnect, the proxy on the activity is cleared.
 */
package com.ixtetro.ttqian.main;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ttqian.LoginAidlStub;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;

class AutoLoginConnection implements ServiceConnection {
    final MainActivity activity;

    AutoLoginConnection(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.content.ServiceConnection
    public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        activity.loginService = LoginAidlStub.asInterface(iBinder);
        try {
            String token = activity.loginService.getToken();
            // A null or empty token means there is no session to reuse, so nothing is saved and
            // any login dialog stays up.
            if (token == null || token.length() <= 0) {
                return;
            }
            User user = JSON.parseObject(token, User.class);
            VariableManager.INSTANCE.setLoggedIn(true);
            VariableManager.INSTANCE.saveUserInfo(user);
            activity.isAutoLogin = true;
            if (activity.loginDialog != null && activity.loginDialog.isShowing()) {
                activity.loginDialog.dismiss();
            }
            activity.processInviteCode();
        } catch (RemoteException e) {
        }
    }

    @Override // android.content.ServiceConnection
    public void onServiceDisconnected(ComponentName componentName) {
        activity.loginService = null;
    }
}
