package com.ixtetro.funny.remote.http;

import a.a.e_2;
import a.a.h_2;

import com.alibaba.fastjson.JSONObject;
import com.b.a.a.a.j;
import com.c.a.a.a_2;
import com.ixtetro.funny.remote.model.ApiConfig;
import com.ixtetro.ttqian.utils.provider.DataProvider;

import d.ae;
import d.af;
import d.al;
import d.as;

import e.am;
import e.an;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Holds one service proxy bound to ApiConfig's server URL. Each request is a JSON object wrapped
 * by ApiConfig.buildParams, and its key names must match what the server reads.
 */
public class FunnyApiClient {

    private FunnyService service;
    private am retrofit;

    public FunnyApiClient() {

        al builder = new al();
        // adds the "Accept-Encoding" and "sdk" headers to every request
        builder.a(new ae() {
            @Override
            public as a(af chain) throws IOException {
                as response = chain.b(chain.adB().aec()
                        .ah("Accept-Encoding" , "*")
                        .ah("sdk" , "true")
                        .aeg());
                // The response is returned unchanged; only the outgoing request is altered.
                return response;
            }
        });

        builder.c(5L, TimeUnit.SECONDS).dZ(true);

        retrofit = new an().a(builder.adT())
                .a(a_2.bK(true))
                .a(j.IA() )
                .ht(ApiConfig.INSTANCE.getServerUrl() + "")
                .agK();

        // Created once here, and every load method reuses this proxy.
        service = retrofit.R(FunnyService.class);
    }

    /**
     * Returns the single instance held by ApiClientHolder. The public constructor can still create
     * separate clients.
     */
    public static final FunnyApiClient getInstance(){
        return ApiClientHolder.instance;
    }

    /**
     * Every request goes through this chain. The primary data source is given to the first two
     * stages and the secondary to the third, and the observer is attached last. One DataProvider
     * therefore decides the sources for the whole call.
     */
    private  <T> void enqueue(DataProvider requestOptions ,  h_2<T> observer, e_2 call){
        call.b(requestOptions.getPrimaryDataSource())
                .c(requestOptions.getPrimaryDataSource())
                .a(requestOptions.getSecondaryDataSource())
                .i(observer)
        ;
    }

    //获取推荐
    public  <T> void loadRecommendations(DataProvider requestOptions ,  h_2<T> observer, long userId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        enqueue(requestOptions ,  observer ,  service.getRecommendResources(ApiConfig.buildParams(object)));
    }


    //我的好物
    public <T> void loadProductsByType(DataProvider requestOptions ,  h_2<T> observer, long userId , int type , int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("type" ,  type);
        // Paged requests all use the key page for the page number.
        object.put("page" ,  pageNumber);
        enqueue(requestOptions ,  observer ,  service.getMyProductsByType(ApiConfig.buildParams(object)));
    }

    //点评 详情
    public<T> void loadReviewDetail(DataProvider requestOptions , h_2<T> observer,long review_id , long userId){
        // review_id is the first id argument here and is sent as film_review_id.
        JSONObject object = new JSONObject();
        object.put("film_review_id" , review_id);
        object.put("user_id" ,  userId);
        enqueue(requestOptions ,  observer ,  service.getReviewDetail(ApiConfig.buildParams(object)));
    }

    //点评评论列表
    public <T> void loadReviewComments(DataProvider requestOptions ,  h_2<T> observer, long userId , long reviewId  , int pageNum ){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("film_review_id" ,  reviewId);
        object.put("page", pageNum);
        enqueue(requestOptions ,  observer ,  service.getReviewComments(ApiConfig.buildParams(object)));
    }

    //记录视频播放
    public <T>void recordVideoView(DataProvider requestOptions,  h_2<T> observer, long userId, List<Long> videos, List<Long> storyIds){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        // A null list is left out of the JSON, since fastjson skips null map values by default.
        object.put("videos" ,  videos);
        object.put("stories", storyIds);
        enqueue(requestOptions ,  observer ,  service.viewVideo(ApiConfig.buildParams(object)));
    }

    public <T>void loadReviews(DataProvider requestOptions,  h_2<T> observer, long userId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        enqueue(requestOptions ,  observer ,  service.getReviewData(ApiConfig.buildParams(object)));
    }


    public <T>void loadFilmDetail(DataProvider requestOptions, h_2<T> observer, long userId, long filmId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("film_id" ,  filmId);
        enqueue(requestOptions ,  observer ,  service.getFilmDetail(ApiConfig.buildParams(object)));
    }


    public <T>void loadVideoComments(DataProvider requestOptions,  h_2<T> observer, long userId, long videoId, int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("video_id" ,  videoId);
        object.put("page", pageNumber);
        enqueue(requestOptions ,  observer ,  service.getVideoComments(ApiConfig.buildParams(object)));
    }


    //短视频列表
    public <T>void loadShortVideos(DataProvider requestOptions,  h_2<T> observer, long userId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        enqueue(requestOptions ,  observer ,  service.getShortVideoData(ApiConfig.buildParams(object)));
    }

    //短视频评论
    public <T>void loadShortVideoComments(DataProvider requestOptions, h_2<T> observer, long userId, long shortVideoId, int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("short_video_id" ,  shortVideoId);
        object.put("page", pageNumber);
        enqueue(requestOptions ,  observer ,  service.getShortVideoComments(ApiConfig.buildParams(object)));
    }


    public <T>void loadJokes(DataProvider requestOptions,  h_2<T> observer, long userId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        enqueue(requestOptions ,  observer ,  service.getJokeData(ApiConfig.buildParams(object)));
    }

    public <T>void loadFilmComments(DataProvider requestOptions,  h_2<T> observer, long userId, long videoId, int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        // The videoId argument is sent under film_id, not video_id.
        object.put("film_id" ,  videoId);
        object.put("page", pageNumber);
        enqueue(requestOptions ,  observer ,  service.getFilmComments(ApiConfig.buildParams(object)));
    }


    public <T>void loadHotReviews(DataProvider requestOptions,  h_2<T> observer, long userId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        enqueue(requestOptions ,  observer ,  service.getHotReviews(ApiConfig.buildParams(object)));
    }

    public <T>void loadRelatedVideos(DataProvider requestOptions,  h_2<T> observer, long userId, long videoId, int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        // Here videoId is sent as video_id, together with page.
        object.put("video_id" ,  videoId);
        object.put("page", pageNumber);
        enqueue(requestOptions ,  observer ,  service.getRelatedVideos(ApiConfig.buildParams(object)));
    }

    public <T>void loadJokeComments(DataProvider requestOptions,  h_2<T> observer,long userId, long jokeId, int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("joke_id" ,  jokeId);
        object.put("page", pageNumber);
        enqueue(requestOptions ,  observer ,  service.getJokeComments(ApiConfig.buildParams(object)));
    }
}
