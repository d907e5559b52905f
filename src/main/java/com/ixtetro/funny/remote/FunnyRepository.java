/*
 * Forwards each content request to the API client, supplying default threading options when the
 * caller passes none. Each operation has two overloads. One takes only an Observer of ApiResponse
 * and passes the stored requestOptions. The other is generic, takes an explicit DataProvider and
 * Observer<T>, and hands its arguments unchanged to the FunnyApiClient method of the same name.
 * The repository keeps no state besides the client and the default options, so results and errors
 * reach the observer only through the client's subscription.
 */
package com.ixtetro.funny.remote;

import io.reactivex.Observer;

import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.funny.remote.http.FunnyApiClient;
import com.ixtetro.ttqian.utils.provider.DataProvider;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

import java.util.List;

public class FunnyRepository {

    /**
     * Filled on the first getInstance call. The public constructor still allows separate instances
     * with other dependencies.
     */
    private static FunnyRepository instance;

    /**
     * After the first call, every call returns the same object, built from the client's holder
     * instance and DataProviderImpl's instance.
     */
    public static FunnyRepository getInstance(){
        if(instance == null){
            instance = new FunnyRepository(FunnyApiClient.getInstance(), DataProviderImpl.getInstance());
        }

        return instance;
    }

    private final FunnyApiClient apiClient;
    /**
     * Default schedulers used by every overload that does not take a DataProvider.
     */
    private final DataProvider requestOptions;

    public FunnyRepository(FunnyApiClient apiClient, DataProvider requestOptions) {
        this.apiClient = apiClient;
        this.requestOptions = requestOptions;
    }

    //推荐
    public void loadRecommendations(Observer<ApiResponse> observer, long userId){
        // Each short overload fixes the observer type to ApiResponse and delegates to the generic
        // overload with requestOptions.
        loadRecommendations(requestOptions ,  observer ,  userId);
    }

    //我的好物
    public void loadProductsByType(Observer<ApiResponse> observer, long userId , int type , int pageNumber){
        loadProductsByType(requestOptions ,  observer ,  userId , type , pageNumber);
    }

    //点评 详情
    public void loadReviewDetail(Observer<ApiResponse> observer, long reviewId , long userId ){
        // The review id comes before the user id here, while loadReviewComments takes the user id
        // first. The client sends the review id as film_review_id either way.
        loadReviewDetail(requestOptions ,  observer ,  reviewId , userId);
    }

    //点评评论列表
    public void loadReviewComments(Observer<ApiResponse> observer, long userId , long reviewId  , int pageNum ){
        loadReviewComments(requestOptions ,  observer ,  userId , reviewId , pageNum);
    }

    //记录视频播放
    public void recordVideoView(Observer<ApiResponse> observer, long userId, List<Long> videos, List<Long> storyIds){
        // Both id lists go to the client as they are, and it places them in the payload under
        // videos and stories.
        recordVideoView(requestOptions ,  observer ,  userId , videos , storyIds);
    }

    public  <T> void loadRecommendations(DataProvider requestOptions ,  Observer<T> observer, long userId){
        // Callers pick their own schedulers through these generic overloads. The client subscribes
        // the observer to a raw Observable, so it receives ApiResponse objects whatever T is.
        apiClient.loadRecommendations(requestOptions ,  observer , userId);

    }
    //我的好物
    public <T> void loadProductsByType(DataProvider requestOptions , Observer<T> observer, long userId , int type , int pageNumber){
        apiClient.loadProductsByType(requestOptions ,  observer , userId , type , pageNumber);
    }

    //点评 详情
    public<T> void loadReviewDetail(DataProvider requestOptions ,Observer<T> observer, long reviewId , long userId){
        apiClient.loadReviewDetail(requestOptions ,  observer ,  reviewId , userId);
    }

    //点评评论列表
    public <T> void loadReviewComments(DataProvider requestOptions ,  Observer<T> observer,long userId , long reviewId  ,  int pageNum){
        apiClient.loadReviewComments(requestOptions ,  observer ,  userId , reviewId , pageNum);
    }

    //记录视频播放
    public <T>void recordVideoView(DataProvider requestOptions, Observer<T> observer, long userId, List<Long> videos, List<Long> storyIds){
        apiClient.recordVideoView(requestOptions ,  observer ,  userId , videos , storyIds);

    }

    public void loadReviews(Observer<ApiResponse> observer, long userId){
        // Sends only the user id.
        loadReviews(requestOptions ,  observer ,  userId);
    }

    public void loadFilmDetail(Observer<ApiResponse> observer, long userId, long filmId){
        loadFilmDetail(requestOptions ,  observer ,  userId ,  filmId);

    }

    /**
     * The page number reaches the server as the page field of the payload.
     */
    public void loadVideoComments(Observer<ApiResponse> observer, long userId, long videoId, int pageNumber){
        loadVideoComments(requestOptions ,  observer ,  userId , videoId , pageNumber);

    }



    public <T>void loadReviews(DataProvider requestOptions ,  Observer<T> observer, long userId){
        apiClient.loadReviews(requestOptions ,  observer , userId);

    }

    public <T>void loadFilmDetail(DataProvider requestOptions, Observer<T> observer, long userId, long filmId){
        apiClient.loadFilmDetail(requestOptions ,  observer ,  userId ,  filmId);

    }

    public <T>void loadVideoComments(DataProvider requestOptions, Observer<T> observer, long userId, long videoId, int pageNumber){
        apiClient.loadVideoComments(requestOptions ,  observer ,  userId , videoId , pageNumber);

    }


    //短视频列表
    public void loadShortVideos(Observer<ApiResponse> observer, long userId){
        loadShortVideos(requestOptions ,  observer ,  userId);

    }

    //短视频评论
    public void loadShortVideoComments(Observer<ApiResponse> observer, long userId, long shortVideoId, int pageNumber){
        // The short video id is sent as short_video_id, together with the user id and page.
        loadShortVideoComments(requestOptions ,  observer ,  userId , shortVideoId , pageNumber);

    }



    //短视频列表
    public <T>void loadShortVideos(DataProvider requestOptions,Observer<T> observer, long userId){
        apiClient.loadShortVideos(requestOptions ,  observer ,  userId);

    }

    //短视频评论
    public <T>void loadShortVideoComments(DataProvider requestOptions,Observer<T> observer, long userId, long shortVideoId, int pageNumber){
        apiClient.loadShortVideoComments(requestOptions ,  observer ,  userId , shortVideoId , pageNumber);
    }


    public void loadJokes(Observer<ApiResponse> observer, long userId){
        loadJokes(requestOptions ,  observer ,  userId);

    }

    public void loadFilmComments(Observer<ApiResponse> observer, long userId, long filmId, int pageNumber){
        // The film id ends up under film_id in the request payload.
        loadFilmComments(requestOptions, observer, userId, filmId, pageNumber);
    }

    public <T>void loadJokes(DataProvider requestOptions, Observer<T> observer, long userId){
        apiClient.loadJokes(requestOptions, observer, userId);

    }

    public <T>void loadFilmComments(DataProvider requestOptions, Observer<T> observer, long userId, long filmId, int pageNumber){
        apiClient.loadFilmComments(requestOptions, observer, userId, filmId, pageNumber);
    }


    public void loadHotReviews(Observer<ApiResponse> observer, long userId){
        loadHotReviews(requestOptions, observer, userId);

    }

    public void loadRelatedVideos(Observer<ApiResponse> observer, long userId, long videoId, int pageNumber){
        // Paged like the comment lists, keyed by video_id.
        loadRelatedVideos(requestOptions, observer, userId, videoId, pageNumber);
    }

    public <T>void loadHotReviews(DataProvider requestOptions, Observer<T> observer, long userId){
        apiClient.loadHotReviews(requestOptions, observer, userId);

    }

    public <T>void loadRelatedVideos(DataProvider requestOptions, Observer<T> observer, long userId, long videoId, int pageNumber){
        apiClient.loadRelatedVideos(requestOptions, observer, userId, videoId, pageNumber);

    }


    public void loadJokeComments(Observer<ApiResponse> observer, long userId, long jokeId, int pageNumber){

        // The client sends joke_id and page together with user_id.
        loadJokeComments(requestOptions, observer, userId, jokeId, pageNumber);
    }

    public<T> void loadJokeComments(DataProvider requestOptions ,  Observer<T> observer, long userId, long jokeId, int pageNumber){
        apiClient.loadJokeComments(requestOptions, observer, userId, jokeId, pageNumber);

    }

}
