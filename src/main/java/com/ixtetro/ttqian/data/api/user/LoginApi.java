package com.ixtetro.ttqian.data.api.user;

import a.a.e_2;
import a.a.h_2;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.b.a.a.a.j;
import com.c.a.a.a_2;
import com.ixtetro.ttqian.data.bean.WechatUser;
import com.ixtetro.ttqian.data.network.ApiClient;
import com.ixtetro.ttqian.utils.provider.DataProvider;

import d.ae;
import d.af;
import d.al;
import d.as;

import e.am;
import e.an;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * A single instance is built through LoginApiHolder. The base URL is read once in the constructor,
 * so later changes to getWebServerUrl are not seen.
 */
public class LoginApi {

    private am retrofit;

    private LoginService loginService;

    public LoginApi() {

        al httpClientBuilder = new al();

        // adds the Accept-Encoding and sdk headers to every request
        httpClientBuilder.a(new ae() {
            @Override
            public as a(af chain) throws IOException {
                return chain.b(chain.adB().aec()
                        .ah("Accept-Encoding", "*")
                        .ah("sdk", "true")
                        .aeg());
            }
        });
        // The 5 is counted in seconds because of the TimeUnit passed with it.
        httpClientBuilder.c(5L, TimeUnit.SECONDS).dZ(true);

        // The trailing slash matters under standard relative URL resolution. With it, "wx_login"
        // resolves to <server>/tqir/shtj/user/wx_login; without it, "user" would be replaced.
        retrofit =  new an()
                .a(httpClientBuilder.adT())
                .a(a_2.bK(true))
                .a(j.IA())
                .ht(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/shtj/user/")
                .agK();

        loginService = retrofit.R(LoginService.class);
    }

    public static final LoginApi getInstance() {

        return LoginApiHolder.instance;
    }

    /**
     * The call is taken as a raw type, so T is never checked against what the chain emits. Nothing
     * is returned, and results reach the caller only through resultObserver.
     */
    private <T> void subscribe(DataProvider dataProvider, h_2<T> resultObserver, e_2 call) {

        call.b(dataProvider.getPrimaryDataSource())
                .c(dataProvider.getPrimaryDataSource())
                .a(dataProvider.getSecondaryDataSource())
                .i(resultObserver);
    }



    public  <T> void loginWithBean(DataProvider dataProvider, h_2<T> resultObserver,
                                              WechatUser user) {

        this.subscribe(dataProvider, resultObserver, loginService.loginWx(ApiClient.buildParams(user)));
    }


    /**
     * inviteCode is left out entirely when it is null or empty, so no blank key is sent. openId is
     * always put, even when null.
     */
    public  <T> void loginWithOpenId(DataProvider dataProvider, h_2<T> resultObserver,
                                              String openId, String inviteCode) {

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("openId", openId);

        if (!TextUtils.isEmpty(inviteCode)) {

            jsonObject.put("inviteCode", inviteCode);
        }
        this.subscribe(dataProvider, resultObserver, loginService.loginMobile(ApiClient.buildParams(jsonObject)));
    }

}
