/*
 * Builds a Retrofit client for account endpoints under the web server's /tqir/tjtt/user/ path and
 * holds it as a singleton through UserApiHolder, created on first use. Each public method packs
 * its arguments into a fastjson JSONObject or a User or WechatUser bean and converts that to form
 * parameters with ApiClient.buildParams. It then calls the matching UserService endpoint and
 * passes the resulting Observable to subscribe. subscribe is the only place that sets threads: the
 * request runs on the DataProvider's primary scheduler, and the Observer is called on its
 * secondary one. Results reach callers only through the Observer, and no method returns or stores
 * them.
 */
package com.ixtetro.ttqian.data.api.user;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.network.converter.core.ConverterFactory;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.bean.WechatUser;
import com.ixtetro.ttqian.data.network.ApiClient;
import com.ixtetro.ttqian.utils.provider.DataProvider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class UserApi {

    private Retrofit retrofit;

    private UserService userService;

    /**
     * UserApiHolder constructs this once. The base URL is read from ApiClient at that moment, so a
     * later change to the web server URL does not reach this instance.
     */
    public UserApi() {

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // adds the Accept-Encoding and sdk headers to every request
        httpClientBuilder.addInterceptor(new Interceptor() {
            // Header values are added to any the request already has, and with Accept-Encoding set
            // by hand, OkHttp no longer adds and decodes gzip by itself.
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .addHeader("Accept-Encoding", "*")
                        .addHeader("sdk", "true")
                        .build());
            }
        });
        // Connect attempts give up after five seconds, and failed connections may be retried; read
        // and write timeouts stay at OkHttp's defaults.
        httpClientBuilder.connectTimeout(5L, TimeUnit.SECONDS).retryOnConnectionFailure(true);

        retrofit =  new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(ConverterFactory.create(true))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/tjtt/user/")
                .build();

        userService = retrofit.create(UserService.class);
    }

    public static final UserApi getInstance() {

        return UserApiHolder.instance;
    }

    /**
     * subscribeOn moves the network call onto the primary scheduler, and observeOn moves onNext,
     * onError and onComplete onto the secondary one; unsubscribeOn also runs disposal on the
     * primary. Because the Observable parameter is raw, the Observer's T is unchecked and must
     * match the ApiResponse items emitted.
     */
    private <T> void subscribe(DataProvider dataProvider, Observer<T> resultObserver, Observable call) {

        call.subscribeOn(dataProvider.getPrimaryDataSource())
                .unsubscribeOn(dataProvider.getPrimaryDataSource())
                .observeOn(dataProvider.getSecondaryDataSource())
                .subscribe(resultObserver);
    }


    /**
     * user_id is put as a long, and buildParams decides how it becomes a form string. All three
     * fields are put even when phone or code is null.
     */
    public  <T> void bindPhone(DataProvider dataProvider, Observer<T> resultObserver,
            long user_id,
                                                    String phone,
                                                    String code) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);

        this.subscribe(dataProvider, resultObserver, userService.bindPhone(ApiClient.buildParams(jsonObject)));

    }

    public  <T> void setPushToken(DataProvider dataProvider, Observer<T> resultObserver,
                                                       long user_id,
                                                       String push_token,
                                                       String xm_token,
                                                       String hw_token) {

        // Every token is put as given, null included; unlike LoginApi.loginWithOpenId, nothing is
        // skipped here.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("push_token", push_token);
        jsonObject.put("xm_token", xm_token);
        jsonObject.put("hw_token", hw_token);

        this.subscribe(dataProvider, resultObserver, userService.setPushToken(ApiClient.buildParams(jsonObject)));
    }


    public  <T> void editUser(DataProvider dataProvider, Observer<T> resultObserver,
                                                   User user) {

        // user must be non-null because user.getId() is read first. The current password comes
        // from getPassword and the new one from getNew_pw, and they are sent as old_psw and
        // new_psw.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user.getId());
        jsonObject.put("old_psw", user.getPassword());
        jsonObject.put("new_psw", user.getNew_pw());

        this.subscribe(dataProvider, resultObserver, userService.editUser(ApiClient.buildParams(jsonObject)));
    }


    public  <T> void loginWx(DataProvider dataProvider, Observer<T> resultObserver,
                                                  WechatUser user) {

        // Uses the same wx_login path as LoginApi.loginWithBean, but it resolves against this
        // class's base path and so reaches a different server route.
        this.subscribe(dataProvider, resultObserver, userService.loginWx(ApiClient.buildParams(user)));
    }

    public  <T> void sendPhoneCode(DataProvider dataProvider, Observer<T> resultObserver,
                                                  String phone) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        this.subscribe(dataProvider, resultObserver, userService.sendPhoneCode(ApiClient.buildParams(jsonObject)));
    }

    public  <T> void loginV2(DataProvider dataProvider, Observer<T> resultObserver,
                                                  String phone, String email, String pw) {

        // Only email, phone and password are set, and every other User field keeps its default.
        // The whole bean goes to buildParams instead of a hand-built JSONObject.
        User user = new User();
        user.setEmail(email);
        user.setPhone(phone);
        user.setPassword(pw);
        this.subscribe(dataProvider, resultObserver, userService.loginV2(ApiClient.buildParams(user)));
    }

    public  <T> void register(DataProvider dataProvider, Observer<T> resultObserver,
                                                   String phone, String email, String name, String pw, String referer) {

        // The bean carries phone, email, name, password and referer, which adds name and referer
        // to what loginV2 sends.
        User user = new User();
        user.setPhone(phone);
        user.setEmail(email);
        user.setName(name);
        user.setPassword(pw);
        user.setReferer(referer);
        this.subscribe(dataProvider, resultObserver, userService.register(ApiClient.buildParams(user)));

    }


    public  <T> void saveReferer(DataProvider dataProvider, Observer<T> resultObserver,
                                                      long user_id, String referer) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("referer", referer);
        this.subscribe(dataProvider, resultObserver, userService.saveReferer(ApiClient.buildParams(jsonObject)));
    }


    public  <T> void retrievePassword(DataProvider dataProvider,
                                                           Observer<T> resultObserver,
                                                           String email) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("email", email);

        // Password recovery here is keyed on email alone, while changePhonePassword is keyed on
        // phone.
        this.subscribe(dataProvider, resultObserver, userService.retrievePassword(ApiClient.buildParams(jsonObject)));
    }

    public  <T> void verifyCode(DataProvider dataProvider,
                                                           Observer<T> resultObserver,
                                                           String phone, String code) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("code", code);

        // Sends the phone together with the code. It pairs with sendPhoneCode, which posts the
        // phone alone to phoneCode.
        this.subscribe(dataProvider, resultObserver, userService.verifyCode(ApiClient.buildParams(jsonObject)));
    }


    public  <T> void resetName(DataProvider dataProvider,
                                                     Observer<T> resultObserver,
                                                     long user_id, String name) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("user_id", user_id);
        jsonObject.put("name", name);

        this.subscribe(dataProvider, resultObserver, userService.resetName(ApiClient.buildParams(jsonObject)));
    }


    public  <T> void isPhoneRegistered(DataProvider dataProvider,
                                                    Observer<T> resultObserver,
                                                            String phone) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);

        this.subscribe(dataProvider, resultObserver, userService.isPhoneRegistered(ApiClient.buildParams(jsonObject)));
    }

    public  <T> void changePhonePassword(DataProvider dataProvider,
                                                            Observer<T> resultObserver,
                                                            String phone, String new_psw) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("phone", phone);
        jsonObject.put("new_psw", new_psw);

        // Only phone and new_psw are sent, with no old password or code; editUser is the path that
        // carries the old password.
        this.subscribe(dataProvider, resultObserver, userService.changePhonePassword(ApiClient.buildParams(jsonObject)));
    }
    public  <T> void loginByOpenId(DataProvider dataProvider, Observer<T> resultObserver,
                                                        String openId) {

        // Posts to mobile_login with openId only; unlike LoginApi.loginWithOpenId there is no
        // inviteCode parameter, and the base path differs.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openId", openId);
        this.subscribe(dataProvider, resultObserver, userService.loginMobile(ApiClient.buildParams(jsonObject)));
    }

}
