/*
 * Declares the Retrofit endpoints for tasks, rewards, withdrawals, income and withdrawal records,
 * ads and version checks. Every method is a form-encoded POST whose only argument is a map of form
 * fields, and each returns an RxJava2 Observable of ApiResponse. Retrofit builds the
 * implementation from these annotations and resolves each path against the base URL of the
 * Retrofit instance that creates it. None of these methods holds state or needs a call order, and
 * the caller decides which keys each map carries.
 */
package com.ixtetro.ttqian.data.api.task;

import com.ixtetro.ttqian.data.network.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

public interface TaskService {

    /**
     * Each map entry is sent as one form field, and Retrofit rejects a null map, or a null key or
     * value, when it builds the request.
     */
    @FormUrlEncoded
    @POST("get_money")
    io.reactivex.Observable<ApiResponse> getMoney(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("get_tasks")
    io.reactivex.Observable<ApiResponse> getTasks(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("get_withdraw_records")
    io.reactivex.Observable<ApiResponse> getWithdrawRecords(
            @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("get_income_records")
    io.reactivex.Observable<ApiResponse> getIncomeRecords(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("sign")
    io.reactivex.Observable<ApiResponse> sign(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("get_new_task_status")
    io.reactivex.Observable<ApiResponse> getNewTaskStatus(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("get_new_task_questions")
    io.reactivex.Observable<ApiResponse> getNewTaskQuestions(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("finish_question")
    io.reactivex.Observable<ApiResponse> finishQuestion(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("watch_video")
    io.reactivex.Observable<ApiResponse> watchVideo(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("withdraw")
    io.reactivex.Observable<ApiResponse> withdraw(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("view_news")
    io.reactivex.Observable<ApiResponse> viewNews(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("view_ad")
    io.reactivex.Observable<ApiResponse> viewAd(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("get_red_packet")
    io.reactivex.Observable<ApiResponse> getRedPacket(
            @FieldMap Map<String, String> params
    );

    /**
     * The path is sent exactly as written, in camel case, even though most of the paths around it
     * use underscores.
     */
    @FormUrlEncoded
    @POST("incomeReport")
    io.reactivex.Observable<ApiResponse> incomeReport(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("get_ttq_ads")
    io.reactivex.Observable<ApiResponse> getTtqAds(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("get_today_tribute")
    io.reactivex.Observable<ApiResponse> getTodayTribute(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("get_my_data")
    io.reactivex.Observable<ApiResponse> getMyData(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("get_ad_possibility")
    io.reactivex.Observable<ApiResponse> getAdPossibility(
            @FieldMap Map<String, String> params
    );

    @FormUrlEncoded
    @POST("get_check_version")
    io.reactivex.Observable<ApiResponse> getCheckVersion(
            @FieldMap Map<String, String> params
    );

    /**
     * Only the path string decides the server route, so renaming the Java method leaves the
     * endpoint unchanged, while editing the string changes it.
     */
    @FormUrlEncoded
    @POST("get_ytd_sand_umney")
    io.reactivex.Observable<ApiResponse> getYtdSandUmney(
            @FieldMap Map<String, String> params
    );
}
