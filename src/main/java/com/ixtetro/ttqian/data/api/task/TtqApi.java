/*
 * Sends the task, ad, news and income requests to the shtj/ttq path of the web server and delivers
 * each reply to a caller's RxJava observer. Every public method follows one pattern: fill a
 * fastjson object with its arguments, convert it with ApiClient.buildParams, ask the TaskService
 * proxy for an Observable, and pass that to subscribe. The request sent depends on the TaskService
 * method each wrapper calls, which does not always share the wrapper's name. The single instance
 * comes from getInstance.
 */
package com.ixtetro.ttqian.data.api.task;

import io.reactivex.Observable;
import io.reactivex.Observer;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.ixtetro.ttqian.data.network.ApiClient;
import com.ixtetro.ttqian.utils.provider.DataProvider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class TtqApi {

    /**
     * Created once in the constructor and shared by every request method below.
     */
    private TaskService service;
    private Retrofit retrofit;

    /**
     * Adds the Accept-Encoding and sdk headers to every request and sets a 5 second connect
     * timeout with connection retry. The base URL is taken from ApiClient at this moment. Its
     * trailing slash lets Retrofit resolve relative paths under ttq/.
     */
    public TtqApi() {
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
                .baseUrl(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/shtj/ttq/")
                .build();
        service = retrofit.create(TaskService.class);
    }

    public static final TtqApi getInstance() {
        return TtqApiHolder.instance;
    }

    /**
     * Nothing goes over the network until subscribe(ob) runs here. Because call is a raw
     * Observable, T is never checked against what the stream emits, so an observer of the wrong
     * type fails only when an item reaches it. Work and disposal run on the primary scheduler, and
     * delivery on the secondary one.
     */
    private <T> void subscribe(DataProvider provider, Observer<T> ob, Observable call) {
        call.subscribeOn(provider.getPrimaryDataSource())
                .unsubscribeOn(provider.getPrimaryDataSource())
                .observeOn(provider.getSecondaryDataSource())
                .subscribe(ob);
    }

    /**
     * Sends no fields of its own, and the same holds for getNewTaskQuestions, getCheckVersion and
     * incomeReport.
     */
    public <T> void getAdPossibility(DataProvider provider, Observer<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getAdPossibility(ApiClient.buildParams(json)));
    }

    /**
     * type is passed as given, with no range check here.
     */
    public <T> void getTtqAds(DataProvider provider, Observer<T> ob, long userId, int type) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("type", type);
        subscribe(provider, ob, service.getTtqAds(ApiClient.buildParams(json)));
    }

    /**
     * The ad id goes under the key ad, while reportAd sends its id under ad_id. big is sent as an
     * int.
     */
    public <T> void watchVideo(DataProvider provider, Observer<T> ob, long userId, int adId, int type, int big) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("ad", adId);
        json.put("type", type);
        json.put("big", big);
        subscribe(provider, ob, service.watchVideo(ApiClient.buildParams(json)));
    }

    /**
     * Named log, but it calls sign. Only user_id is sent.
     */
    public <T> void log(DataProvider provider, Observer<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.sign(ApiClient.buildParams(json)));
    }

    public <T> void getTasks(DataProvider provider, Observer<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getTasks(ApiClient.buildParams(json)));
    }

    public <T> void getNewTaskQuestions(DataProvider provider, Observer<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getNewTaskQuestions(ApiClient.buildParams(json)));
    }

    /**
     * TextUtils.isEmpty is true for both null and the empty string, so in either case the
     * inviteCode field is left out rather than sent blank. user_id is always sent. For example,
     * inviteCode "" gives one field, and "A1" gives two.
     */
    public <T> void getNewTaskStatus(DataProvider provider, Observer<T> ob, long userId, String inviteCode) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        if (!TextUtils.isEmpty(inviteCode)) {
            json.put("inviteCode", inviteCode);
        }
        subscribe(provider, ob, service.getNewTaskStatus(ApiClient.buildParams(json)));
    }

    public <T> void finishQuestion(DataProvider provider, Observer<T> ob, long userId, int questionId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("question_id", questionId);
        subscribe(provider, ob, service.finishQuestion(ApiClient.buildParams(json)));
    }

    public <T> void getUserRewards(DataProvider provider, Observer<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getWithdrawRecords(ApiClient.buildParams(json)));
    }

    public <T> void getReportInvite(DataProvider provider, Observer<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getMoney(ApiClient.buildParams(json)));
    }

    /**
     * The Date is stored as an object under time, and its string form in the request depends on
     * how buildParams serializes it.
     */
    public <T> void getMyData(DataProvider provider, Observer<T> ob, long userId, Date date) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("time", date);
        subscribe(provider, ob, service.getMyData(ApiClient.buildParams(json)));
    }

    public <T> void getIncomeRecords(DataProvider provider, Observer<T> ob, long userId, int type) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("type", type);
        subscribe(provider, ob, service.getIncomeRecords(ApiClient.buildParams(json)));
    }

    public <T> void getCheckVersion(DataProvider provider, Observer<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getCheckVersion(ApiClient.buildParams(json)));
    }

    /**
     * Sends the same four fields as viewAd. Only the service call differs.
     */
    public <T> void viewNews(DataProvider provider, Observer<T> ob, long userId, String url, int flag, int ads) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("url", url);
        json.put("flag", flag);
        json.put("ads", ads);
        subscribe(provider, ob, service.viewNews(ApiClient.buildParams(json)));
    }

    public <T> void reportAd(DataProvider provider, Observer<T> ob, long userId, int adId, int type) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("ad_id", adId);
        json.put("type", type);
        subscribe(provider, ob, service.getRedPacket(ApiClient.buildParams(json)));
    }

    public <T> void viewAd(DataProvider provider, Observer<T> ob, long userId, String url, int flag, int ads) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("url", url);
        json.put("flag", flag);
        json.put("ads", ads);
        subscribe(provider, ob, service.viewAd(ApiClient.buildParams(json)));
    }

    public <T> void getStatistics(DataProvider provider, Observer<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getYtdSandUmney(ApiClient.buildParams(json)));
    }

    public <T> void getWithdrawRecords(DataProvider provider, Observer<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getWithdrawRecords(ApiClient.buildParams(json)));
    }

    public <T> void getMyUnion(DataProvider provider, Observer<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getTodayTribute(ApiClient.buildParams(json)));
    }

    public <T> void incomeReport(DataProvider provider, Observer<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.incomeReport(ApiClient.buildParams(json)));
    }

}
