/*
 * Builds the HTTP stack once and exposes one method per remote operation. Each method puts its
 * arguments into a JSON object, encodes it through ApiConfig.buildParams into form fields, and
 * subscribes the caller's observer to the resulting Retrofit Observable. The constructor sets up
 * OkHttp with a header-adding interceptor, a 5-second connect timeout and connection retry, then
 * creates the FunnyService proxy. Every operation goes through enqueue, which takes its threading
 * from the given DataProvider: the work runs and is disposed on the primary scheduler, and results
 * are delivered on the secondary one.
 */
package com.ixtetro.funny.remote.http;

import io.reactivex.Observable;
import io.reactivex.Observer;

import com.alibaba.fastjson.JSONObject;
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.network.converter.core.ConverterFactory;
import com.ixtetro.funny.remote.model.ApiConfig;
import com.ixtetro.ttqian.utils.provider.DataProvider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;

import retrofit2.Retrofit;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class FunnyApiClient {

    /**
     * Retrofit-generated proxy whose methods return cold Observables; nothing is sent until one is
     * subscribed.
     */
    private FunnyService service;
    /**
     * After construction it is kept only as the factory that produced service.
     */
    private Retrofit retrofit;

    public FunnyApiClient() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // adds the "Accept-Encoding" and "sdk" headers to every request
        builder.addInterceptor(new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                // The headers go onto a rebuilt copy of the outgoing request, and the response is
                // returned unchanged.
                Response response = chain.proceed(chain.request().newBuilder()
                        .addHeader("Accept-Encoding" , "*")
                        .addHeader("sdk" , "true")
                        .build());
                return response;
            }
        });

        // Connecting may take at most 5 seconds, and OkHttp retries when a connection attempt
        // fails. Read and write timeouts keep OkHttp's defaults.
        builder.connectTimeout(5L, TimeUnit.SECONDS).retryOnConnectionFailure(true);

        // Responses are converted by the project's ConverterFactory, and calls are adapted to
        // RxJava 2 Observables. The base URL is read only here, so setting the gifun.server
        // property after construction does not affect this client.
        retrofit = new Retrofit.Builder().client(builder.build())
                .addConverterFactory(ConverterFactory.create(true))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(ApiConfig.INSTANCE.getServerUrl() + "")
                .build();

        service = retrofit.create(FunnyService.class);
    }

    /**
     * Returns the holder's instance, which is built when ApiClientHolder is first initialized, so
     * the first call pays the cost of building the HTTP stack.
     */
    public static final FunnyApiClient getInstance(){
        return ApiClientHolder.instance;
    }

    /**
     * Subscribing is what sends the request. The call runs and is disposed on the primary
     * scheduler, and the observer gets onNext, onError and onComplete on the secondary one. The
     * Observable is raw, so the observer gets whatever the service method emits, regardless of T.
     */
    private  <T> void enqueue(DataProvider requestOptions ,  Observer<T> observer, Observable call){
        call.subscribeOn(requestOptions.getPrimaryDataSource())
                .unsubscribeOn(requestOptions.getPrimaryDataSource())
                .observeOn(requestOptions.getSecondaryDataSource())
                .subscribe(observer)
        ;
    }

    //获取推荐
    public  <T> void loadRecommendations(DataProvider requestOptions ,  Observer<T> observer, long userId){
        // Every request follows this pattern: a fastjson object with snake_case keys is wrapped by
        // buildParams into the params and token form fields. For example, userId 42 becomes the
        // JSON {"user_id":42} before encoding.
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        enqueue(requestOptions ,  observer ,  service.getRecommendResources(ApiConfig.buildParams(object)));
    }


    //我的好物
    public <T> void loadProductsByType(DataProvider requestOptions ,  Observer<T> observer, long userId , int type , int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("type" ,  type);
        // pageNumber is sent under the key page.
        object.put("page" ,  pageNumber);
        enqueue(requestOptions ,  observer ,  service.getMyProductsByType(ApiConfig.buildParams(object)));
    }

    //点评 详情
    public<T> void loadReviewDetail(DataProvider requestOptions , Observer<T> observer,long review_id , long userId){
        JSONObject object = new JSONObject();
        // The review id is sent as film_review_id, alongside user_id.
        object.put("film_review_id" , review_id);
        object.put("user_id" ,  userId);
        enqueue(requestOptions ,  observer ,  service.getReviewDetail(ApiConfig.buildParams(object)));
    }

    //点评评论列表
    public <T> void loadReviewComments(DataProvider requestOptions ,  Observer<T> observer, long userId , long reviewId  , int pageNum ){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("film_review_id" ,  reviewId);
        object.put("page", pageNum);
        enqueue(requestOptions ,  observer ,  service.getReviewComments(ApiConfig.buildParams(object)));
    }

    //记录视频播放
    public <T>void recordVideoView(DataProvider requestOptions,  Observer<T> observer, long userId, List<Long> videos, List<Long> storyIds){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        // fastjson writes the two lists as JSON arrays inside the payload.
        object.put("videos" ,  videos);
        object.put("stories", storyIds);
        enqueue(requestOptions ,  observer ,  service.viewVideo(ApiConfig.buildParams(object)));
    }

    public <T>void loadReviews(DataProvider requestOptions,  Observer<T> observer, long userId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        enqueue(requestOptions ,  observer ,  service.getReviewData(ApiConfig.buildParams(object)));
    }


    public <T>void loadFilmDetail(DataProvider requestOptions, Observer<T> observer, long userId, long filmId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("film_id" ,  filmId);
        enqueue(requestOptions ,  observer ,  service.getFilmDetail(ApiConfig.buildParams(object)));
    }


    public <T>void loadVideoComments(DataProvider requestOptions,  Observer<T> observer, long userId, long videoId, int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("video_id" ,  videoId);
        object.put("page", pageNumber);
        enqueue(requestOptions ,  observer ,  service.getVideoComments(ApiConfig.buildParams(object)));
    }


    //短视频列表
    public <T>void loadShortVideos(DataProvider requestOptions,  Observer<T> observer, long userId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        enqueue(requestOptions ,  observer ,  service.getShortVideoData(ApiConfig.buildParams(object)));
    }

    //短视频评论
    public <T>void loadShortVideoComments(DataProvider requestOptions, Observer<T> observer, long userId, long shortVideoId, int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("short_video_id" ,  shortVideoId);
        object.put("page", pageNumber);
        enqueue(requestOptions ,  observer ,  service.getShortVideoComments(ApiConfig.buildParams(object)));
    }


    public <T>void loadJokes(DataProvider requestOptions,  Observer<T> observer, long userId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        enqueue(requestOptions ,  observer ,  service.getJokeData(ApiConfig.buildParams(object)));
    }

    public <T>void loadFilmComments(DataProvider requestOptions,  Observer<T> observer, long userId, long videoId, int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        // The id argument is written under film_id, which is the key the film comments endpoint
        // receives.
        object.put("film_id" ,  videoId);
        object.put("page", pageNumber);
        enqueue(requestOptions ,  observer ,  service.getFilmComments(ApiConfig.buildParams(object)));
    }


    public <T>void loadHotReviews(DataProvider requestOptions,  Observer<T> observer, long userId){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        enqueue(requestOptions ,  observer ,  service.getHotReviews(ApiConfig.buildParams(object)));
    }

    public <T>void loadRelatedVideos(DataProvider requestOptions,  Observer<T> observer, long userId, long videoId, int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("video_id" ,  videoId);
        object.put("page", pageNumber);
        enqueue(requestOptions ,  observer ,  service.getRelatedVideos(ApiConfig.buildParams(object)));
    }

    public <T>void loadJokeComments(DataProvider requestOptions,  Observer<T> observer,long userId, long jokeId, int pageNumber){
        JSONObject object = new JSONObject();
        object.put("user_id" , userId);
        object.put("joke_id" ,  jokeId);
        object.put("page", pageNumber);
        enqueue(requestOptions ,  observer ,  service.getJokeComments(ApiConfig.buildParams(object)));
    }
}
