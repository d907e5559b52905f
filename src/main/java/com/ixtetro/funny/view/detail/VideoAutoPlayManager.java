/*
 * Drives auto-play in a vertical list of videos and pages in more related items. onScrolled tracks
 * the visible range and measures the first row once to set the play band. It also swaps row masks
 * as the top row scrolls half out, and on its first run makes one play attempt. When scrolling
 * stops, playVisibleVideo checks the first fully visible player and queues a PlayPositionChecker
 * 400 ms later, which calls startPlay if the player is still in the band. Near the end of the list
 * loadMore runs. The fields items, page, isLoading and noMore are shared with LoadMoreObserver,
 * which updates them when a page arrives.
 */
package com.ixtetro.funny.view.detail;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.funny.cache.ViewRecordCache;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.util2.AppUtil;

import java.util.List;

public class VideoAutoPlayManager implements DetailScrollListener {

    int playerViewId = R.id.video_view;
    /**
     * When a PlayPositionChecker calls startPlay, its start flag is this field, not the argument
     * given to playVisibleVideo.
     */
    boolean initialized;
    /**
     * Holds the queued check, or null; playVisibleVideo cancels it and then requeues it or
     * replaces it.
     */
    private PlayPositionChecker pendingPlay;
    private int firstVisible = 0;
    private int lastVisible = 0;
    private int visibleCount = 0;
    private boolean sizeMeasured;
    /**
     * The play band in screen y. The constructor sets it first, and the first measured row height
     * replaces it once.
     */
    int topLine;
    int bottomLine;
    private int halfHeight;
    /**
     * While this is true, onScrolled does nothing.
     */
    boolean landscape = false;
    private int lastPlayIndex = -1;
    /**
     * Start offset for the first start; it is cleared after being applied once.
     */
    private int seekPosition;
    /**
     * Next page to request; LoadMoreObserver advances it only on a success code.
     */
    int page = 0;
    /**
     * Set while a request is in flight so that overlapping loadMore calls return early.
     */
    boolean isLoading = false;
    /**
     * Once LoadMoreObserver sets this, all further paging stops.
     */
    boolean noMore = false;

    /**
     * Created on the constructing thread's Looper, so the delayed play checks run on that thread.
     */
    private Handler handler = new Handler();

    AdsDataListener listener;
    /**
     * The same list instance that LoadMoreObserver appends to and that startPlay indexes by play
     * position.
     */
    List<RecommendItem> items;
    long videoId;

    /**
     * items must not be null, because isNearEnd, scrollToNext and startPlay index it without a
     * check.
     */
    public VideoAutoPlayManager(AdsDataListener listener, long videoId, List<RecommendItem> items, int seekPosition) {
        this.listener = listener;
        this.items = items;
        this.videoId = videoId;
        this.seekPosition = seekPosition;
        topLine = 0;
        // Example: on a 1920 px screen at density 3, bottomLine starts at 960 + 540 = 1500.
        bottomLine = CommonUtil.getScreenHeight(TtApplication.getAppContext()) / 2 + CommonUtil.dip2px(TtApplication.getAppContext(), 180);
        ViewRecordCache.getInstance().putPendingList(0, this.items);
    }

    /**
     * With 20 items, this is true once the last visible position reaches 17.
     */
    private boolean isNearEnd(){
        return lastVisible >= items.size() - 3;
    }

    /**
     * Playback starts on Wi-Fi, or off Wi-Fi when the play-without-Wi-Fi setting is on and its
     * stored time is today; in every other case nothing starts. With start true, the saved
     * seekPosition is applied and then cleared, so only the first start resumes from it. A
     * category-3 item at the player's play position is recorded as viewed with value 0.
     */
    final void startPlay(GSYBaseVideoPlayer player, Context context, boolean start) {
        if (CommonUtil.isWifiConnected(context)) {
            if (start) {
                player.setSeekOnStart(seekPosition);
                player.startPlayLogic();
                seekPosition = 0;
            } else
                player.startPlayLogic();

            // player.getPlayPosition() must be a valid index into items.
            if (items.get(player.getPlayPosition()).getCategory() == 3) {
                ViewRecordCache.getInstance().addViewRecord(
                        ((MovieItem) items.get(player.getPlayPosition()).getContent()).getId(), 0);
            }
        } else if (SettingsCache.getInstance().isPlayWithNoWifi() &&
                DateUtils.isToday(SettingsCache.getInstance().getPlayWithNoWifiTime())) {
            if (start) {
                player.setSeekOnStart(seekPosition);
                player.startPlayLogic();
                seekPosition = 0;
            } else
                player.startPlayLogic();

            if (items.get(player.getPlayPosition()).getCategory() == 3) {
                ViewRecordCache.getInstance().addViewRecord(
                        ((MovieItem) items.get(player.getPlayPosition()).getContent()).getId(), 0);
            }
        }
    }

    /**
     * Requests the related videos for videoId at the current page, using the user id or 0.
     * isLoading is set before the call so that repeated triggers return early.
     */
    @Override
    public void loadMore() {
        if (isLoading || noMore)
            return;
        isLoading = true;
        LoadMoreObserver observer = new LoadMoreObserver(this);
        long uid = VariableManager.INSTANCE.getUserInfo()==null?0:VariableManager.INSTANCE.getUserInfo().getId();
        FunnyRepository.getInstance().loadRelatedVideos(observer,uid,videoId, page);
    }

    @Override
    public void scrollToNext(int lastVisibleItem,RecyclerView recyclerView){
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (lastVisibleItem < items.size() - 1)
            layoutManager.smoothScrollToPosition(recyclerView, null, lastVisibleItem + 1);
    }

    /**
     * Scans the first visibleCount children for a player view. The first player whose local
     * visible rect spans its full height is the only candidate, and it becomes the target only in
     * state 0 or 7. Players that are only partly visible are skipped. visibleCount stays 0 until
     * onScrolled sets it, so earlier calls find nothing.
     */
    void playVisibleVideo(RecyclerView recyclerView,boolean start) {
        if (recyclerView == null)
            return;
        boolean playable = false;
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        GSYBaseVideoPlayer target = null;
        for (int i = 0; i < visibleCount; i++) {
            if (manager.getChildAt(i)==null)
                continue;
            if (manager.getChildAt(i).findViewById(playerViewId) == null)
                continue;
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) manager.getChildAt(i).findViewById(playerViewId);
            Rect linearViewRect = new Rect();
            player.getLocalVisibleRect(linearViewRect);
            int itemHeight = player.getHeight();
            // only a fully visible player is considered
            if (linearViewRect.top == 0 && linearViewRect.bottom == itemHeight) {
                int state = player.getCurrentPlayer().getCurrentState();
                if (state == 0 || state == 7) {
                    playable = true;
                    target = player;
                }
                break;
            }
        }
        if (target != null && playable) {
            // Any pending check is cancelled first, so at most one stays queued; one for the same
            // player is queued again.
            if (pendingPlay != null) {
                GSYBaseVideoPlayer player = pendingPlay.player;
                handler.removeCallbacks(pendingPlay);
                if (player == target) {
                    handler.postDelayed(pendingPlay, 400);
                    return;
                }
                pendingPlay = null;
            }
            pendingPlay = new PlayPositionChecker(this, target);
            handler.postDelayed(pendingPlay, 400);
        }
    }

    /**
     * Only the idle state acts: it tries to play the fully visible video, then pages in more items
     * when the list is near its end.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE){
            playVisibleVideo(recyclerView,false);
            if (isNearEnd())
                loadMore();
        }

    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        if (landscape)
            return;
        final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        firstVisible = layoutManager.findFirstVisibleItemPosition();
        lastVisible = layoutManager.findLastVisibleItemPosition();
        View firstView = layoutManager.findViewByPosition(firstVisible);
        // Without a laid-out first row nothing below runs, including the visibleCount update and
        // the first play attempt.
        if (firstView == null)
            return;
        RecyclerView.ViewHolder firstHolder = recyclerView.getChildViewHolder(firstView);
        View nextView = layoutManager.findViewByPosition(firstVisible+1);
        RecyclerView.ViewHolder nextHolder = null;
        if (nextView!=null)
            nextHolder = recyclerView.getChildViewHolder(nextView);
        int h = firstView.getHeight() ;
        // The band is set once, from the first nonzero row height. Example: h = 900 px at density
        // 3 gives halfHeight 450 and bottomLine 1350 - 300 = 1050.
        if (h>0 && !sizeMeasured){
            sizeMeasured = true;
            topLine = 0;
            halfHeight = h / 2;
            bottomLine = h*3/2- AppUtil.dipToPx(TtApplication.getAppContext(),100);
        }
        // Once at least half of the first row has scrolled above the list top, that row is masked
        // and the next is unmasked, and a video in state 2 at the first position is released.
        // Otherwise the first row is unmasked and the next is masked, and a video in state 2 in
        // the next row is released.
        if (-firstView.getTop() >= halfHeight){
            if (firstHolder instanceof VideoAutoPlayViewHolder){
                ((VideoAutoPlayViewHolder) firstHolder).setMaskVisible(true);
                if (firstVisible == VideoManager.getInstance().getPlayPosition() &&
                        ((VideoAutoPlayViewHolder) firstHolder).videoItemPlayer.getCurrentPlayer()
                                .getCurrentState() == 2)
                    VideoManager.releaseVideo();
            }
            if (nextHolder != null )
                if (nextHolder instanceof VideoAutoPlayViewHolder)
                    ((VideoAutoPlayViewHolder) nextHolder).setMaskVisible(false);

        } else {
            if (firstHolder instanceof VideoAutoPlayViewHolder)
                ((VideoAutoPlayViewHolder) firstHolder).setMaskVisible(false);
            if (nextHolder != null ) {
                if (nextHolder instanceof VideoAutoPlayViewHolder) {
                    ((VideoAutoPlayViewHolder) nextHolder).setMaskVisible(true);
                    if (firstVisible + 1 == VideoManager.getInstance().getPlayPosition() &&
                            ((VideoAutoPlayViewHolder) nextHolder).videoItemPlayer.getCurrentPlayer()
                                    .getCurrentState() == 2)
                        VideoManager.releaseVideo();
                }
            }
        }

        // playVisibleVideo uses this as the number of children to scan.
        visibleCount = lastVisible - firstVisible + 1;
        // The first scroll with a laid-out row makes one play attempt without waiting for an idle
        // state.
        if (!initialized) {
            initialized = true;
            playVisibleVideo(recyclerView, initialized);
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Scroll tracking stays frozen while the orientation is landscape.
        landscape = newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

}
