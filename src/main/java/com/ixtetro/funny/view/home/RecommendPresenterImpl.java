/*
 * Loads pages of joke recommendations for a HomeLoadView, showing a cached list first and then
 * fetching from the remote repository. loadCache runs once: it shows any cached list and asks for
 * a refresh when the cache is missing or more than ten minutes old. loadMore guards against
 * repeated calls and then calls loadPage, whose observer sorts each response into new items, an
 * empty end, or an error. pageCount, hasMore and isLoading are shared by these steps and decide
 * which view method each outcome reaches.
 */
package com.ixtetro.funny.view.home;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.ttqian.data.account.VariableManager;

import java.util.Calendar;
import java.util.List;

public class RecommendPresenterImpl implements HomeCachePresenter {

    HomeLoadView view;

    /**
     * Pages shown so far, a cached page included; while it is 0, errors become a full load failure
     * instead of a footer error.
     */
    public int pageCount = 0;
    public boolean hasMore = true;
    /**
     * Set while a request is in flight so that loadMore drops overlapping calls; every response,
     * error and completion clears it.
     */
    public boolean isLoading = false;
    public boolean pendingRetry = false;

    /**
     * Makes loadCache a one-time call.
     */
    public boolean started = false;


    public RecommendPresenterImpl(HomeLoadView view) {
        this.view = view;
    }

    @Override
    public void loadCache() {
        if (started) {
            return;
        }
        started = true;

        // A cached list counts as the first page, so the next fetch is treated as loading more.
        List<RecommendItem> cacheList = SettingsCache.getInstance().getJokeList();
        if (cacheList != null && cacheList.size() > 0) {
            pageCount++;
            AdInfo storyAd = null;
            if (SettingsCache.getInstance().getStoryAdConfig() != null) {
                storyAd = SettingsCache.getInstance().getStoryAdConfig();
            }
            view.showStories(storyAd, cacheList, 0, false);
        }

        long lastGetTime = SettingsCache.getInstance().getLastDataGetTimeJoke();
        // Refresh if the last fetch was more than 600000 ms ago or nothing was cached; for
        // example, a last fetch at 0 and a current time of 700000 triggers it.
        if (Calendar.getInstance().getTimeInMillis() > lastGetTime + 1000 * 60 * 10 || pageCount == 0) {
            view.showRefreshing();
        }
    }

    @Override
    public void loadMore(boolean refresh) {
        // A refresh always goes ahead, even after the end was reached; a plain load after the end
        // only shows the no-more footer.
        if (!hasMore && !refresh) {
            view.showNoMore();
            return;
        }
        if (isLoading) {
            return;
        }

        loadPage(refresh, pageCount);
    }

    public void loadPage(final boolean refresh, final int page) {
        // The spinner is shown only for a refresh of the first page.
        view.setRefreshing(refresh && page == 0);
        isLoading = true;
        final Observer callback = new Observer() {
            @Override
            public void onSubscribe(Disposable d) {
            }

            @Override
            public void onNext(Object data) {
                handleResponse((ApiResponse) data);
            }

            @Override
            public void onError(Throwable e) {
                isLoading = false;
                // If nothing has been shown yet, show the full failure; otherwise show the lighter
                // empty error.
                if (pageCount == 0) {
                    view.showLoadFailed();
                } else {
                    view.showEmptyError();
                }
            }

            @Override
            public void onComplete() {
                isLoading = false;
            }

            public void handleResponse(ApiResponse resp) {
                isLoading = false;
                // The payload is read as a JSON object holding an ad and a resources array before
                // the error code is checked.
                AdInfo adInfo = ((JSONObject) resp.getData()).getObject("ad", AdInfo.class);
                JSONArray resources = ((JSONObject) resp.getData()).getObject("resources", JSONArray.class);
                List<RecommendItem> items = RecommendItem.transformRecommendData(resources);
                // 10000 is the success code; the ad config is cached even when no resources come
                // back.
                if (resp.getErrcode() == 10000) {
                    SettingsCache.getInstance().setStoryAdConfig(adInfo);
                    // A non-empty page is shown with state 0 and saved as the new cached joke
                    // list, together with the fetch time.
                    if (resources != null && !resources.isEmpty()) {
                        hasMore = true;
                        pageCount++;
                        view.showStories(adInfo, items, 0, refresh);
                        view.onItemsInserted(items.size());

                        SettingsCache.getInstance().setJokeList(items);
                        SettingsCache.getInstance().setLastDataGetTimeJoke(Calendar.getInstance().getTimeInMillis());
                    } else {
                        // An empty page ends paging, except when it is the first: then pageCount
                        // becomes 1 and hasMore stays true, and state 2 is passed on.
                        hasMore = false;
                        if (pageCount == 0) {
                            pageCount++;
                            hasMore = true;
                        }
                        view.showStories(null, items, 2, refresh);
                    }
                } else {
                    // On a non-success code, a first page still shows any resources with state 3;
                    // later pages only show an error.
                    if (pageCount == 0) {
                        if (resources != null && !resources.isEmpty()) {
                            view.showStories(adInfo, items, 3, refresh);
                            pageCount++;
                            hasMore = true;
                        } else {
                            view.showLoadFailed();
                        }
                    } else {
                        view.showEmptyError();
                    }
                }
            }
        };

        // The user id stays 0 when no user info is held.
        long userId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        FunnyRepository.getInstance().loadJokes(callback, userId);
    }
}
