/*
 * Loads a short-video feed for a HomeStoryView and keeps the accumulated list in stories, which
 * every result is shown from. onScrolled records positions and stops the playing video once its
 * row is mostly scrolled off. onScrollStateChanged calls loadMore when scrolling stops near the
 * end. loadMore derives the page from the list size, and the request observer adds the new page,
 * copies the list into ViewRecordCache under key 0, and caches the page with its fetch time.
 * loadCache seeds stories from the cache once.
 */
package com.ixtetro.funny.view.home;

import android.os.Handler;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.funny.cache.ViewRecordCache;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.ttqian.data.account.VariableManager;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class HomeStoryPresenter implements HomeScrollPresenter {
    HomeStoryView view;

    int loadingLayoutId = 2131232109;

    public boolean cacheLoaded = false;

    int pageCount = 0;
    boolean hasMore = true;
    boolean isLoading = false;
    private boolean scrollLocked = false;
    private int lastPosition;
    private int currentPosition =0;
    private int visibleEnd =0;
    private int visibleCount=0;

    private Handler handler =new Handler();

    /**
     * Holds every item loaded so far; loadMore's page number and ViewRecordCache entry 0 are both
     * taken from it.
     */
    List<RecommendItem> stories = new ArrayList<>();

    boolean scrollBlocked = false;

    public HomeStoryPresenter(HomeStoryView view) {
        this.view = view;
    }

    @Override
    public void loadCache() {
        if (cacheLoaded)
            return;
        // Guards the cache load so it runs once per presenter.
        cacheLoaded = true;


        List<RecommendItem> cachedList = SettingsCache.getInstance().getStoryList();
        if (cachedList != null && cachedList.size() > 0) {
            pageCount++;
            // The cached list becomes stories itself, so later pages are added onto it.
            stories = cachedList;
            view.showStories(cachedList, 0, false);

        }

        long lastTime = SettingsCache.getInstance().getLastDataGetTimeStory();
        // Asks for a refresh when the last fetch is more than ten minutes old, or when nothing was
        // cached.
        if (Calendar.getInstance().getTimeInMillis() > lastTime + 10 * 60 * 1000 || pageCount == 0) {
            view.showRefreshing();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy, int toBottom) {
        // The int arguments are used as positions, not deltas. dx is the row to watch, dy is
        // stored as visibleEnd for onScrollStateChanged, and toBottom is stored as visibleCount.
        if (scrollBlocked)
            return;
        lastPosition = dx;

        StaggeredGridLayoutManager manager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        View view = manager.findViewByPosition(dx);
        // A row that is not laid out has no view, and the method returns before the stored
        // positions are updated.
        if (view == null)
            return;
        int itemHeight = view.getHeight();
        // delta is how far the row's top has moved above the list's top. Past half the row height,
        // for example top -350 on a 600 px row, playback stops if that row is the one playing.
        int delta =-view.getTop();
        if(delta>itemHeight/2 &&  dx ==GSYVideoManager.instance().getPlayPosition()){

            GSYVideoManager.instance().stop();
        }

        currentPosition = dx;
        visibleEnd = dy;
        visibleCount = toBottom;
    }

    @Override
    public void onItemUpdated(long contentId) {
        // The shared list in ViewRecordCache is updated before the view redraws the changed item.
        ViewRecordCache.getInstance().putCachedList(0, stories);
        view.showItemUpdated(contentId);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
        int totalItemCount = layoutManager.getItemCount();
        if (layoutManager.getChildCount() > 0) {
            // 0 is RecyclerView.SCROLL_STATE_IDLE, so paging is checked only once scrolling stops
            // and only when rows exist.
            if (newState == 0) {

                //判断是否滚动到底部
                if (this.visibleEnd >= totalItemCount - 2) {
                    // Being within two of the end is enough: with 30 items, a visibleEnd of 28 or
                    // more triggers a load.
                    loadMore(false);
                }
            }
        }
    }

    @Override
    public void loadMore(boolean isRefresh) {

        // Once paging has ended, only a refresh gets through; a second call during a request is
        // dropped.
        if (!hasMore && !isRefresh) {
            view.showNoMore();
            return;
        }
        if (isLoading)
            return;
        // The page number is rebuilt from the list size by integer division, so 25 stories give
        // page 2.
        pageCount = stories == null ? 0 : (stories.size()/ 10);
        requestStories(isRefresh, pageCount);

    }

    public void requestStories(boolean refresh, int direction) {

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

                AdInfo adInfo = ((JSONObject) response.getData()).getObject("ad", AdInfo.class);
                JSONArray resources = ((JSONObject) response.getData()).getObject("resources", JSONArray.class);
                List<RecommendItem> newAppends = RecommendItem.transformRecommendData(resources);
                if (response.getErrcode() == 10000) {
                    if (resources != null && !resources.isEmpty()) {
                        hasMore = true;
                        pageCount++;

                        // A refresh puts the new page at the front of stories, and a load-more
                        // puts it at the back.
                        if (refresh) {
                            stories.addAll(0, newAppends);
                        } else {
                            stories.addAll(newAppends);
                        }
                        // The view gets the inserted count before showStories hands it the whole
                        // list.
                        view.onItemsInserted(newAppends.size());
                        SettingsCache.getInstance().setStoryAdConfig(adInfo);
                        // The whole accumulated list goes to ViewRecordCache, while SettingsCache
                        // below receives only this page and the fetch time.
                        ViewRecordCache.getInstance().putCachedList(0,stories);

                        view.showStories(stories, 0, refresh);
                        SettingsCache.getInstance().setStoryList(newAppends);
                        SettingsCache.getInstance().setLastDataGetTimeStory(Calendar.getInstance().getTimeInMillis());
                    } else {
                        hasMore = false;
                        // An empty first page still counts as a page, so loadMore keeps
                        // requesting.
                        if (pageCount == 0) {
                            pageCount++;
                            hasMore = true;
                        }
                        view.showStories(stories, 2, refresh);
                    }
                } else {
                    // A failed first request with nothing parsed shows the load failure; otherwise
                    // the current stories are shown with state 3.
                    if (pageCount == 0) {
                        if (newAppends == null || newAppends.isEmpty()) {
                            view.showLoadFailed();
                        } else {
                            view.showStories(stories, 3, refresh);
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

                // pageCount 0 separates a failed first load from a failed later page.
                if (pageCount == 0) {
                    view.showLoadFailed();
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
        FunnyRepository.getInstance().loadShortVideos(observer,userId);

    }
}
