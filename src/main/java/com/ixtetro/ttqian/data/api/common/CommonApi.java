package com.ixtetro.ttqian.data.api.common;

import a.a.e_2;
import a.a.h_2;

import com.alibaba.fastjson.JSONObject;
import com.b.a.a.a.j;
import com.ixtetro.ttqian.data.bean.Location;
import com.ixtetro.ttqian.data.network.ApiClient;
import com.ixtetro.ttqian.utils.provider.DataProvider;

import d.ae;
import d.af;
import d.al;
import d.as;

import e.am;
import e.an;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Endpoints under "/tqir/tjtt/common/". This prefix differs from the "/tqir/shtj/" one that the
 * mall, operate and ttq API classes use.
 */
public class CommonApi {

    private CommonService service;
    private am retrofit;

    public CommonApi() {
        al builder = new al()
                .a(new ae() {
                    @Override
                    public as a(af chain) throws IOException {
                        return chain.b(chain.adB().aec()
                                .ah("Accept-Encoding", "*")
                                .ah("sdk", "true")
                                .aeg());
                    }
                }).c(5, TimeUnit.SECONDS).dZ(true);

        // The server URL is read once, here, so a later change in ApiClient does not reach an
        // instance that already exists.
        retrofit = new an()
                .a(builder.adT())
                .a(com.c.a.a.a_2.bK(true))
                .a(j.IA())
                .ht(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/tjtt/common/")
                .agK();
        service = retrofit.R(CommonService.class);
    }

    public static final CommonApi getInstance() {
        return CommonApiHolder.instance;
    }

    /**
     * Nothing is returned to the caller; ob is handed to the last call in the chain. The primary
     * source goes to the first two calls and the secondary source to the third.
     */
    private <T> void subscribe(DataProvider provider, h_2<T> ob, e_2 call) {
        call.b(provider.getPrimaryDataSource())
                .c(provider.getPrimaryDataSource())
                .a(provider.getSecondaryDataSource())
                .i(ob);
    }

    public <T> void getParams(DataProvider provider, h_2<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getParams(ApiClient.buildParams(json)));
    }

    public <T> void loadMessages(DataProvider provider, h_2<T> ob, Location location, List<Integer> userTags) {
        JSONObject json = new JSONObject();
        // location and userTags are put as objects, not as preformatted strings.
        json.put("location", location);
        json.put("userTags", userTags);
        subscribe(provider, ob, service.loadMessages(ApiClient.buildParams(json)));
    }

    /**
     * The keys are snake_case and must match what the server reads.
     */
    public <T> void mobileAuth(DataProvider provider, h_2<T> ob, String authToken, String phone, long userId) {
        JSONObject json = new JSONObject();
        json.put("auth_token", authToken);
        json.put("phone", phone);
        json.put("user_id", userId);
        subscribe(provider, ob, service.mobileAuth(ApiClient.buildParams(json)));
    }

    public <T> void getNewestVersion(DataProvider provider, h_2<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getNewestVersion(ApiClient.buildParams(json)));
    }

}
