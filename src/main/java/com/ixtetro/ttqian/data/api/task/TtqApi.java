package com.ixtetro.ttqian.data.api.task;

import a.a.e_2;
import a.a.h_2;

import android.text.TextUtils;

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
import java.util.Date;
import java.util.concurrent.TimeUnit;

/**
 * Endpoints under "/tqir/shtj/ttq/", served through TaskService. Every public method returns
 * nothing and passes ob on to subscribe.
 */
public class TtqApi {

    private TaskService service;
    private am retrofit;

    public TtqApi() {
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
        // The server URL is read once, at construction. A later change in ApiClient does not reach
        // this instance.
        retrofit = new an()
                .a(builder.adT())
                .a(com.c.a.a.a_2.bK(true))
                .a(j.IA())
                .ht(ApiClient.INSTANCE.getWebServerUrl() + "/tqir/shtj/ttq/")
                .agK();
        service = retrofit.R(TaskService.class);
    }

    public static final TtqApi getInstance() {
        return TtqApiHolder.instance;
    }

    /**
     * The primary source goes to the first two calls and the secondary source to the third. ob is
     * handed over last.
     */
    private <T> void subscribe(DataProvider provider, h_2<T> ob, e_2 call) {
        call.b(provider.getPrimaryDataSource())
                .c(provider.getPrimaryDataSource())
                .a(provider.getSecondaryDataSource())
                .i(ob);
    }

    /**
     * Methods without arguments still send the map built from an empty JSONObject.
     */
    public <T> void getAdPossibility(DataProvider provider, h_2<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getAdPossibility(ApiClient.buildParams(json)));
    }

    /**
     * type goes under the same key that getIncomeRecords and reportAd use.
     */
    public <T> void getTtqAds(DataProvider provider, h_2<T> ob, long userId, int type) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("type", type);
        subscribe(provider, ob, service.getTtqAds(ApiClient.buildParams(json)));
    }

    /**
     * The ad id goes under "ad" here but under "ad_id" in reportAd. Each key is what its own
     * endpoint reads, so do not unify them.
     */
    public <T> void watchVideo(DataProvider provider, h_2<T> ob, long userId, int adId, int type, int big) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("ad", adId);
        json.put("type", type);
        json.put("big", big);
        subscribe(provider, ob, service.watchVideo(ApiClient.buildParams(json)));
    }

    /**
     * Named log, but it calls reportWatched. Only user_id is sent.
     */
    public <T> void log(DataProvider provider, h_2<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.reportWatched(ApiClient.buildParams(json)));
    }

    public <T> void getTasks(DataProvider provider, h_2<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getTasks(ApiClient.buildParams(json)));
    }

    public <T> void getNewTaskQuestions(DataProvider provider, h_2<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getNewTaskQuestions(ApiClient.buildParams(json)));
    }

    /**
     * inviteCode is the only camelCase key. It is left out entirely when null or empty, so the
     * server sees no key rather than an empty value.
     */
    public <T> void getNewTaskStatus(DataProvider provider, h_2<T> ob, long userId, String inviteCode) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        if (!TextUtils.isEmpty(inviteCode)) {
            json.put("inviteCode", inviteCode);
        }
        subscribe(provider, ob, service.getNewTaskStatus(ApiClient.buildParams(json)));
    }

    public <T> void finishQuestion(DataProvider provider, h_2<T> ob, long userId, int questionId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("question_id", questionId);
        subscribe(provider, ob, service.finishQuestion(ApiClient.buildParams(json)));
    }

    public <T> void getUserRewards(DataProvider provider, h_2<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getUserRewards(ApiClient.buildParams(json)));
    }

    public <T> void getReportInvite(DataProvider provider, h_2<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getReportInvite(ApiClient.buildParams(json)));
    }

    /**
     * The Date is put as an object, not as a formatted string.
     */
    public <T> void getMyData(DataProvider provider, h_2<T> ob, long userId, Date date) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("time", date);
        subscribe(provider, ob, service.getMyData(ApiClient.buildParams(json)));
    }

    public <T> void getIncomeRecords(DataProvider provider, h_2<T> ob, long userId, int type) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("type", type);
        subscribe(provider, ob, service.getIncomeRecords(ApiClient.buildParams(json)));
    }

    public <T> void getCheckVersion(DataProvider provider, h_2<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.getCheckVersion(ApiClient.buildParams(json)));
    }

    /**
     * viewNews and viewAd send the same four keys and differ only in the endpoint they call.
     */
    public <T> void viewNews(DataProvider provider, h_2<T> ob, long userId, String url, int flag, int ads) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("url", url);
        json.put("flag", flag);
        json.put("ads", ads);
        subscribe(provider, ob, service.viewNews(ApiClient.buildParams(json)));
    }

    /**
     * Uses "ad_id", unlike watchVideo, which sends the ad id as "ad".
     */
    public <T> void reportAd(DataProvider provider, h_2<T> ob, long userId, int adId, int type) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("ad_id", adId);
        json.put("type", type);
        subscribe(provider, ob, service.reportAd(ApiClient.buildParams(json)));
    }

    public <T> void viewAd(DataProvider provider, h_2<T> ob, long userId, String url, int flag, int ads) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        json.put("url", url);
        json.put("flag", flag);
        json.put("ads", ads);
        subscribe(provider, ob, service.viewAd(ApiClient.buildParams(json)));
    }

    public <T> void getStatistics(DataProvider provider, h_2<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getStatistics(ApiClient.buildParams(json)));
    }

    public <T> void getWithdrawRecords(DataProvider provider, h_2<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getWithdrawRecords(ApiClient.buildParams(json)));
    }

    public <T> void getMyUnion(DataProvider provider, h_2<T> ob, long userId) {
        JSONObject json = new JSONObject();
        json.put("user_id", userId);
        subscribe(provider, ob, service.getMyUnion(ApiClient.buildParams(json)));
    }

    /**
     * Sends no user id; the empty JSONObject still goes through buildParams.
     */
    public <T> void incomeReport(DataProvider provider, h_2<T> ob) {
        JSONObject json = new JSONObject();
        subscribe(provider, ob, service.incomeReport(ApiClient.buildParams(json)));
    }

}
