/*
 * Builds a Retrofit client for the login endpoints under the web server's /tqir/shtj/user/ path
 * and exposes it as a singleton that is created on first use. Each public method turns its
 * arguments into form parameters with ApiClient.buildParams and gets an Observable from
 * LoginService. It then hands that Observable to subscribe, which runs the request on the
 * DataProvider's primary scheduler and delivers results on its secondary one.
 */
package com.ixtetro.ttqian.data.api.user;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.network.converter.core.ConverterFactory;
import com.ixtetro.ttqian.data.bean.WechatUser;
import com.ixtetro.ttqian.data.network.ApiClient;
import com.ixtetro.ttqian.utils.provider.DataProvider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class LoginApi {

    private Retrofit retrofit;

    private LoginService loginService;

    public LoginApi() {

        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();

        // adds the Accept-Encoding and sdk headers to every request
        httpClientBuilder.addInterceptor(new Interceptor() {
            // addHeader appends rather than replaces, and because Accept-Encoding is set here,
            // OkHttp skips its own transparent gzip handling for these calls.
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                return chain.proceed(chain.request().newBuilder()
                        .addHeader("Accept-Encoding", "*")
                        .addHeader("sdk", "true")
                        .build());
            }
        });
        // The five-second limit applies only to connecting, and read and write keep OkHttp's
        // default timeouts.
        httpClientBuilder.connectTimeout(5L, TimeUnit.SECONDS).retryOnConnectionFailure(true);

        retrofit =  new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(ConverterFactory.create(true))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/shtj/user/")
                .build();

        loginService = retrofit.create(LoginService.class);
    }

    public static final LoginApi getInstance() {

        return LoginApiHolder.instance;
    }

    /**
     * The Observable is raw, so T is never checked against the ApiResponse items the service
     * emits, and the caller's Observer must accept those items.
     */
    private <T> void subscribe(DataProvider dataProvider, Observer<T> resultObserver, Observable call) {

        call.subscribeOn(dataProvider.getPrimaryDataSource())
                .unsubscribeOn(dataProvider.getPrimaryDataSource())
                .observeOn(dataProvider.getSecondaryDataSource())
                .subscribe(resultObserver);
    }



    public  <T> void loginWithBean(DataProvider dataProvider, Observer<T> resultObserver,
                                              WechatUser user) {

        this.subscribe(dataProvider, resultObserver, loginService.loginWx(ApiClient.buildParams(user)));
    }


    public  <T> void loginWithOpenId(DataProvider dataProvider, Observer<T> resultObserver,
                                              String openId, String inviteCode) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openId", openId);

        // TextUtils.isEmpty is true for both null and "", so inviteCode is sent only when it has
        // text; for example, openId "x" with inviteCode "" sends just openId.
        if (!TextUtils.isEmpty(inviteCode)) {

            jsonObject.put("inviteCode", inviteCode);
        }
        this.subscribe(dataProvider, resultObserver, loginService.loginMobile(ApiClient.buildParams(jsonObject)));
    }

}
