package com.ixtetro.funny.remote.http;

import com.ixtetro.funny.remote.model.ApiResponse;

import e.a.d_2;
import e.a.e_2;
import e.a.o;

import java.util.Map;

/**
 * Each method takes the two-field form built by ApiConfig.buildParams and returns ApiResponse.
 * Callers decode the payload with getData.
 */
public interface FunnyService {


    /**
     * 获取推荐资源列表
     */
    @e_2
    @o("/Gifun/film/getRecommendResources")
    a.a.e_2<ApiResponse> getRecommendResources(@d_2 Map<String, String> options);

    /**
     * 获取 我的好物列表
     */
    @e_2
    @o("/Gifun/user/getMyProductsByType")
    a.a.e_2<ApiResponse> getMyProductsByType(@d_2 Map<String, String> options);

    /**
     * 获取 微评 列表
     */
    @e_2
    @o("/Gifun/filmReview/getData")
    a.a.e_2<ApiResponse> getReviewData(@d_2 Map<String, String> options);

    /**
     * 获取 短视频 列表
     */
    @e_2
    @o("/Gifun/shortVideo/getData")
    a.a.e_2<ApiResponse> getShortVideoData(@d_2 Map<String, String> options);

    /**
     * 获取 短视频评论 列表
     */
    @e_2
    @o("/Gifun/shortVideo/getComments")
    a.a.e_2<ApiResponse> getShortVideoComments(@d_2 Map<String, String> options);

    /**
     * 获取 微评的详情
     */
    @e_2
    @o("/Gifun/filmReview/getDetail")
    a.a.e_2<ApiResponse> getReviewDetail(@d_2 Map<String, String> options);

    /**
     * 获取 微评的 评论列表
     */
    @e_2
    @o("/Gifun/filmReview/getComments")
    a.a.e_2<ApiResponse> getReviewComments(@d_2 Map<String, String> options);

    /**
     * 记录视频播放
     */
    @e_2
    @o("/Gifun/video/view")
    a.a.e_2<ApiResponse> viewVideo(@d_2 Map<String, String> options);

    /**
     * FunnyApiClient sends user_id and film_id.
     */
    @e_2
    @o("/Gifun/film/getDetail")
    a.a.e_2<ApiResponse> getFilmDetail(@d_2 Map<String, String> options);

    /**
     * FunnyApiClient sends user_id, video_id and page.
     */
    @e_2
    @o("/Gifun/video/getComments")
    a.a.e_2<ApiResponse> getVideoComments(@d_2 Map<String, String> options);


    /**
     * FunnyApiClient sends user_id only.
     */
    @e_2
    @o("/Gifun/joke/getData")
    a.a.e_2<ApiResponse> getJokeData(@d_2 Map<String, String> options);

    /**
     * FunnyApiClient sends user_id, film_id and page.
     */
    @e_2
    @o("/Gifun/film/getComments")
    a.a.e_2<ApiResponse> getFilmComments(@d_2 Map<String, String> options);

    /**
     * FunnyApiClient sends user_id only.
     */
    @e_2
    @o("/Gifun/filmReview/getHot")
    a.a.e_2<ApiResponse> getHotReviews(@d_2 Map<String, String> options);

    /**
     * 获取关联视频
     */
    @e_2
    @o("/Gifun/video/getRelatedVideos")
    a.a.e_2<ApiResponse> getRelatedVideos(@d_2 Map<String, String> options);


    /**
     * FunnyApiClient sends user_id, joke_id and page.
     */
    @e_2
    @o("/Gifun/joke/getComments")
    a.a.e_2<ApiResponse> getJokeComments(@d_2 Map<String, String> options);
}
