package com.ixtetro.ttqian.data.api.operate;

import a.a.e_2;
import a.a.h_2;

import com.alibaba.fastjson.JSONObject;
import com.b.a.a.a.j;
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
 * Endpoints under "/tqir/shtj/operate/". The only call is getRedPacket.
 */
public class OperateApi {

    private OperateService service;
    private am retrofit;

    public OperateApi() {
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
        // The server URL is read once, here. Later changes do not reach this instance.
        retrofit = new an()
                .a(builder.adT())
                .a(com.c.a.a.a_2.bK(true))
                .a(j.IA())
                .ht(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/shtj/operate/")
                .agK();
        service = retrofit.R(OperateService.class);
    }

    public static final OperateApi getInstance() {
        return OperateApiHolder.instance;
    }

    /**
     * Nothing is returned; ob is handed to the last call in the chain.
     */
    private <T> void subscribe(DataProvider provider, h_2<T> ob, e_2 call) {
        call.b(provider.getPrimaryDataSource())
                .c(provider.getPrimaryDataSource())
                .a(provider.getSecondaryDataSource())
                .i(ob);
    }

    /**
     * No user id is sent, but the empty JSONObject still goes through buildParams.
     */
    public <T> void getRedPacket(DataProvider provider, h_2<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getRedPacket(ApiClient.buildParams(json)));
    }

}
