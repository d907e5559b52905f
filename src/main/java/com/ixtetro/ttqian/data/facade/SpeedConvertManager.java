/*
 * Builds a dedicated Retrofit client for one form-POST call and runs that call on RxJava
 * schedulers taken from a DataProvider. The constructor configures OkHttp and Retrofit and creates
 * the ApiService, and getInstance keeps one lazily created manager. convertSpeedUrl builds the
 * target URL and hands the postForm call to executeRequest, which subscribes the observer.
 */
package com.ixtetro.ttqian.data.facade;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.network.converter.core.ConverterFactory;
import com.ixtetro.ttqian.data.network.ApiClient;
import com.ixtetro.ttqian.data.network.ApiService;
import com.ixtetro.ttqian.utils.provider.DataProvider;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public class SpeedConvertManager {
    private static SpeedConvertManager mInstance;
    private Retrofit httpClient;
    private ApiService speedConvertService;

    /**
     * Only the connect timeout is set, to 5 seconds. Read and write timeouts keep OkHttp's
     * defaults.
     */
    public SpeedConvertManager() {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder
                .connectTimeout(5L, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true);

        httpClient = new Retrofit.Builder()
                .client(httpClientBuilder.build())
                .addConverterFactory(ConverterFactory.create(false))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiClient.INSTANCE.getWebServerUrl())
                .build();
        // The service proxy is created once per manager and reused by every request.
        speedConvertService = httpClient.create(ApiService.class);
    }

    public static SpeedConvertManager getInstance() {
        if (mInstance == null) {
            mInstance = new SpeedConvertManager();
        }
        return mInstance;
    }

    /**
     * Subscribing starts the request. The network work and its disposal run on the primary
     * scheduler, and the observer's callbacks arrive on the secondary one.
     */
    private <T> void executeRequest(DataProvider schedulerProvider, Observer<T> observer, Observable call) {
        call.subscribeOn(schedulerProvider.getPrimaryDataSource()).unsubscribeOn(schedulerProvider.getPrimaryDataSource()).observeOn(schedulerProvider.getSecondaryDataSource()).subscribe(observer);
    }

    public void convertSpeedUrl(Observer<String> observer, String token, Map<String, String> args) {
        // Uses the DataProviderImpl schedulers and sends the request to an absolute URL (host
        // "https://newapi.tkjidi.com" unless the system property speedconvert.server names
        // another), with the token as a query parameter.
        convertSpeedUrl(DataProviderImpl.getInstance(), observer, System.getProperty("speedconvert.server", "https://newapi.tkjidi.com") + "/api/partner/speedConvertUrl?token=" + token, args);
    }


    /**
     * Takes a full URL and form map so callers choose both the schedulers and the target. The args
     * go to postForm unchanged.
     */
    public <T> void convertSpeedUrl(DataProvider schedulerProvider, Observer<T> observer, String url, Map<String, String> args) {
        executeRequest(schedulerProvider, observer, speedConvertService.postForm(url, args));
    }
}
