/*
 * Shows a lazily loaded home feed in a RecyclerView. HomeLoadPresenterImpl fetches the items and
 * reports back through the HomeListView callbacks, which update the adapter, the refresh spinner
 * and the error layouts. Pull-to-refresh and the first load call loadMore(true); reaching the
 * bottom of an idle list calls loadMore(false). GIFs in items pause while the list scrolls, and a
 * progress bar view pauses or resumes as the fragment's visibility and lifecycle change. EventBus
 * events, received while the view exists, patch comment counts and vote results in the adapter.
 */
package com.ixtetro.funny.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.fastjson.JSON;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.ContentVote;
import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.poster.GifAutoPlayHelper;
import com.ixtetro.funny.view.detail.MovieDetailActivity;
import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.view.widget.BaseLazyFragment;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FilmReviewListFragment extends BaseLazyFragment implements HomeItemListener, HomeListView {

    HomeLoadPresenter presenter;
    Unbinder unbinder;
    @BindView(R.id.goldsandprogressbar_mediaplayer)
    GoldSandProgressBar goldSandProgressBarView;
    @BindView(R.id.rv_film_review)
    RecyclerView recyclerFilmReview;
    @BindView(R.id.btn_news_retry)
    Button btnRetry;
    @BindView(R.id.img_news_error)
    ImageView imgError;
    @BindView(R.id.img_news_none)
    ImageView imgNone;
    @BindView(R.id.text_news_error)
    TextView textError;
    @BindView(R.id.text_news_none)
    TextView textNone;
    @BindView(R.id.layout_news_error)
    LinearLayout llayoutError;
    @BindView(R.id.layout_news_none)
    LinearLayout llayoutNone;
    @BindView(R.id.refresh_num_view)
    TextView refreshNumView;
    @BindView(R.id.swrf_layout_fragment)
    SwipeRefreshLayout refreshlayout;
    HomeFeedAdapter adapter;
    LinearLayoutManager layoutManager;
    GifAutoPlayHelper loadMoreHelper;
    /**
     * Last completely visible index; it is updated on every scroll and read when the scroll goes
     * idle.
     */
    int lastVisibleItem;
    /**
     * Latest visibility reported by setPlaying or setUserVisibleHint; onResume resumes the
     * progress bar only while it is true.
     */
    private boolean visible;
    private Handler handler = new Handler();
    int scrollOffset = 0;

    public static FilmReviewListFragment newInstance() {
        return new FilmReviewListFragment();
    }

    /**
     * Shows the spinner and starts a refresh load 100 ms later, on a Handler bound to the calling
     * thread's looper.
     */
    @Override
    public void showRefreshing() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshlayout.setRefreshing(true);
                presenter.loadMore(true);
            }
        }, 100);
    }

    /**
     * The guard skips updates once the fragment is detached or being removed, or once unbind in
     * onDestroyView has cleared the bound views; the other view callbacks repeat this check. Past
     * it, the list is swapped for the error layout.
     */
    @Override
    public void showEmptyError() {
        if (isDetached() || isRemoving() || refreshlayout == null) {
            return;
        }
        refreshlayout.setRefreshing(false);
        recyclerFilmReview.setVisibility(View.GONE);
        llayoutError.setVisibility(View.VISIBLE);
        llayoutNone.setVisibility(View.GONE);
    }

    /**
     * Keeps the loaded items on screen, sets adapter state 3 and shows a toast after a failed page
     * load.
     */
    @Override
    public void showLoadMoreError() {
        if (isDetached() || isRemoving() || refreshlayout == null) {
            return;
        }
        refreshlayout.setRefreshing(false);
        adapter.setState(3);
        Toast.makeText(getContext(), R.string.news_load_more_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoMore() {
        if (isDetached() || isRemoving() || refreshlayout == null) {
            return;
        }
        refreshlayout.setRefreshing(false);
        adapter.setState(2);
    }

    /**
     * Binds the views, creates the presenter and adapter, wires the scroll and refresh listeners
     * and starts the first load. The presenter and adapter exist only after this runs.
     */
    @Override
    public void initView(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);

        presenter = new HomeLoadPresenterImpl(this);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerFilmReview.setLayoutManager(layoutManager);

        adapter = new HomeFeedAdapter(getActivity(), null, this);
        recyclerFilmReview.setAdapter(adapter);
        final HorizontalDividerItemDecoration dividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getActivity(), R.color.bg_gray_hv))
                .sizeResId(R.dimen.space_5)
                .build();
        recyclerFilmReview.addItemDecoration(dividerItemDecoration);

        // The GIF helper starts paused; the delayed onScrollIdle below wakes it even if the list
        // is never scrolled.
        loadMoreHelper = new GifAutoPlayHelper(layoutManager, recyclerFilmReview);
        loadMoreHelper.setPaused(true);
        recyclerFilmReview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisibleItem = layoutManager.findLastCompletelyVisibleItemPosition();
                scrollOffset += dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int totalItemCount = layoutManager.getItemCount();
                int childCount = layoutManager.getChildCount();
                // An idle list hands control back to the GIF helper; dragging or settling pauses
                // the visible GIFs.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    loadMoreHelper.onScrollIdle();
                } else {
                    loadMoreHelper.pauseVisibleGifs();
                }
                // Loads the next page only when items are attached, the list is idle and the last
                // item is fully visible, and scrolling stops adding pages once the adapter holds
                // 150 items. For example, with 40 items a fully visible index 39 triggers
                // loadMore(false).
                if (childCount > 0
                        && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem >= totalItemCount - 1
                        && adapter.getItemCount() < 150) {
                    presenter.loadMore(false);
                }
            }
        });
        // One second after setup, treats the list as idle so GIFs already on screen are handled
        // without a scroll.
        recyclerFilmReview.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadMoreHelper.onScrollIdle();
            }
        }, 1000);
        refreshlayout.setRefreshing(false);
        refreshlayout.setColorSchemeResources(R.color.theme, R.color.refresh_blue);
        refreshlayout.setProgressBackgroundColorSchemeResource(R.color.colorPrimary);
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadMore(true);
            }
        });
        presenter.loadMore(true);

    }


    /**
     * Logs a statistics event, then opens MovieDetailActivity with the tapped item serialized to
     * JSON under the "intent_param_film" extra.
     */
    @Override
    public void onItemClick(View v, FilmRecommend filmRecommend) {
        StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页资讯");
        Intent intent = new Intent(getActivity(), MovieDetailActivity.class);
        intent.putExtra("intent_param_film", JSON.toJSONString(filmRecommend));
        startActivity(intent);
    }

    /**
     * Asks the presenter for cached items; the presenter is created in initView, so this must run
     * after it.
     */
    @Override
    public void initData(View view, Bundle savedInstanceState) {

        presenter.loadCache();

    }

    /**
     * An empty result on a load with isload true only shows a toast and leaves the adapter as it
     * was. Any other result shows the list, hides both placeholder layouts and passes the data to
     * the adapter.
     */
    @Override
    public void showStories(AdInfo advert, List<RecommendItem> list, int pos, boolean isload) {
        if (isDetached() || isRemoving() || refreshlayout == null) {
            return;
        }

        this.refreshlayout.setRefreshing(false);
        if ((list == null || list.isEmpty()) && isload) {
            showToast(getString(R.string.app_empty_data));
        } else {
            recyclerFilmReview.setVisibility(View.VISIBLE);
            llayoutNone.setVisibility(View.GONE);
            llayoutError.setVisibility(View.GONE);
            adapter.updateItems(advert, list, pos, isload);
        }
    }

    /**
     * Always sets adapter state 1; only a true flag also swaps the placeholders back for the list.
     */
    @Override
    public void setRefreshing(boolean isRefreshing) {
        if (isDetached() || isRemoving() || recyclerFilmReview == null) {
            return;
        }

        if (isRefreshing) {
            recyclerFilmReview.setVisibility(View.VISIBLE);
            llayoutNone.setVisibility(View.GONE);
            llayoutError.setVisibility(View.GONE);
        }
        adapter.setState(1);
    }

    /**
     * Stores the visibility for onResume, then pauses or resumes the progress bar; the null checks
     * cover calls made while the views are not bound.
     */
    public void setPlaying(boolean play) {
        visible = play;
        if (!play) {
            if (goldSandProgressBarView != null)
                goldSandProgressBarView.onPause();
        } else {
            if (goldSandProgressBarView != null)
                goldSandProgressBarView.onResume();
        }

    }

    public void showToast(String data) {
        Toast.makeText(this.getContext(), data, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_film_review_feed_list;
    }

    /**
     * Shows the count of new items in a banner with a show animation. After 2 seconds it plays the
     * hide animation and hides the banner; the delayed task checks the fragment and view again
     * first, since either may be gone by then.
     */
    @Override
    public void onItemsInserted(int count) {
        if (isDetached() || isRemoving() || refreshNumView == null) {
            return;
        }

        refreshNumView.setText(getString(R.string.feeds_update_items, count));
        refreshNumView.setVisibility(View.VISIBLE);
        Animation anim = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_new_num_show);
        refreshNumView.startAnimation(anim);
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!isRemoving() && !isDetached() && getContext() != null && refreshNumView != null) {
                    Animation hide = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_new_num_hide);
                    refreshNumView.startAnimation(hide);
                    refreshNumView.setVisibility(View.GONE);
                }
            }
        }, 2000);
    }

    /**
     * Has no null check on the progress bar, so it expects the views to be bound.
     */
    @Override
    public void onAdShow() {
        goldSandProgressBarView.setHasWatchAd(true);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Registers with EventBus here and unregisters in onDestroyView, so events arrive only while
     * the view and adapter exist.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootview = super.onCreateView(inflater, container, savedInstanceState);
        EventBus.getDefault().register(this);
        return rootview;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDetach() {
        super.onDetach();

    }

    /**
     * Delivered on the main thread. Event 10007 must carry a Long, passed to updateCommentCount,
     * and event 10005 must carry a ContentVote; another payload type fails the cast. Other ids are
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        if (event.getId() == 10007) {
            long countInterval = (Long) event.getObject();
            adapter.updateCommentCount(countInterval);
        } else if (event.getId() == 10005) {
            ContentVote vote = (ContentVote) event.getObject();
            adapter.applyVoteResult(vote);
        }
    }

    /**
     * Pauses the progress bar while hidden and resumes it when shown; unlike setPlaying, it leaves
     * visible unchanged.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            if (goldSandProgressBarView != null)
                goldSandProgressBarView.onPause();
        } else {
            if (goldSandProgressBarView != null)
                goldSandProgressBarView.onResume();
        }
    }

    /**
     * Pauses in every case; onResume resumes only if the fragment was last reported visible, so an
     * off-screen page stays paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (goldSandProgressBarView != null)
            goldSandProgressBarView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visible && goldSandProgressBarView != null)
            goldSandProgressBarView.onResume();
    }


    @OnClick(R.id.btn_news_retry)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.btn_retry) {
            presenter.loadMore(false);
        }
    }

    /**
     * Can run before the views are bound, which the null checks cover; it also records visibility
     * for onResume.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visible = isVisibleToUser;
        if (!isVisibleToUser) {
            if (goldSandProgressBarView != null)
                goldSandProgressBarView.onPause();
        } else {
            if (goldSandProgressBarView != null)
                goldSandProgressBarView.onResume();
        }

    }

}
