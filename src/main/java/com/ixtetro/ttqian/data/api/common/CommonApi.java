/*
 * Sends the common form-encoded POST calls (parameters, messages, phone-number auth and newest
 * version) through one Retrofit client and hands each reply to a caller's RxJava observer. Each
 * public method packs its arguments into a fastjson object, lets ApiClient.buildParams turn it
 * into form fields, asks the CommonService proxy for an Observable and passes it to subscribe,
 * which starts the request. Callers reach the single instance through getInstance.
 */
package com.ixtetro.ttqian.data.api.common;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.ixtetro.ttqian.data.bean.Location;
import com.ixtetro.ttqian.data.network.ApiClient;
import com.ixtetro.ttqian.utils.provider.DataProvider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class CommonApi {

    private CommonService service;
    private Retrofit retrofit;

    /**
     * The web server URL is read once, here, so this singleton keeps the base it saw on first use.
     * The trailing slash lets Retrofit resolve relative paths such as get_params under common/.
     */
    public CommonApi() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .addInterceptor(new Interceptor() {
                    @Override
                    public Response intercept(Interceptor.Chain chain) throws IOException {
                        // Every request gets the Accept-Encoding and sdk headers before it is
                        // sent. Only the connect timeout is set, to 5 seconds, and OkHttp may
                        // retry after a connection failure.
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
                .baseUrl(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/tjtt/common/")
                .build();
        service = retrofit.create(CommonService.class);
    }

    public static final CommonApi getInstance() {
        return CommonApiHolder.instance;
    }

    /**
     * Nothing is sent until subscribe(ob) runs here. The request and its disposal run on the
     * provider's primary scheduler, and callbacks arrive on the secondary one. The raw Observable
     * leaves T unchecked, so ob must accept what the stream emits.
     */
    private <T> void subscribe(DataProvider provider, Observer<T> ob, Observable call) {
        call.subscribeOn(provider.getPrimaryDataSource())
                .unsubscribeOn(provider.getPrimaryDataSource())
                .observeOn(provider.getSecondaryDataSource())
                .subscribe(ob);
    }

    public <T> void getParams(DataProvider provider, Observer<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getParams(ApiClient.buildParams(json)));
    }

    /**
     * Location and the tag list go in as objects, and buildParams decides how they become form
     * strings.
     */
    public <T> void loadMessages(DataProvider provider, Observer<T> ob, Location location, List<Integer> userTags) {
        JSONObject json = new JSONObject();
        json.put("location", location);
        json.put("userTags", userTags);
        subscribe(provider, ob, service.loadMessages(ApiClient.buildParams(json)));
    }

    public <T> void mobileAuth(DataProvider provider, Observer<T> ob, String authToken, String phone, long userId) {
        JSONObject json = new JSONObject();
        json.put("auth_token", authToken);
        json.put("phone", phone);
        json.put("user_id", userId);
        subscribe(provider, ob, service.mobileAuth(ApiClient.buildParams(json)));
    }

    public <T> void getNewestVersion(DataProvider provider, Observer<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getNewestVersion(ApiClient.buildParams(json)));
    }

}
