/*
 * Sends user, login and push-token requests through UserApi and decides when the device's push
 * tokens need uploading again. Most public methods are thin pairs: a short form using the stored
 * scheduler, and a generic form that calls one UserApi method chosen by argument shape, so method
 * names do not name the endpoint. checkAndUpload reads three push tokens from PushHelper and asks
 * isTokenExpired whether the saved copy is stale; if so, it posts them. A successful reply writes
 * the tokens and a timestamp to the tokens_SAVING preferences, which the next check reads back.
 */
package com.ixtetro.ttqian.data.facade;

import android.content.Context;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.push.PushHelper;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.data.api.user.UserApi;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.bean.WechatUser;
import com.ixtetro.ttqian.utils.provider.DataProvider;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

import java.util.Date;

public class TokenManager {

    private static TokenManager instance = null;
    private final UserApi dataSource;
    private final DataProvider scheduler;

    public TokenManager(UserApi dataSource, DataProvider scheduler) {
        this.dataSource = dataSource;
        this.scheduler = scheduler;
    }

    /**
     * The first call wires the shared object to UserApi.getInstance and
     * DataProviderImpl.getInstance. Later calls return it unchanged.
     */
    public static TokenManager getInstance() {
        if (instance == null) {
            instance = new TokenManager(UserApi.getInstance(), DataProviderImpl.getInstance());
        }
        return instance;
    }


    // True when no tokens were saved, the saved ones are older than a week, or any given token differs from the saved one.
    private boolean isTokenExpired(String umengToken, String xiaomiToken, String huaweiToken) {
        try {
            // The preferences file and the key inside it share the name tokens_SAVING. The same
            // pair is written in checkAndUpload's onNext.
            String tokens = TtApplication.getAppContext().getSharedPreferences("tokens_SAVING", Context.MODE_PRIVATE).getString("tokens_SAVING", null);
            if (tokens == null) {
                return true;
            }
            JSONObject jsonObject = JSONObject.parseObject(tokens);
            // fastjson returns 0 for a missing save_time, which is far more than a week ago, so
            // such a record counts as expired.
            long saveTime = jsonObject.getLongValue("save_time");

            // 7 * 24 * 3600 * 1000L is 604,800,000 ms. A record saved 8 days ago gives about
            // 691,200,000 ms elapsed and returns true.
            if (new Date().getTime() - saveTime > 7 * 24 * 3600 * 1000L) {
                return true;
            }

            // A null current token skips its comparison, so a token PushHelper cannot supply never
            // forces an upload by itself.
            if (umengToken != null && !umengToken.equals(jsonObject.getString("push_token"))) {
                return true;
            }
            if (xiaomiToken != null && !xiaomiToken.equals(jsonObject.getString("xm_token"))) {
                return true;
            }
            if (huaweiToken != null && !huaweiToken.equals(jsonObject.getString("hw_token"))) {
                return true;
            }
        } catch (Exception e) {
            // Any failure, such as unparsable JSON, is treated as expired, so the tokens get sent
            // again.
            e.printStackTrace();
            return true;
        }
        return false;
    }

    public void uploadTokens(Observer<ApiResponse> observer, long userId, String token, String type) {
        uploadTokens(scheduler, observer, userId, token, type);
    }

    public void uploadTokens(Observer<ApiResponse> observer, User user) {
        uploadTokens(scheduler, observer, user);
    }

    public void uploadTokens(Observer<ApiResponse> observer, WechatUser wechatUser) {
        uploadTokens(scheduler, observer, wechatUser);
    }

    public void uploadTokens(Observer<ApiResponse> observer, String phone) {
        uploadTokens(scheduler, observer, phone);
    }

    public void uploadTokens(Observer<ApiResponse> observer, String token, String refresh, String time) {
        uploadTokens(scheduler, observer, token, refresh, time);
    }

    public void uploadTokens(Observer<ApiResponse> observer, String mobile, String nickname, String avatar, String token, String type) {
        uploadTokens(scheduler, observer, mobile, nickname, avatar, token, type);
    }

    /**
     * Same-named uploadTokens overloads reach unrelated endpoints: this one reaches bindPhone, the
     * User form editUser, the WechatUser form loginWx, one String sendPhoneCode, three Strings
     * loginV2 and five Strings register.
     */
    public <T> void uploadTokens(DataProvider scheduler, Observer<T> observer, long userId, String token, String type) {
        dataSource.bindPhone(scheduler, observer, userId, token, type);
    }

    /**
     * Reaches setPushToken. It has no short wrapper and is called only from checkAndUpload in this
     * class, which passes the three push tokens into the token, type and mobile positions.
     */
    public <T> void uploadTokens(DataProvider scheduler, Observer<T> observer, long userId, String token, String type, String mobile) {
        dataSource.setPushToken(scheduler, observer, userId, token, type, mobile);
    }

    public <T> void uploadTokens(DataProvider scheduler, Observer<T> observer, User user) {
        dataSource.editUser(scheduler, observer, user);
    }

    public <T> void uploadTokens(DataProvider scheduler, Observer<T> observer, WechatUser wechatUser) {
        dataSource.loginWx(scheduler, observer, wechatUser);
    }

    public <T> void uploadTokens(DataProvider scheduler, Observer<T> observer, String phone) {
        dataSource.sendPhoneCode(scheduler, observer, phone);
    }

    public <T> void uploadTokens(DataProvider scheduler, Observer<T> observer, String token, String refresh, String time) {
        dataSource.loginV2(scheduler, observer, token, refresh, time);
    }

    public <T> void uploadTokens(DataProvider scheduler, Observer<T> observer, String mobile, String nickname, String avatar, String token, String type) {
        dataSource.register(scheduler, observer, mobile, nickname, avatar, token, type);
    }

    public void submitToken(Observer<ApiResponse> observer, long userId, String token) {
        submitToken(scheduler, observer, userId, token);
    }

    public void submitToken(Observer<ApiResponse> observer, String token) {
        submitToken(scheduler, observer, token);
    }

    public void submitToken(Observer<ApiResponse> observer, String phone, String newPassword) {
        submitToken(scheduler, observer, phone, newPassword);
    }

    /**
     * submitToken reaches saveReferer here, retrievePassword with one String, and verifyCode with
     * phone and newPassword.
     */
    public <T> void submitToken(DataProvider scheduler, Observer<T> observer, long userId, String token) {
        dataSource.saveReferer(scheduler, observer, userId, token);
    }

    public <T> void submitToken(DataProvider scheduler, Observer<T> observer, String token) {
        dataSource.retrievePassword(scheduler, observer, token);
    }

    public <T> void submitToken(DataProvider scheduler, Observer<T> observer, String phone, String newPassword) {
        dataSource.verifyCode(scheduler, observer, phone, newPassword);
    }

    public void refreshToken(Observer<ApiResponse> observer, long userId, String token) {
        refreshToken(scheduler, observer, userId, token);
    }

    public void refreshToken(Observer<ApiResponse> observer, String token) {
        refreshToken(scheduler, observer, token);
    }

    public void refreshToken(Observer<ApiResponse> observer, String mobile, String password) {
        refreshToken(scheduler, observer, mobile, password);
    }

    /**
     * refreshToken reaches resetName here, isPhoneRegistered with one String, and
     * changePhonePassword with mobile and password.
     */
    public <T> void refreshToken(DataProvider scheduler, Observer<T> observer, long userId, String token) {
        dataSource.resetName(scheduler, observer, userId, token);
    }

    public <T> void refreshToken(DataProvider scheduler, Observer<T> observer, String token) {
        dataSource.isPhoneRegistered(scheduler, observer, token);
    }

    public <T> void refreshToken(DataProvider scheduler, Observer<T> observer, String mobile, String password) {
        dataSource.changePhonePassword(scheduler, observer, mobile, password);
    }

    public void removeToken(Observer<ApiResponse> observer, String token) {
        removeToken(scheduler, observer, token);
    }

    public <T> void removeToken(DataProvider scheduler, Observer<T> observer, String token) {
        // The single String goes to loginByOpenId unchanged.
        dataSource.loginByOpenId(scheduler, observer, token);
    }

    /**
     * With check false the upload runs unconditionally. With check true it is skipped when
     * isTokenExpired returns false, for example for a record saved three days ago whose stored
     * tokens match all three current non-null tokens.
     */
    public void checkAndUpload(long userId, boolean check) {
        String umengToken = PushHelper.getUmengToken();
        String xiaomiToken = PushHelper.getXiaomiToken();
        String huaweiToken = PushHelper.getHuaweiToken();

        if (check && !isTokenExpired(umengToken, xiaomiToken, huaweiToken)) {
            return;
        }

        // The effectively final locals captured here are both what gets sent and what gets saved,
        // so the saved record matches this upload even if PushHelper's tokens change meanwhile.
        uploadTokens(scheduler, new Observer<Object>() {
            // The caller never sees success or failure, and nothing here retries. An accepted
            // upload saves the record that isTokenExpired reads.
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object response) {
                // Only errcode 10000 saves the record. Any other code leaves the old record in
                // place, so the next checked call uploads again if the record is still stale.
                if (((ApiResponse) response).getErrcode() != 10000) {
                    return;
                }
                JSONObject saved = new JSONObject();
                saved.put("save_time", new Date().getTime());
                saved.put("push_token", umengToken);
                saved.put("xm_token", xiaomiToken);
                saved.put("hw_token", huaweiToken);
                // apply writes asynchronously and overwrites the previous record under the same
                // key.
                TtApplication.getAppContext().getSharedPreferences("tokens_SAVING", Context.MODE_PRIVATE).edit()
                        .putString("tokens_SAVING", saved.toJSONString()).apply();
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

        }, userId, umengToken, xiaomiToken, huaweiToken);
    }

}
