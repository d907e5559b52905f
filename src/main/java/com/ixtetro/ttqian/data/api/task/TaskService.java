package com.ixtetro.ttqian.data.api.task;

import com.ixtetro.ttqian.data.network.ApiResponse;

import e.a.d_2;
import e.a.e_2;
import e.a.o;

import java.util.Map;

/**
 * Every endpoint here has the same shape: one String-to-String map in and an ApiResponse stream
 * out. Any typed result has to be read out of ApiResponse by the caller.
 */
public interface TaskService {

    /**
     * The endpoint is named by the string in the annotation, not by the method name. Renaming a
     * method leaves the request unchanged.
     */
    @e_2
    @o("get_money")
    a.a.e_2<ApiResponse> getMoney(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("get_tasks")
    a.a.e_2<ApiResponse> getTasks(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("get_withdraw_records")
    a.a.e_2<ApiResponse> getWithdrawRecords(
            @d_2 Map<String, String> params);

    @e_2
    @o("get_income_records")
    a.a.e_2<ApiResponse> getIncomeRecords(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("sign")
    a.a.e_2<ApiResponse> sign(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("get_new_task_status")
    a.a.e_2<ApiResponse> getNewTaskStatus(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("get_new_task_questions")
    a.a.e_2<ApiResponse> getNewTaskQuestions(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("finish_question")
    a.a.e_2<ApiResponse> finishQuestion(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("watch_video")
    a.a.e_2<ApiResponse> watchVideo(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("withdraw")
    a.a.e_2<ApiResponse> withdraw(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("view_news")
    a.a.e_2<ApiResponse> viewNews(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("view_ad")
    a.a.e_2<ApiResponse> viewAd(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("get_red_packet")
    a.a.e_2<ApiResponse> getRedPacket(
            @d_2 Map<String, String> params
    );

    /**
     * This is the only camelCase path in this interface. Copy it as written; converting it to
     * snake_case would name a different endpoint.
     */
    @e_2
    @o("incomeReport")
    a.a.e_2<ApiResponse> incomeReport(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("get_ttq_ads")
    a.a.e_2<ApiResponse> getTtqAds(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("get_today_tribute")
    a.a.e_2<ApiResponse> getTodayTribute(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("get_my_data")
    a.a.e_2<ApiResponse> getMyData(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("get_ad_possibility")
    a.a.e_2<ApiResponse> getAdPossibility(
            @d_2 Map<String, String> params
    );

    @e_2
    @o("get_check_version")
    a.a.e_2<ApiResponse> getCheckVersion(
            @d_2 Map<String, String> params
    );

    /**
     * This path string is used exactly as written, so keep it unchanged even if the method is
     * renamed.
     */
    @e_2
    @o("get_ytd_sand_umney")
    a.a.e_2<ApiResponse> getYtdSandUmney(
            @d_2 Map<String, String> params
    );
}
