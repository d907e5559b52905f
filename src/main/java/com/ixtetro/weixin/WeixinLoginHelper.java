/*
 * Runs sign-in in two asynchronous steps. The share SDK returns the WeChat profile as a map, which
 * becomes a WechatUser handed to TokenManager.uploadTokens, whose Observer then reads the server
 * reply. A good reply saves the User in VariableManager, builds a LianbaoUser for AppStateManager,
 * sends event 1008 and calls onLoginSuccess. An SDK error, a stream error or a bad reply calls
 * onLoginFailed.
 */
package com.ixtetro.weixin;

import android.app.Activity;

import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.LianbaoUser;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.bean.WechatUser;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * WeChat sign-in: asks WeChat (through the Umeng share SDK) for the user, logs that user in on the
 * server (wx_login) and stores the logged-in state the rest of the app reads (VariableManager and
 * AppStateManager). The outcome goes to the screen's LoginCallback on the main thread.
 */
public class WeixinLoginHelper {

    /**
     * Told the outcome of {@link #login}.
     */
    public interface LoginCallback {
        void onLoginSuccess(LianbaoUser user);

        void onLoginFailed();
    }

    private final Activity activity;

    public WeixinLoginHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Uses the activity passed here; the one held from the constructor is not read.
     */
    public void login(Activity activity, final LoginCallback callback) {
        new ShareHelper(activity).getWeixinInfo(activity, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // Fields are read by key from the SDK's map, and a key that is absent gives null
                // for that field.
                WechatUser wechatUser = new WechatUser();
                wechatUser.setName(map.get("name"));
                wechatUser.setOpenid(map.get("openid"));
                wechatUser.setPortrait(map.get("profile_image_url"));
                wechatUser.setUnionid(map.get("unionid"));
                // Only the exact value "男" maps to 0; "女", any other text or a missing gender
                // gives 1.
                wechatUser.setSex("男".equals(map.get("gender")) ? 0 : 1);
                uploadWechatUser(wechatUser, callback);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                callback.onLoginFailed();
            }

            // A cancelled authorisation calls neither callback method.
            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }

    private void uploadWechatUser(WechatUser wechatUser, final LoginCallback callback) {
        TokenManager.getInstance().uploadTokens(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse response) {
                // Login counts only when errcode is 10000 and a User is present.
                User user = response.getErrcode() == 10000 ? response.getData(User.class) : null;
                if (user == null) {
                    callback.onLoginFailed();
                    return;
                }
                // The user is stored before event 1008 is sent and the callback runs, so code
                // reacting to either finds the logged-in state already saved.
                VariableManager.INSTANCE.setLoggedIn(true);
                VariableManager.INSTANCE.saveUserInfo(user);

                LianbaoUser lianbaoUser = new LianbaoUser();
                // The numeric id becomes the string s_id, for example 42 becomes "42".
                lianbaoUser.setS_id(String.valueOf(user.getId()));
                lianbaoUser.setName(user.getName());
                lianbaoUser.setPortrait(user.getPortrait());
                lianbaoUser.setUserWx(user.getUwx());
                AppStateManager.INSTANCE.setLianbaoUser(lianbaoUser);

                // Called with the new user's id once that user's state is saved.
                TokenManager.getInstance().checkAndUpload(user.getId(), false);
                new Event(1008).send();
                callback.onLoginSuccess(lianbaoUser);
            }

            @Override
            public void onError(Throwable e) {
                callback.onLoginFailed();
            }

            @Override
            public void onComplete() {

            }
        }, wechatUser);
    }
}
