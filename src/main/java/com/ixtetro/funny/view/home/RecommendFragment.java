/*
 * Shows the home recommendation feed in a RecyclerView and sends taps on its cards to the matching
 * detail screens. initView binds the views, registers on EventBus, creates a
 * VideoListPresenterImpl with this fragment as its view, and asks it for the first page and the
 * top card. The presenter then calls back into showItems, showHeader, setRefreshing,
 * showItemCount, showNoMore and the failure methods, which switch between the list, empty and
 * error panels. Scrolling drives paging and GIF playback. setUserVisibleHint, setUserVisible,
 * onHiddenChanged and onPause release the shared video player and pause or resume the gold
 * progress bar.
 */
package com.ixtetro.funny.view.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtetro.funny.cache.ViewRecordCache;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.funny.model.Author;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.funny.poster.GifAutoPlayHelper;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.funny.view.detail.FullScreenStoryVideoActivity;
import com.ixtetro.funny.view.detail.JokeDetailActivity;
import com.ixtetro.funny.view.detail.MovieDetailActivity;
import com.ixtetro.funny.view.detail.PictureListDetailActivity;
import com.ixtetro.funny.view.detail.VideoDetailActivty;
import com.ixtetro.funny.view.detail.VideoListAutoActivity;
import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.funny.widget.WidgetMarker;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.view.widget.BaseLazyFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements several callback interfaces so that the presenter, the adapter and the progress bar
 * can all call back into this one fragment, which initView passes to each of them as this.
 */
public class RecommendFragment extends BaseLazyFragment implements HomeTagView, HomeItemSelector, HomeView, HomeListListener, WidgetMarker {
    @BindView(R.id.recycler_recommend)
    RecyclerView recyclerRecommend;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.llayout_error)
    LinearLayout llayoutError;
    @BindView(R.id.llayout_none)
    LinearLayout llayoutNone;
    @BindView(R.id.refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.refresh_num_text)
    TextView refreshNumView;
    @BindView(R.id.gold_bar_view)
    GoldSandProgressBar goldSandProgressBarView;

    RecommendAdapter adapter;
    /**
     * Written in onScrolled and read by the paging check in onScrollStateChanged.
     */
    int firstVisibleItem;
    int totalScrollY = 0;

    VideoListPresenter presenter;
    /**
     * Vendor from the most recent non-null AdInfo passed to showItems, forwarded to
     * VideoDetailActivty in onAdAction; it stays 0 until such an AdInfo arrives.
     */
    int adVendor;

    GifAutoPlayHelper gifAutoPlayHelper;
    RecyclerView.LayoutManager layoutManager;
    /**
     * Handler on the looper of the thread that constructs the fragment; showItemCount uses it to
     * schedule hiding the count banner.
     */
    private Handler handler = new Handler();
    boolean loadedOnce = false;

    public static RecommendFragment newInstance() {
        return new RecommendFragment();
    }

    /**
     * Stops the spinner, sets adapter state 3 and shows a toast. It is skipped when the fragment
     * is detached or being removed, because the bound views may already be gone.
     */
    @Override
    public void showLoadMoreError() {
        if (isDetached() || isRemoving()) {
            return;
        }
        refreshLayout.setRefreshing(false);
        adapter.setState(3);
        Toast.makeText(getContext(), R.string.cant_get_more, Toast.LENGTH_SHORT).show();
    }

    /**
     * Same guard as showLoadMoreError, but sets adapter state 2 and shows no toast.
     */
    @Override
    public void showNoMore() {
        if (isDetached() || isRemoving()) {
            return;
        }
        refreshLayout.setRefreshing(false);
        adapter.setState(2);
    }

    /**
     * Does not call the presenter; it only sends an Event with id 10010.
     */
    @Override
    public void onLoadMore() {
        Event event = new Event(10010);
        event.send();
    }

    /**
     * Posts through a new Handler on the calling thread's looper, so the spinner and the full
     * refresh both start 100 ms later.
     */
    @Override
    public void startRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                presenter.refresh(true);
            }
        }, 100);
    }

    /**
     * Replaces the list with the error panel, whose retry button leads to onViewClicked. The empty
     * panel is also hidden, so only one of the three views shows.
     */
    @Override
    public void showLoadFailed() {
        if (isDetached() || isRemoving()) {
            return;
        }
        refreshLayout.setRefreshing(false);
        recyclerRecommend.setVisibility(View.GONE);
        llayoutError.setVisibility(View.VISIBLE);
        llayoutNone.setVisibility(View.GONE);
    }

    /**
     * Last value from setUserVisibleHint or setUserVisible. onResume reads it;
     * onHiddenChanged does not update it.
     */
    private boolean userVisible;

    /**
     * The layout must contain every id that RecommendFragment_ViewBinding looks up, because all of
     * those lookups are required.
     */
    @Override
    public int getLayoutId() {
        return R.layout.fragment_recommend;
    }

    /**
     * Order matters here. Views are bound before the presenter and adapter are created because
     * their callbacks touch bound views, and the presenter must exist before the listeners and the
     * final refresh calls use it.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {

        ButterKnife.bind(this, view);
        // Undone in onDestroyView, so each view creation pairs one register with one unregister;
        // onEventMainThread receives events in between.
        EventBus.getDefault().register(this);

        goldSandProgressBarView.setSandProgressBarLisntener(this);
        presenter = new VideoListPresenterImpl(this);
        // The adapter gets the card listener below plus this fragment three more times, once for
        // each of the other callback interfaces it implements.
        adapter = new RecommendAdapter(new ArrayList<RecommendItem>(), getActivity(), new HomeCardListener() {
            @Override
            public void onRetry() {

            }

            @Override
            public void onStoryClick(Author story) {

            }

            @Override
            public void onHeaderClick(ArticleItem headerItem) {
                StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页资讯");
                openFilmDetail(headerItem);
            }

            @Override
            public void onStoryShown(Author story) {

            }

            @Override
            public void onAdShown(MovieItem movieItem) {
                StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页资讯");
                // Reads the playback position before releasing the shared player and passes it to
                // the next screen as an extra; the position is 0 when no player exists.
                int playPosition = VideoManager.getInstance().getPlayer() != null ? VideoManager.getInstance().getPlayer().getCurrentPosition() : 0;
                VideoManager.releaseVideo();
                Intent intent = new Intent(getContext(), VideoListAutoActivity.class);
                intent.putExtra("intent_param_video_info", JSON.toJSONString(movieItem));
                intent.putExtra("intent_param_video_play_position", playPosition);
                startActivity(intent);
            }

            @Override
            public void onStoryAction(Author story) {

            }

            @Override
            public void onAdAction(MovieItem movie) {
                StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页资讯");
                int playPosition = VideoManager.getInstance().getPlayer() != null ? VideoManager.getInstance().getPlayer().getCurrentPosition() : 0;
                VideoManager.releaseVideo();
                Intent intent = new Intent(getContext(), VideoDetailActivty.class);
                intent.putExtra("intent_param_video_info", JSON.toJSONString(movie));
                intent.putExtra("intent_param_video_play_position", playPosition);
                intent.putExtra("intent_param_ad_vendor", adVendor);
                startActivity(intent);
            }

            @Override
            public void onAdShow() {
                goldSandProgressBarView.setHasWatchAd(true);
            }

            @Override
            public void reload() {
                presenter.refresh(false);
            }
        }, this, this, this);

        layoutManager = new LinearLayoutManager(getActivity());
        recyclerRecommend.setLayoutManager(layoutManager);
        recyclerRecommend.setAdapter(adapter);

        // Draws a grey_background divider of recycler_divider height between rows.
        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration colorDecoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext()).color(ContextCompat.getColor(getActivity(), R.color.grey_background)).sizeResId(R.dimen.recycler_divider).build();
        recyclerRecommend.addItemDecoration(colorDecoration);

        gifAutoPlayHelper = new GifAutoPlayHelper((LinearLayoutManager) layoutManager, recyclerRecommend);
        // GIFs start paused. The onScrollIdle call posted one second later gives the helper an
        // idle signal even if the user never scrolls.
        gifAutoPlayHelper.setPaused(true);
        recyclerRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Stores the last completely visible position, which the paging check compares
                // with the last adapter index.
                firstVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                presenter.onScrolled(recyclerView, dx, dy);
                totalScrollY += dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Index of the last adapter item, not a visible position. For example, with 20
                // items it is 19, so paging fires once item 19 is completely visible and scrolling
                // has stopped.
                int lastVisibleItem = layoutManager.getItemCount() - 1;
                int childCount = layoutManager.getChildCount();
                // When scrolling stops, the helper handles the GIFs on screen; while dragging or
                // settling, visible GIFs are paused.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    gifAutoPlayHelper.onScrollIdle();
                } else {
                    gifAutoPlayHelper.pauseVisibleGifs();
                }

                // load more once the list has come to rest at its end, up to 150 items
                if (childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE && firstVisibleItem >= lastVisibleItem && adapter.getItemCount() < 150) {
                    presenter.refresh(false);
                }

                // The presenter sees every scroll state change, after the paging check has run.
                presenter.onScrollStateChanged(recyclerView, newState);
            }
        });

        recyclerRecommend.postDelayed(new Runnable() {
            @Override
            public void run() {
                gifAutoPlayHelper.onScrollIdle();
            }
        }, 1000);


        refreshLayout.setRefreshing(false);
        refreshLayout.setColorSchemeResources(R.color.accent, R.color.colorPrimary);
        refreshLayout.setProgressBackgroundColorSchemeResource(R.color.common_windowBackground);
        // Pull-to-refresh asks for refresh(true), the same call used for the initial load below.
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.refresh(true);
            }
        });


        // Both requests start at once; their results arrive through showItems and showHeader.
        presenter.refresh(true);
        presenter.loadTopCard();
    }

    /**
     * Sends the tapped post as JSON to JokeDetailActivity. Each launcher in this class serialises
     * its argument with fastjson under its own extra key.
     */
    @Override
    public void onItemSelected(Post item) {
        StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页资讯");
        Intent intent = new Intent(getContext(), JokeDetailActivity.class);
        intent.putExtra("intent_param_joke", JSON.toJSONString(item));
        startActivity(intent);
    }


    @Override
    public void initData(View view, Bundle savedInstanceState) {
        presenter.loadLocal();
    }

    /**
     * Handles both replacement and appending. A null or empty append only shows a toast and leaves
     * the list unchanged. Anything else, including an empty replacement, shows the list, sets
     * adapter state 0 and hands the items to the adapter. onListReady runs only for a non-empty
     * list. adVendor is updated whenever adInfo is non-null, even on the toast path. Only
     * detachment is checked here, not removal.
     */
    @Override
    public void showItems(List<RecommendItem> items, AdInfo adInfo, int position, boolean isAppend) {
        if (isDetached()) {
            return;
        }

        refreshLayout.setRefreshing(false);

        if ((items == null || items.isEmpty()) && isAppend) {
            showToast(getString(R.string.no_video));
        } else {
            recyclerRecommend.setVisibility(View.VISIBLE);
            llayoutNone.setVisibility(View.GONE);
            llayoutError.setVisibility(View.GONE);
            adapter.setState(0);
            adapter.appendItems(items, adInfo, position, isAppend);
            if (items != null && items.size() > 0) {
                presenter.onListReady(recyclerRecommend);
            }
        }

        if (adInfo != null) {
            adVendor = adInfo.getVendor();
        }
    }

    @Override
    public void showHeader(ArticleItem articleItem) {
        // A null article is ignored, so the adapter keeps whatever hot item it already had.
        if (articleItem != null) {
            adapter.setHotItem(articleItem);
        }
    }


    /**
     * Lets a parent report visibility. Like setUserVisibleHint, it records userVisible for
     * onResume, releases video and pauses the bar when hidden, and resumes the bar when shown. The
     * null checks cover calls made before views are bound or after unbind has cleared them.
     */
    public void setUserVisible(boolean visible) {
        userVisible = visible;

        if (!visible) {
            VideoManager.releaseVideo();
            if (goldSandProgressBarView != null) {
                goldSandProgressBarView.onPause();
            }
        } else {
            if (goldSandProgressBarView != null) {
                goldSandProgressBarView.onResume();
            }
        }
    }

    /**
     * Only true has an effect: it shows the list and sets adapter state 1. On false the views are
     * left for showItems or the failure callbacks to set.
     */
    @Override
    public void setRefreshing(boolean refreshing) {
        if (isDetached()) {
            return;
        }

        if (refreshing) {
            recyclerRecommend.setVisibility(View.VISIBLE);
            llayoutNone.setVisibility(View.GONE);
            llayoutError.setVisibility(View.GONE);
            adapter.setState(1);
        }
    }

    public void showToast(String text) {
        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    public void openFilmDetail(ArticleItem item) {
        StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页资讯");
        Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
        intent.putExtra("intent_param_film", JSON.toJSONString(item));
        startActivity(intent);
    }

    /**
     * Opens the picture list with the keywords as JSON and the tapped index as a separate extra.
     */
    @Override
    public void showKeywords(List<String> keywords, int position) {
        StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页资讯");
        Intent intent = new Intent(getContext(), PictureListDetailActivity.class);
        intent.putExtra("intent_param_pic", JSON.toJSONString(keywords));
        intent.putExtra("intent_param_pic_position", position);
        startActivity(intent);
    }

    /**
     * Wraps each video in a RecommendItem of category 4 and caches the list in ViewRecordCache
     * under key 0, the same value sent as the story_from extra. It then passes only the tapped
     * video's id. position must be a valid index into videoCaches, so an empty list throws at get.
     */
    @Override
    public void onItemsChanged(List<VideoItem> videoCaches, int position) {
        StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页资讯");
        VideoManager.releaseVideo();

        List<RecommendItem> exploreItems = new ArrayList<>();
        for (VideoItem i : videoCaches) {
            RecommendItem item = new RecommendItem();
            item.setCategory(4);
            item.setContent(i);
            exploreItems.add(item);
        }

        ViewRecordCache.getInstance().putCachedList(0, exploreItems);

        Intent intent = new Intent(getContext(), FullScreenStoryVideoActivity.class);
        intent.putExtra("intent_param_story_from", 0);
        intent.putExtra("intent_param_story_id", videoCaches.get(position).getId());
        startActivity(intent);

    }

    /**
     * Slides in the refresh-count text, then after 2 s slides it out and hides it. Each call posts
     * its own hide.
     */
    @Override
    public void showItemCount(int totalCount) {
        if (isDetached() || isRemoving()) {
            return;
        }
        refreshNumView.setText(getString(R.string.refresh_text, totalCount));
        refreshNumView.setVisibility(View.VISIBLE);

        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.layout_top_in);
        refreshNumView.startAnimation(anim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the fragment may have been detached, or lost its context,
                // during the 2 s delay.
                if (isDetached() || isRemoving() || getContext() == null) {
                    return;
                }
                Animation hideAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.layout_top_out);
                refreshNumView.startAnimation(hideAnimation);
                refreshNumView.setVisibility(View.GONE);
            }
        }, 2000);
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Balances the register call in initView, so the next view creation can register again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Delivered on the main thread because it changes the adapter. For id 10007 the object is cast
     * to long, so anything other than a non-null Long throws.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        if (event.getId() == 10007) {
            long gold = (long) event.getObject();
            adapter.incrementComments(gold);
        }
    }


    /**
     * Called when a transaction hides or shows the fragment. It releases video and pauses the bar
     * on hide, and resumes the bar on show.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        Log.e("Recommend", "setUserVisibleHint: hidden=" + hidden);
        if (hidden) {
            VideoManager.releaseVideo();
            if (goldSandProgressBarView != null) {
                goldSandProgressBarView.onPause();
            }
        } else {
            if (goldSandProgressBarView != null) {
                goldSandProgressBarView.onResume();
            }
        }
    }

    /**
     * Stops video and the bar whenever the host pauses, whatever the visibility.
     */
    @Override
    public void onPause() {
        super.onPause();
        VideoManager.releaseVideo();
        if (goldSandProgressBarView != null) {
            goldSandProgressBarView.onPause();
        }
    }

    /**
     * Resumes the bar only if the last visibility report said visible, so a fragment paused while
     * off screen does not restart it.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (userVisible && goldSandProgressBarView != null) {
            goldSandProgressBarView.onResume();
        }
    }

    /**
     * Retry calls refresh(false), not the refresh(true) used for the first load and for
     * pull-to-refresh.
     */
    @OnClick(R.id.btn_retry)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                presenter.refresh(false);
                break;
        }
    }

    /**
     * A pager parent can call this before views are bound, hence the null checks. It also stores
     * the flag that onResume reads.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        Log.e("Recommend", "setUserVisibleHint: =" + !isVisibleToUser);
        userVisible = isVisibleToUser;
        if (!isVisibleToUser) {
            VideoManager.releaseVideo();
            if (goldSandProgressBarView != null) {
                goldSandProgressBarView.onPause();
            }
        } else {
            if (goldSandProgressBarView != null) {
                goldSandProgressBarView.onResume();
            }
        }
    }
}
