/*
 * Loads the film review feed page by page for a HomeListView. loadCache shows the cached page once
 * and asks for a refresh when the data is stale. loadMore starts a FunnyRepository request unless
 * one is running or paging has ended. The anonymous Observer parses the response, updates
 * pageCount and hasMore, caches successful pages with their fetch time, and passes the result to
 * the view with a state code. isLoading is set before each request and cleared by any observer
 * callback.
 */
package com.ixtetro.funny.view.home;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.ttqian.data.account.VariableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Calendar;
import java.util.List;

public class HomeLoadPresenterImpl implements HomeLoadPresenter {
    HomeListView view;
    /**
     * Counts the pages shown so far, including a cached page. 0 means nothing is on screen, and it
     * routes errors to showEmptyError rather than showLoadMoreError.
     */
    int pageCount = 0;
    boolean hasMore = true;
    boolean isLoading = false;
    private boolean scrollLocked = false;

    public boolean cacheLoaded = false;

    public HomeLoadPresenterImpl(HomeListView view) {
        this.view = view;
    }

    @Override
    public void loadCache() {
        // Runs once per presenter; later calls return at once.
        if (cacheLoaded)
            return;
        cacheLoaded = true;


        List<RecommendItem> cachedList = SettingsCache.getInstance().getFilmReviewList();
        if (cachedList != null && cachedList.size() > 0) {
            pageCount++;
            AdInfo adInfo = null;
            // The ad config saved by the last successful response goes with the cached page.
            if (SettingsCache.getInstance().getStoryAdConfig() != null)
                adInfo = SettingsCache.getInstance().getStoryAdConfig();
            view.showStories(adInfo, cachedList, 0, false);
        }
        long lastTime = SettingsCache.getInstance().getLastDataGetTimeFilmReview();
        // Asks for a refresh when the last fetch is more than ten minutes (600000 ms) old, or when
        // no cached page was shown.
        if (Calendar.getInstance().getTimeInMillis() > lastTime + 10 * 60 * 1000 || pageCount == 0) {
            view.showRefreshing();
        }

    }


    @Override
    public void loadMore(boolean isRefresh) {

        // Once paging has ended, only a refresh gets through.
        if (!hasMore && !isRefresh) {
            view.showNoMore();
            return;
        }
        if (isLoading)
            return;
        requestStories(isRefresh, pageCount);
    }

    public void requestStories(boolean refresh, int direction) {
        // The spinner is shown only for a refresh from page 0, since loadMore passes pageCount as
        // direction.
        view.setRefreshing(refresh && direction == 0);
        isLoading = true;

        Observer<ApiResponse> observer;
        observer = new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse response) {
                handleResponse(response);
            }

            private void handleResponse(ApiResponse response) {
                isLoading = false;

                // Expects data to be a JSON object with "ad" and "resources" keys.
                AdInfo adInfo = ((JSONObject) response.getData()).getObject("ad", AdInfo.class);
                JSONArray resources = ((JSONObject) response.getData()).getObject("resources", JSONArray.class);
                List<RecommendItem> newAppends = RecommendItem.transformRecommendData(resources);
                if (response.getErrcode() == 10000) {

                    SettingsCache.getInstance().setStoryAdConfig(adInfo);

                    if (resources != null && !resources.isEmpty()) {
                        hasMore = true;
                        pageCount++;
                        view.showStories(adInfo, newAppends, 0, refresh);
                        view.onItemsInserted(newAppends.size());
                        // Only this latest page goes to the cache, together with the time that
                        // loadCache compares against.
                        SettingsCache.getInstance().setFilmReviewList(newAppends);
                        SettingsCache.getInstance().setLastDataGetTimeFilmReview(Calendar.getInstance().getTimeInMillis());
                    } else {
                        hasMore = false;
                        // An empty first page still counts as a page, so later loadMore calls keep
                        // requesting instead of showing the end.
                        if (pageCount == 0) {
                            pageCount++;
                            hasMore = true;
                        }
                        view.showStories(adInfo, newAppends, 2, refresh);
                    }
                } else {
                    if (pageCount == 0) {
                        // A failed first request shows the empty error when no resources came
                        // back. Otherwise the resources are shown with state 3 and count as a
                        // page.
                        if (resources == null || resources.isEmpty()) {
                            view.showEmptyError();
                        } else {
                            view.showStories(adInfo, newAppends, 3, refresh);
                            pageCount++;
                            hasMore = true;
                        }

                    } else {
                        view.showLoadMoreError();
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
                if (pageCount == 0) {
                    view.showEmptyError();
                } else {
                    view.showLoadMoreError();
                }
            }

            @Override
            public void onComplete() {
                isLoading = false;
            }
        };

        // 0 is sent when no user info is available.
        long userId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        FunnyRepository.getInstance().loadReviews(observer, userId);
    }
}
