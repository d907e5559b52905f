/*
 * Posts the red packet request to the shtj/operate path and passes the reply to a caller's
 * observer. getRedPacket builds an empty fastjson object, turns it into form fields with
 * ApiClient.buildParams, and gets an Observable from the OperateService proxy. It then hands that
 * Observable to subscribe, which attaches the observer using the provider's schedulers.
 */
package com.ixtetro.ttqian.data.api.operate;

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
import java.util.concurrent.TimeUnit;

public class OperateApi {

    private OperateService service;
    private Retrofit retrofit;

    /**
     * Builds the OkHttp client with two fixed headers, a 5 second connect timeout and connection
     * retry. It then builds a Retrofit instance whose base URL is read once here and ends in a
     * slash, so get_red_packet resolves under operate/.
     */
    public OperateApi() {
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
                .baseUrl(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/shtj/operate/")
                .build();
        service = retrofit.create(OperateService.class);
    }

    public static final OperateApi getInstance() {
        return OperateApiHolder.instance;
    }

    /**
     * The request runs and is disposed on the primary scheduler, and results reach ob on the
     * secondary one. The raw Observable means T is not checked.
     */
    private <T> void subscribe(DataProvider provider, Observer<T> ob, Observable call) {
        call.subscribeOn(provider.getPrimaryDataSource())
                .unsubscribeOn(provider.getPrimaryDataSource())
                .observeOn(provider.getSecondaryDataSource())
                .subscribe(ob);
    }

    /**
     * Puts no fields of its own into the JSON, so the form map is whatever buildParams makes of an
     * empty object.
     */
    public <T> void getRedPacket(DataProvider provider, Observer<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getRedPacket(ApiClient.buildParams(json)));
    }

}
