/*
 * Posts mall requests to the shtj/mall path of the web server and passes each reply to a caller's
 * observer. These cover saving Taobao order ids, getting a signature for content, cancelling an
 * order, checking pay status, and reading a user's sand, withdraw info and JD coupons. Every
 * public method puts its arguments into a fastjson object under snake_case keys, has
 * ApiClient.buildParams turn it into form fields, and hands the resulting Observable to subscribe
 * together with the observer. One instance, reached by getInstance, holds the Retrofit client and
 * the MallService proxy.
 */
package com.ixtetro.ttqian.data.api.mall;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.ixtetro.ttqian.data.network.ApiClient;
import com.ixtetro.ttqian.utils.provider.DataProvider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MallApi {

    private MallService service;
    private Retrofit retrofit;

    /**
     * The base URL is fixed here from ApiClient, so a later change of the server URL does not
     * reach this client. The interceptor adds the Accept-Encoding and sdk headers to each request,
     * the connect timeout is 5 seconds, and OkHttp may retry on connection failure.
     */
    public MallApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        return chain.proceed(chain.request().newBuilder()
                                .addHeader("Accept-Encoding", "*")
                                .addHeader("sdk", "true")
                                .build());
                    }
                }).connectTimeout(5, TimeUnit.SECONDS).retryOnConnectionFailure(true);

        retrofit = new Retrofit.Builder()
                .client(builder.build())
                .addConverterFactory(com.network.converter.core.ConverterFactory.create(true))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/shtj/mall/")
                .build();
        service = retrofit.create(MallService.class);
    }

    public static final MallApi getInstance() {
        return MallApiHolder.instance;
    }

    /**
     * The request goes out only when subscribe(ob) is called here. Work and unsubscription use the
     * provider's primary scheduler, and delivery uses its secondary one. Because call is raw, T is
     * not checked against the ApiResponse items the service emits.
     */
    private <T> void subscribe(DataProvider provider, Observer<T> ob, Observable call) {
        call.subscribeOn(provider.getPrimaryDataSource())
                .unsubscribeOn(provider.getPrimaryDataSource())
                .observeOn(provider.getSecondaryDataSource())
                .subscribe(ob);
    }

    /**
     * The order list is stored as a list object, and its form encoding is left to buildParams.
     */
    public <T> void saveTaobaoIds(DataProvider provider, Observer<T> ob, long userId, List<Long> orders) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("orders", orders);
        subscribe(provider, ob, service.saveTaobaoIds(ApiClient.buildParams(json)));
    }

    public <T> void getSign(DataProvider provider, Observer<T> ob, String content, int platform) {
        JSONObject json = new JSONObject();
        json.put("content", content);
        json.put("platform", platform);
        subscribe(provider, ob, service.getSign(ApiClient.buildParams(json)));
    }

    public <T> void cancelOrder(DataProvider provider, Observer<T> ob, long userId, long orderId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("order_id", orderId);
        subscribe(provider, ob, service.cancelOrder(ApiClient.buildParams(json)));
    }

    /**
     * Sends only order_id, with no user id attached.
     */
    public <T> void getOrderPayStatus(DataProvider provider, Observer<T> ob, long orderId) {
        JSONObject json = new JSONObject();
        json.put("order_id", orderId);
        subscribe(provider, ob, service.getOrderPayStatus(ApiClient.buildParams(json)));
    }

    public <T> void getUserSand(DataProvider provider, Observer<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getUserSand(ApiClient.buildParams(json)));
    }

    public <T> void getWithdrawInfo(DataProvider provider, Observer<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getWithdrawInfo(ApiClient.buildParams(json)));
    }

    /**
     * sku_id is the only field sent.
     */
    public <T> void getJdCoupons(DataProvider provider, Observer<T> ob, long skuId) {
        JSONObject json = new JSONObject();
        json.put("sku_id", skuId);
        subscribe(provider, ob, service.getJdCoupons(ApiClient.buildParams(json)));
    }

}
