package com.ixtetro.ttqian.data.api.mall;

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
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Endpoints under "/tqir/shtj/mall/". This client setup is repeated in each API class rather than
 * shared, so a change to it must be made in every copy.
 */
public class MallApi {

    private MallService service;
    private am retrofit;

    public MallApi() {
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

        // The server URL is read once, at construction. Later changes do not reach this instance.
        retrofit = new an()
                .a(builder.adT())
                .a(com.c.a.a.a_2.bK(true))
                .a(j.IA())
                .ht(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/shtj/mall/")
                .agK();
        service = retrofit.R(MallService.class);
    }

    public static final MallApi getInstance() {
        return MallApiHolder.instance;
    }

    /**
     * Nothing is returned to the caller; ob is handed to the last call. The primary source is
     * passed twice and the secondary source once.
     */
    private <T> void subscribe(DataProvider provider, h_2<T> ob, e_2 call) {
        call.b(provider.getPrimaryDataSource())
                .c(provider.getPrimaryDataSource())
                .a(provider.getSecondaryDataSource())
                .i(ob);
    }

    /**
     * orders is put as a list object, and the key is present even when the list is empty.
     */
    public <T> void saveTaobaoIds(DataProvider provider, h_2<T> ob, long userId, List<Long> orders) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("orders", orders);
        subscribe(provider, ob, service.saveTaobaoIds(ApiClient.buildParams(json)));
    }

    /**
     * platform is sent as an int and content as given.
     */
    public <T> void getSign(DataProvider provider, h_2<T> ob, String content, int platform) {
        JSONObject json = new JSONObject();
        json.put("content", content);
        json.put("platform", platform);
        subscribe(provider, ob, service.getSign(ApiClient.buildParams(json)));
    }

    /**
     * Both ids are sent here, while getOrderPayStatus sends only order_id.
     */
    public <T> void cancelOrder(DataProvider provider, h_2<T> ob, long userId, long orderId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("order_id", orderId);
        subscribe(provider, ob, service.cancelOrder(ApiClient.buildParams(json)));
    }

    public <T> void getOrderPayStatus(DataProvider provider, h_2<T> ob, long orderId) {
        JSONObject json = new JSONObject();
        json.put("order_id", orderId);
        subscribe(provider, ob, service.getOrderPayStatus(ApiClient.buildParams(json)));
    }

    public <T> void getUserSand(DataProvider provider, h_2<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getUserSand(ApiClient.buildParams(json)));
    }

    public <T> void getWithdrawInfo(DataProvider provider, h_2<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getWithdrawInfo(ApiClient.buildParams(json)));
    }

}
