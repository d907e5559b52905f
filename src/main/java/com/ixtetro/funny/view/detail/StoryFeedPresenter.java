/*
 * Drives a full-screen, snap-paged video feed. It builds the item list from cached records, an
 * optional opening video and ads, hands it to a ListCallback with a start position, and fetches
 * more pages as the user nears the end. Paging goes through loadNextPage, which picks one of two
 * requests by feedType and uses the loading flag so only one request runs at a time. When the list
 * settles on an item, the scroll callbacks release the current player, start the snapped item's
 * player and record a view. showStories must run first, because it creates the shared stories list
 * that every later call appends to or indexes.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;
import android.util.SparseArray;
import android.view.View;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.funny.cache.ViewRecordCache;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.Author;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.funny.widget.PlainViewHolder;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class StoryFeedPresenter implements ScrollCallback {
    /**
     * Item list shared by the loaders and the scroll handlers; it is null until showStories
     * creates it.
     */
    List<RecommendItem> stories;
    /**
     * Index handed to ListCallback.showStories; it is set to the start story's index for the first
     * display, then reset to 0.
     */
    int position;
    long startStoryId;
    VideoItem firstVideo;
    ListCallback listCallback;
    int pageCount = 0;
    int feedType;
    long authorId;
    Author author;
    /**
     * Set by loadNextPage and cleared only in the observers' onError or onComplete, which blocks
     * overlapping requests.
     */
    boolean loading = false;
    boolean hasMore = true;
    boolean firstPlayDone;

    SparseArray<RecommendItem> storyCache = new SparseArray<>();

    /**
     * With no author given but a signed-in user, an Author is built from that user's id, name and
     * portrait; with neither, author stays null and authorId keeps its default 0.
     */
    public StoryFeedPresenter(ListCallback callback, int feedType, VideoItem firstVideo, Author author, long startStoryId) {
        this.listCallback = callback;
        this.feedType = feedType;
        this.startStoryId = startStoryId;
        this.firstVideo = firstVideo;
        if (author == null && VariableManager.INSTANCE.getUserInfo() != null) {
            this.author = new Author();
            User user = VariableManager.INSTANCE.getUserInfo();
            this.author.setId(user.getId());
            this.author.setName(user.getName());
            this.author.setPortrait(user.getPortrait());
        } else {
            this.author = author;
        }
        if (this.author != null) {
            this.authorId = this.author.getId();
        }
    }

    /**
     * Requests items by authorId. On errcode 10000 it reads the "ad" object and the "resources"
     * array from the data, appends the converted items, passes the whole list to addAds and
     * redisplays it. An empty or missing array leaves both the list and pageCount untouched.
     */
    private void loadAuthorFeed() {

        long userId = 0;
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            userId = VariableManager.INSTANCE.getUserInfo().getId();
        }
        FunnyRepository.getInstance().loadShortVideos(new Observer<ApiResponse>() {
            @Override
            public void onNext(ApiResponse t) {
                if (t.getErrcode() == 10000) {
                    AdInfo adInfo = ((JSONObject) t.getData()).getObject("ad", AdInfo.class);
                    JSONArray raw = ((JSONObject) t.getData()).getObject("resources", JSONArray.class);
                    List<RecommendItem> stories = RecommendItem.transformRecommendData(raw);
                    if (raw != null && !raw.isEmpty()) {
                        pageCount++;
                        StoryFeedPresenter.this.stories.addAll(stories);
                        if (adInfo != null) {
                            RecommendItem.addAds(StoryFeedPresenter.this.stories, adInfo);
                        }
                        listCallback.showStories(StoryFeedPresenter.this.stories, adInfo, position);

                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
            }

            @Override
            public void onComplete() {
                loading = false;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, authorId);
    }

    private void loadMoreStories() {
        // Derives the page from the current size, ads and cached items included: 23 items give
        // page 2.
        pageCount = stories.size()/10;
        FunnyRepository.getInstance().loadProductsByType(new Observer<ApiResponse>() {
            @Override
            public void onNext(ApiResponse t) {
                if (t.getErrcode() == 10000) {
                    List<VideoItem> videoItems = t.getData(new TypeReference<List<VideoItem>>() {
                    });

                    // An empty page returns early; loading is still cleared when the observer
                    // completes.
                    if (videoItems == null || videoItems.size() <= 0) {
                        return;
                    }
                    // Each returned video gets this presenter's author and is wrapped as a
                    // category-4 item, the form that showStories and the scroll handlers cast to
                    // VideoItem.
                    for (VideoItem videoItem : videoItems) {
                        RecommendItem recommendItem = new RecommendItem();
                        videoItem.setAuthor(author);
                        recommendItem.setCategory(4);
                        recommendItem.setContent(videoItem);
                        stories.add(recommendItem);
                    }
                    listCallback.showStories(stories, null, position);
                    // A page of 10 or more videos marks that more may follow.
                    hasMore = videoItems.size() >= 10;
                    pageCount++;
                }
            }

            @Override
            public void onError(Throwable e) {
                loading = false;
            }

            @Override
            public void onComplete() {
                loading = false;
            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        }, authorId, 4, pageCount);
    }

    // Shows the cached stories with the opening video and loads more when only a few are cached
    @Override
    public void showStories() {
        List<RecommendItem> cachedStories = ViewRecordCache.getInstance().getCachedList(feedType);

        if (stories == null) {
            stories = new ArrayList<>();
        }

        // Cached items go in first; the opening video is then inserted at index 0, ahead of them.
        if (cachedStories != null && cachedStories.size() > 0) {
            for (RecommendItem item : cachedStories) {
                stories.add(item);
            }
        }

        if (firstVideo != null) {
            RecommendItem recommendItem = new RecommendItem();
            recommendItem.setCategory(4);
            recommendItem.setContent(firstVideo);
            stories.add(0, recommendItem);
        }

        AdInfo adInfo = SettingsCache.getInstance().getStoryAdConfig();
        if (adInfo != null) {
            RecommendItem.addAds(stories, adInfo);
        }

        // Only category-4 items are checked, since only those hold a VideoItem. For example, with
        // no ads, cached [A, B] plus opening video V and startStoryId equal to B's id give [V, A,
        // B] and position 2. With no match, position keeps its previous value.
        for (int i = 0; i < stories.size(); i++) {
            if (stories.get(i).getCategory() == 4 &&
                    ((VideoItem) stories.get(i).getContent()).getId() == startStoryId) {
                position = i;
                break;
            }
        }

        listCallback.showStories(stories, adInfo, position);
        // After the first display, position goes back to 0, so later page loads no longer pass the
        // start index.
        if (position > 0) {
            position = 0;
        }

        // A nearly empty first screen, with two items or fewer and no page loaded yet, fetches a
        // page at once.
        if (pageCount == 0 && stories.size() <= 2) {
            loadNextPage();
        }

        if (stories == null || stories.size() == 0) {
            pageCount = 0;
        } else {
            // Syncs pageCount to the list size; for example, 25 items give 2.
            pageCount = stories.size() / 10;
        }
    }

    /**
     * Ignored while a request is in flight; only feedType 0 and 1 start one.
     */
    public void loadNextPage() {
        if (loading) {
            return;
        }
        loading = true;
        if (feedType == 0) {
            loadAuthorFeed();
        } else if (feedType == 1) {
            loadMoreStories();
        }
    }

    /**
     * Acts only when scrolling settles (state 0, RecyclerView's idle state). It releases the old
     * player, plays the snapped item if it is a full-screen video holder, and records the view
     * under the id of the item at the player's play position.
     */
    @Override
    public void onStoryScrollStateChanged(RecyclerView recyclerView, SnapHelper snapHelper, RecyclerView.LayoutManager layoutManager, int newState) {
        if (newState == 0) {
            View itemView = snapHelper.findSnapView(layoutManager);

            int position = layoutManager.getPosition(itemView);
            // Release the current player before starting the snapped one
            VideoManager.releaseVideo();

            int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();

            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);

            if (viewHolder != null && viewHolder instanceof FullScreenStoryVideoViewHolder) {
                FullScreenStoryVideoViewHolder storyViewHolder = (FullScreenStoryVideoViewHolder) viewHolder;
                storyViewHolder.videoItemPlayer.startPlayLogic();
                ViewRecordCache.getInstance().addViewRecord(0, ((VideoItem) stories.get(storyViewHolder.videoItemPlayer.getPlayPosition()).getContent()).getId());
            } else if (viewHolder != null && viewHolder instanceof PlainViewHolder) {
                if (position < stories.size() - 1) {
                    // Skip past the non-video item to the next one
                    recyclerView.scrollToPosition(position + 1);
                    RecyclerView.ViewHolder viewHolder1 = recyclerView.getChildViewHolder(layoutManager.findViewByPosition(position + 1));
                    if (viewHolder1 != null && (viewHolder1 instanceof FullScreenStoryVideoViewHolder)) {
                        FullScreenStoryVideoViewHolder storyViewHolder = (FullScreenStoryVideoViewHolder) viewHolder1;
                        storyViewHolder.videoItemPlayer.startPlayLogic();
                        ViewRecordCache.getInstance().addViewRecord(0, ((VideoItem) stories.get(storyViewHolder.videoItemPlayer.getPlayPosition()).getContent()).getId());
                    }

                }
            }
            // Prefetches near the end: with 20 items, a last visible index of 17 or more starts
            // the next page.
            if (lastVisibleItem + 2 >= stories.size() - 1) {//开始加载
                loadNextPage();
            }
        }


    }

    /**
     * Starts playback once, on the first scroll report. firstPlayDone stops later reports from
     * restarting the player.
     */
    @Override
    public void onStoryScrolled(RecyclerView recyclerView, SnapHelper snapHelper, RecyclerView.LayoutManager layoutManager, int startPosition, int itemCount) {

        if (!firstPlayDone) {
            firstPlayDone = true;
            View itemView = snapHelper.findSnapView(layoutManager);
            // Release the current player before starting the snapped one
            VideoManager.releaseVideo();
            RecyclerView.ViewHolder viewHolder = recyclerView.getChildViewHolder(itemView);

            // Only a video holder starts playing; any other snapped item waits for the next idle
            // scroll state.
            if (viewHolder != null && viewHolder instanceof FullScreenStoryVideoViewHolder) {
                FullScreenStoryVideoViewHolder storyViewHolder = (FullScreenStoryVideoViewHolder) viewHolder;
                storyViewHolder.videoItemPlayer.startPlayLogic();

                // 第一次开始播放时，记录一次浏览记录
                ViewRecordCache.getInstance().addViewRecord(0, ((VideoItem) stories.get(storyViewHolder.videoItemPlayer.getPlayPosition()).getContent()).getId());
            }
        }
    }
}
