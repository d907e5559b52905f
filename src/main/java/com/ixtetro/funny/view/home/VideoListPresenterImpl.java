/*
 * Drives the home video list: it loads pages of recommendations into a HomeView, shows a header
 * article fetched once a day, and auto-plays one fully visible video when scrolling stops.
 * pageCount, hasMore and isLoading are shared between loadLocal, refresh and loadPage's observer
 * to pick the view outcome. onScrolled records the visible item range and releases the playing
 * video once more than a third of it scrolls out. autoPlayVisible picks the first fully visible
 * player and schedules an AutoPlayTask 400 ms later on a Handler. loadPage cancels that task and
 * releases the video before fetching.
 */
package com.ixtetro.funny.view.home;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;

import java.util.Calendar;
import java.util.List;

public class VideoListPresenterImpl implements VideoListPresenter {
    HomeView view;

    public int pageCount = 0;
    public boolean hasMore = true;
    public boolean isLoading = false;
    public boolean pendingRetry = false;
    /**
     * View id looked up inside each visible row to find its player.
     */
    int playerViewId = R.id.video_player;

    /**
     * The queued auto-play task, kept so that it can be cancelled, re-posted or disarmed.
     */
    private AutoPlayTask pendingPlay;

    public boolean started = false;

    private int firstVisible = 0;
    private int lastVisible = 0;
    /**
     * Set by onScrolled; autoPlayVisible scans only this many children, so it finds nothing until
     * onScrolled has run.
     */
    private int visibleCount = 0;

    //自动播放的阈值
    int minVisibleY;
    /**
     * Screen Y band that AutoPlayTask checks a player's centre against.
     */
    int maxVisibleY;

    private Handler handler = new Handler();

    public VideoListPresenterImpl(HomeView view) {
        this.view = view;

        //取屏幕顶部到屏幕中间以下180dp，作为有效区域
        minVisibleY = 0;
        // For example, a 1920 px screen at density 3 gives 960 + 540 = 1500 px.
        maxVisibleY = CommonUtil.getScreenHeight(TtApplication.getAppContext()) / 2 + CommonUtil.dip2px(TtApplication.getAppContext(),180);
    }

    /**
     * 尝试自动播放视频
     */
    final void tryAutoPlay(GSYBaseVideoPlayer player, Context context) {
        // On Wi-Fi playback starts; otherwise it starts only if the cached no-Wi-Fi setting is on
        // and its saved time falls today, so that permission lapses on the next day.
        if (CommonUtil.isWifiConnected(context)) {
            player.startPlayLogic();
        } else if (SettingsCache.getInstance().isPlayWithNoWifi() && DateUtils.isToday(SettingsCache.getInstance().getPlayWithNoWifiTime())) {
            player.startPlayLogic();
        }
    }
    @Override
    public void loadTopCard() {
        long lastHotGetTime = SettingsCache.getInstance().getLastHotGetTime();
        ArticleItem lastHot = SettingsCache.getInstance().getLastHot();
        // A cached article fetched today is reused; otherwise a new one is requested.
        boolean isToday = DateUtils.isToday(lastHotGetTime);
        if (isToday && lastHot != null) {
            view.showHeader(lastHot);
        } else {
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
                }

                @Override
                public void onComplete() {

                }

                public void handleResponse(ApiResponse resp) {
                    // Only a success code updates the cache and the header; errors and other codes
                    // do nothing.
                    if (resp.getErrcode() == 10000) {
                        ArticleItem hot = resp.getData(ArticleItem.class);
                        // The fetch time is saved with the article so that loadTopCard can tell
                        // whether it is from today.
                        SettingsCache.getInstance().setLastHot(hot);
                        SettingsCache.getInstance().setLastHotGetTime(Calendar.getInstance().getTimeInMillis());
                        view.showHeader(hot);
                    }
                }
            };
            long userId = 0;
            if (VariableManager.INSTANCE.getUserInfo() != null) {
                userId = VariableManager.INSTANCE.getUserInfo().getId();
            }
            FunnyRepository.getInstance().loadHotReviews(callback, userId);
        }
    }

    @Override
    public void loadLocal() {
        // Runs once and shows the cached recommendation list as page one.
        if (started) {
            return;
        }
        started = true;
        List<RecommendItem> cacheList = SettingsCache.getInstance().getRecommendList();
        if (cacheList != null && cacheList.size() > 0) {
            pageCount++;
            AdInfo storyAd = null;
            if (SettingsCache.getInstance().getStoryAdConfig() != null) {
                storyAd = SettingsCache.getInstance().getStoryAdConfig();
            }
            view.showItems(cacheList, storyAd, 0, false);
        }
        long lastGetTime = SettingsCache.getInstance().getLastDataGetTimeRecommend();
        // 600000 ms threshold; a pageCount of 0 means no cache was shown, so a fetch is always
        // requested.
        if (Calendar.getInstance().getTimeInMillis() > lastGetTime + 1000 * 60 * 10 || pageCount == 0) {
            view.startRefresh();
        }
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (newState) {
            // Auto-play is tried only after scrolling has stopped.
            case RecyclerView.SCROLL_STATE_IDLE: {
                autoPlayVisible(recyclerView);
                break;
            }
        }
    }

    @Override
    public void refresh(boolean refresh) {
        // A refresh always goes ahead; a plain load after the end only shows the no-more footer.
        if (!hasMore && !refresh) {
            view.showNoMore();
            return;
        }
        if (isLoading) {
            return;
        }
        loadPage(refresh, pageCount);
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        //大于1/3释放播放
        LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // The layout manager is cast to LinearLayoutManager, and the range found here feeds
        // visibleCount.
        firstVisible = linearLayoutManager.findFirstVisibleItemPosition();
        lastVisible = linearLayoutManager.findLastVisibleItemPosition();
        visibleCount = lastVisible - firstVisible + 1;
        View firstView = linearLayoutManager.findViewByPosition(firstVisible);
        if (firstView == null) {
            return;
        }
        int firstViewHeight = firstView.getHeight();
        // getTop is negative by how far the first row sits above the list top: a 300 px row at top
        // -120 has 120 px hidden, which is over 100, so a video playing there is released.
        int firstHidden = -firstView.getTop();
        if (firstHidden > firstViewHeight / 3) {
            // Only the video at the first visible position is released, matched against the
            // position VideoManager reports as playing.
            if (firstVisible == VideoManager.getInstance().getPlayPosition()) {
                VideoManager.releaseVideo();
            }
        }
    }


    public void loadPage(final boolean refresh, final int page) {
        // The refreshing indicator is shown only for a first-page refresh.
        view.setRefreshing(refresh && page == 0);
        isLoading = true;

        // The queued auto-play is cancelled and its player cleared so the task can no longer start
        // anything; then the current video stops, since the list is about to change.
        handler.removeCallbacks(pendingPlay);
        if (pendingPlay != null) {
            pendingPlay.player = null;
        }
        VideoManager.releaseVideo();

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
                // If nothing has been shown yet, show the full failure; otherwise show an error in
                // the footer.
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

            public void handleResponse(ApiResponse resp) {
                isLoading = false;
                AdInfo adInfo = ((JSONObject) resp.getData()).getObject("ad", AdInfo.class);
                JSONArray resources = ((JSONObject) resp.getData()).getObject("resources", JSONArray.class);
                List<RecommendItem> items = RecommendItem.transformRecommendData(resources);
                // 10000 is the success code; the ad config is cached whatever resources come back.
                if (resp.getErrcode() == 10000) {
                    SettingsCache.getInstance().setStoryAdConfig(adInfo);
                    // A full page replaces the cached recommendation list and its fetch time, and
                    // its size is reported to the view.
                    if (resources != null && !resources.isEmpty()) {
                        hasMore = true;
                        pageCount++;
                        view.showItems(items, adInfo, 0, refresh);
                        SettingsCache.getInstance().setRecommendList(items);
                        SettingsCache.getInstance().setLastDataGetTimeRecommend(Calendar.getInstance().getTimeInMillis());
                        view.showItemCount(items.size());
                    } else {
                        // An empty success ends paging, but an empty first page counts as page one
                        // and keeps hasMore true; state 2 is passed to showItems.
                        hasMore = false;
                        if (pageCount == 0) {
                            pageCount++;
                            hasMore = true;
                        }
                        view.showItems(items, adInfo, 2, refresh);
                    }
                } else {
                    // A failure code still shows a non-empty first page with state 3; with no
                    // items, or on later pages, it reports an error.
                    if (pageCount == 0) {
                        if (items != null && !items.isEmpty()) {
                            view.showItems(items, adInfo, 3, refresh);
                            pageCount++;
                            hasMore = true;
                        } else {
                            view.showLoadFailed();
                        }
                    } else {
                        view.showLoadMoreError();
                    }
                }
            }
        };
        long userId = 0;
        // Here the user id comes from SettingsCache and is 0 when no user info is cached.
        if (SettingsCache.getInstance().getUserInfo() != null) {
            userId = SettingsCache.getInstance().getUserInfo().getId();
        }
        FunnyRepository.getInstance().loadRecommendations(
                callback, userId);
    }

    @Override
    public void onListReady( final RecyclerView rvData){
        //列表加载时尝试首屏播播放
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Runs after a one-second delay, once rows have had time to be laid out.
                autoPlayVisible(rvData);
            }
        }, 1000);
    }

    void autoPlayVisible(RecyclerView recyclerView){
        if(recyclerView == null){
            return;
        }
        // No auto-play while a page is loading, because loadPage has just released the video.
        if(isLoading){
            return;
        }
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        GSYBaseVideoPlayer player = null;
        boolean skip = false;
        // Children are scanned by index up to visibleCount; these indexes count attached views,
        // not adapter positions.
        for (int i = 0; i < visibleCount; i++) {
            if (layoutManager.getChildAt(i) != null && layoutManager.getChildAt(i).findViewById(playerViewId) != null) {
                GSYBaseVideoPlayer candidate = (GSYBaseVideoPlayer) layoutManager.getChildAt(i).findViewById(playerViewId);
                //完整出现在可见区域
                Rect rect = new Rect();
                candidate.getLocalVisibleRect(rect);
                int height = candidate.getHeight();
                // Fully visible means the local visible rect spans the player's whole height; a
                // player cut at the top or bottom is passed over.
                if (rect.top == 0 && rect.bottom == height) {
                    player = candidate;
                    //只有未播放或出错状态才自动播放，其余状态skip
                    if (player.getCurrentPlayer().getCurrentState() != 0
                            && player.getCurrentPlayer().getCurrentState() != 7) {
                        // In any state other than 0 or 7, the first fully visible player ends the
                        // search without scheduling anything.
                        skip = true;
                    }
                    break;
                }
            }
        }
        // Nothing is scheduled when no fully visible player was found or it was skipped.
        if(player != null && !skip) {
            if(pendingPlay != null){
                GSYBaseVideoPlayer p = pendingPlay.player;
                handler.removeCallbacks(pendingPlay);
                // If the same player is already queued, its 400 ms wait restarts instead of adding
                // a second task.
                if(p == player){
                    handler.postDelayed(pendingPlay, 400);
                    return;
                }
                // For a different player, the old task is dropped and a new one is posted.
                pendingPlay = null;
            }
            pendingPlay = new AutoPlayTask (this, player);
            handler.postDelayed(pendingPlay, 400);
        }
    }

}
