/*
 * Declares the remote endpoints as Retrofit methods. Each sends a form-encoded POST whose fields
 * come from the map built by ApiConfig.buildParams, and each returns an RxJava 2 Observable of
 * ApiResponse. FunnyApiClient creates the implementation, and no request is sent until the
 * Observable is subscribed.
 */
package com.ixtetro.funny.remote.http;

import com.ixtetro.funny.remote.model.ApiResponse;

import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

import java.util.Map;

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path the base URL carries.
 */
public interface FunnyService {


    /**
     * 获取推荐资源列表
     */
    @FormUrlEncoded
    @POST("/Gifun/film/getRecommendResources")
    io.reactivex.Observable<ApiResponse> getRecommendResources(@FieldMap Map<String, String> options);

    /**
     * 获取 我的好物列表
     */
    @FormUrlEncoded
    @POST("/Gifun/user/getMyProductsByType")
    io.reactivex.Observable<ApiResponse> getMyProductsByType(@FieldMap Map<String, String> options);

    /**
     * 获取 微评 列表
     */
    @FormUrlEncoded
    @POST("/Gifun/filmReview/getData")
    io.reactivex.Observable<ApiResponse> getReviewData(@FieldMap Map<String, String> options);

    /**
     * 获取 短视频 列表
     */
    @FormUrlEncoded
    @POST("/Gifun/shortVideo/getData")
    io.reactivex.Observable<ApiResponse> getShortVideoData(@FieldMap Map<String, String> options);

    /**
     * 获取 短视频评论 列表
     */
    @FormUrlEncoded
    @POST("/Gifun/shortVideo/getComments")
    io.reactivex.Observable<ApiResponse> getShortVideoComments(@FieldMap Map<String, String> options);

    /**
     * 获取 微评的详情
     */
    @FormUrlEncoded
    @POST("/Gifun/filmReview/getDetail")
    io.reactivex.Observable<ApiResponse> getReviewDetail(@FieldMap Map<String, String> options);

    /**
     * 获取 微评的 评论列表
     */
    @FormUrlEncoded
    @POST("/Gifun/filmReview/getComments")
    io.reactivex.Observable<ApiResponse> getReviewComments(@FieldMap Map<String, String> options);

    /**
     * 记录视频播放
     */
    @FormUrlEncoded
    @POST("/Gifun/video/view")
    io.reactivex.Observable<ApiResponse> viewVideo(@FieldMap Map<String, String> options);

    /**
     * Film detail; the payload carries user_id and film_id.
     */
    @FormUrlEncoded
    @POST("/Gifun/film/getDetail")
    io.reactivex.Observable<ApiResponse> getFilmDetail(@FieldMap Map<String, String> options);

    /**
     * Paged video comments; the payload carries user_id, video_id and page.
     */
    @FormUrlEncoded
    @POST("/Gifun/video/getComments")
    io.reactivex.Observable<ApiResponse> getVideoComments(@FieldMap Map<String, String> options);


    /**
     * Joke list; the payload carries user_id.
     */
    @FormUrlEncoded
    @POST("/Gifun/joke/getData")
    io.reactivex.Observable<ApiResponse> getJokeData(@FieldMap Map<String, String> options);

    /**
     * Paged film comments; the payload carries user_id, film_id and page.
     */
    @FormUrlEncoded
    @POST("/Gifun/film/getComments")
    io.reactivex.Observable<ApiResponse> getFilmComments(@FieldMap Map<String, String> options);

    /**
     * Hot reviews; the payload carries user_id.
     */
    @FormUrlEncoded
    @POST("/Gifun/filmReview/getHot")
    io.reactivex.Observable<ApiResponse> getHotReviews(@FieldMap Map<String, String> options);

    /**
     * 获取关联视频
     */
    @FormUrlEncoded
    @POST("/Gifun/video/getRelatedVideos")
    io.reactivex.Observable<ApiResponse> getRelatedVideos(@FieldMap Map<String, String> options);


    /**
     * Paged joke comments; the payload carries user_id, joke_id and page.
     */
    @FormUrlEncoded
    @POST("/Gifun/joke/getComments")
    io.reactivex.Observable<ApiResponse> getJokeComments(@FieldMap Map<String, String> options);
}
