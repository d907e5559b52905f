/*
 * Shows a pull-to-refresh, endlessly scrolling list of recommended jokes and pictures, and is the
 * view that RecommendPresenterImpl reports back to. initView binds the views, registers on the
 * EventBus and wires the RecyclerView and SwipeRefreshLayout. It then creates the presenter and
 * asks for a fresh page, while initData, which relies on that presenter, asks it for cached data.
 * Presenter results arrive through showStories, showNoMore, showEmptyError, showLoadFailed and
 * setRefreshing, which switch between the list and the error panel and set the adapter's footer
 * state. Visibility callbacks pause and resume the progress bar, and EventBus events update
 * comment counts and votes or open the share screen.
 */
package com.ixtetro.funny.view.home;

import android.content.Intent;
import android.graphics.Bitmap;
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
import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.view.detail.JokeDetailActivity;
import com.ixtetro.funny.view.detail.PictureListDetailActivity;
import com.ixtetro.funny.share.SharePicActivity;
import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.view.widget.BaseLazyFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.ixtetro.ttqian.R;

/**
 * 笑话推荐
 */
public class JokeRecommendFragment extends BaseLazyFragment implements HomeTagView, HomeAdListener, HomeLoadView {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshlayout)
    SwipeRefreshLayout refreshlayout;
    @BindView(R.id.img_error)
    ImageView imgError;
    @BindView(R.id.text_error)
    TextView textError;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.llayout_error)
    LinearLayout llayoutError;
    @BindView(R.id.img_none)
    ImageView imgNone;
    @BindView(R.id.text_none)
    TextView textNone;
    @BindView(R.id.llayout_none)
    LinearLayout llayoutNone;
    @BindView(R.id.refresh_num_view)
    TextView refreshNumView;
    @BindView(R.id.gold_sand_progress_bar_view)
    GoldSandProgressBar goldSandProgressBarView;
    Unbinder unbinder;
    HomeCachePresenter presenter;

    JokeRecommendAdapter adapter;

    LinearLayoutManager layoutManager;
    Handler handler = new Handler();
    /**
     * Adapter position of the last completely visible item, updated on every scroll and read when
     * scrolling stops to decide whether to load the next page.
     */
    int lastVisibleItem;
    int totalScrollY = 0;                               //总共滚动的尺寸
    /**
     * Vendor from the most recent non-null AdInfo passed to showStories; forwarded to
     * JokeDetailActivity as an intent extra.
     */
    private int adVendor;
    /**
     * Last visibility reported through setUserVisibleHint or setProgressActive; onResume restarts
     * the progress bar only while this is true.
     */
    private boolean userVisible;


    public static JokeRecommendFragment newInstance() {
        JokeRecommendFragment fragment = new JokeRecommendFragment();
        return fragment;
    }

    @Override
    public void showEmptyError() {
        // Presenter callbacks can arrive after the fragment is leaving or its views were unbound
        // (refreshlayout is then null), so they return early instead of touching views.
        if (isDetached() || isRemoving() || refreshlayout == null) {
            return;
        }
        refreshlayout.setRefreshing(false);
        // Adapter states set in this class: 0 in showStories, 1 in setRefreshing, 2 in showNoMore
        // and 3 here.
        adapter.setState(3);
        Toast.makeText(getContext(), R.string.pull_nodata, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showNoMore() {
        if (isDetached() || isRemoving() || refreshlayout == null) {
            return;
        }
        refreshlayout.setRefreshing(false);
        adapter.setState(2);
    }

    @Override
    public void showRefreshing() {
        // Waits 100 ms, then shows the spinner and asks the presenter for a fresh first page with
        // loadMore(true).
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshlayout.setRefreshing(true);
                presenter.loadMore(true);
            }
        }, 100);

    }

    @Override
    public void showLoadFailed() {
        if (isDetached() || isRemoving() || refreshlayout == null) {
            return;
        }
        refreshlayout.setRefreshing(false);
        // On failure the list is replaced by the error panel, whose retry button calls
        // loadMore(false).
        recycler.setVisibility(View.GONE);
        llayoutError.setVisibility(View.VISIBLE);
        llayoutNone.setVisibility(View.GONE);
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {
        unbinder = ButterKnife.bind(this, view);
        // Registered here and unregistered in onDestroyView, so events reach this fragment only
        // while its view exists.
        EventBus.getDefault().register(this);

        com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration itemDecoration = new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(getContext())
                .color(ContextCompat.getColor(getActivity(), R.color.gray_dddddd))
                .sizeResId(R.dimen.line_height).build();
        recycler.addItemDecoration(itemDecoration);
        //布局管理器
        layoutManager = new LinearLayoutManager(getContext());
        recycler.setLayoutManager(layoutManager);
        adapter = new JokeRecommendAdapter(getActivity(), this, this);
        recycler.setAdapter(adapter);
        recycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int scrollPos = 0;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only completely visible items count, so paging waits until the last row is fully
                // on screen.
                lastVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition();
                totalScrollY += dy;
            }


            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // Index of the last item: with 20 items this is 19, so a load starts once position
                // 19 is completely visible.
                int totalItemCount = layoutManager.getItemCount() - 1;
                // Loads the next page only when scrolling has stopped, the list has children, the
                // last item is fully shown and the adapter holds fewer than 150 items, which caps
                // how long the list can grow by scrolling.
                if (layoutManager.getChildCount() > 0 && newState == RecyclerView.SCROLL_STATE_IDLE
                        && lastVisibleItem >= totalItemCount && adapter.getItemCount()<150) {
                    //如果向下滚动到底部，则再读取新的数据.
                    presenter.loadMore(false);
                }
            }
        });

        refreshlayout.setRefreshing(false);
        refreshlayout.setColorSchemeResources(R.color.colorPrimary, R.color.yellow);
        refreshlayout.setProgressBackgroundColorSchemeResource(R.color.colorPrimaryDark);
        // A pull passes true to loadMore, marking a refresh; scroll paging and the retry button
        // pass false.
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadMore(true);
            }
        });
        // The presenter must exist before initData runs, since that calls presenter.loadCache().
        presenter = new RecommendPresenterImpl(this);
        presenter.loadMore(true);
    }

    @Override
    public void onItemSelected(Post post) {
        StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页资讯");
        Intent intent = new Intent(getContext(), JokeDetailActivity.class);
        // The post travels as a fastjson string, so the detail screen has to parse it back into a
        // Post.
        intent.putExtra("intent_param_joke", JSON.toJSONString(post));
        intent.putExtra("intent_param_ad_vendor", adVendor);
        startActivity(intent);
    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {
        presenter.loadCache();
    }

    @Override
    public void showStories(AdInfo adInfo, List<RecommendItem> items, int total, boolean isRefresh) {
        if (isDetached() || isRemoving() || refreshlayout == null) {
            return;
        }
        refreshlayout.setRefreshing(false);
        // Because && binds tighter than ||, this reads (items non-empty) || !isRefresh: a
        // load-more result is always handed to the adapter even when empty, while an empty refresh
        // leaves the current list alone and only shows a toast.
        if (items != null && !items.isEmpty() || !isRefresh) {
            recycler.setVisibility(View.VISIBLE);
            llayoutNone.setVisibility(View.GONE);
            llayoutError.setVisibility(View.GONE);
            adapter.setState(0);
            adapter.addItems(adInfo, items, total, isRefresh);
        } else {
            showToast(getString(R.string.joke_list_load_nomore));
        }
        // Kept only when an ad was delivered, so a page without ads leaves the previous vendor in
        // place.
        if (adInfo != null) {
            this.adVendor = adInfo.getVendor();
        }

    }


    /**
     * Same visibility handling as setUserVisibleHint, for callers that switch pages themselves;
     * the null check covers calls made before the views are bound.
     */
    public void setProgressActive(boolean visible) {
        userVisible = visible;
        if (!visible) {
            if (goldSandProgressBarView != null) {
                goldSandProgressBarView.onPause();
            }
        } else {
            if (goldSandProgressBarView != null) {
                goldSandProgressBarView.onResume();
            }
        }
    }


    @Override
    public void setRefreshing(boolean refreshing) {
        if (isDetached() || isRemoving() || recycler == null) {
            return;
        }
        // Only a refresh forces the list back into view over the error or empty panels; in both
        // cases the adapter shows its loading state 1.
        if (refreshing) {
            recycler.setVisibility(View.VISIBLE);
            llayoutNone.setVisibility(View.GONE);
            llayoutError.setVisibility(View.GONE);
        }
        adapter.setState(1);
    }

    public void showToast(String showMsg) {
        Toast.makeText(getContext(), showMsg, Toast.LENGTH_SHORT).show();
    }


    @Override
    public int getLayoutId() {
        return R.layout.frag_joke_recommend;
    }

    @Override
    public void showKeywords(List<String> keywords, int position) {
        StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：首页资讯");
        Intent intent = new Intent(getContext(), PictureListDetailActivity.class);
        intent.putExtra("intent_param_pic", JSON.toJSONString(keywords));
        intent.putExtra("intent_param_pic_position", position);
        startActivity(intent);
    }

    @Override
    public void onItemsInserted(int num) {
        // refreshNumView is null after onDestroyView unbinds the views.
        if (isDetached() || isRemoving() || refreshNumView == null) {
            return;
        }
        refreshNumView.setText(getString(R.string.pull_update, num));
        refreshNumView.setVisibility(View.VISIBLE);
        Animation animationIn = AnimationUtils.loadAnimation(getContext(), R.anim.push_top_in);
        refreshNumView.startAnimation(animationIn);
        // After 2 seconds the banner slides out; the runnable checks the fragment again because
        // its view may be gone by then.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRemoving() || isDetached() || getContext() == null || refreshNumView == null) {
                    return;
                }
                Animation animationOut = AnimationUtils.loadAnimation(getContext(), R.anim.push_top_out);
                refreshNumView.startAnimation(animationOut);
                refreshNumView.setVisibility(View.GONE);
            }
        }, 2000);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Events are matched by id: 10007 carries a Long post id whose comment count is raised,
        // 10005 a ContentVote, and 10008 a Bitmap with a file path in its extra.
        if (event.getId() == 10007) {
            long id = (Long) event.getObject();
            adapter.incrementCommentCount(id);
        } else if (event.getId() == 10005) {
            ContentVote vote = (ContentVote) event.getObject();
            adapter.onVoteChanged(vote);
        } else if (event.getId() == 10008) {
            // Only a resumed fragment handles the share event, so a paused or hidden instance does
            // not also open SharePicActivity.
            if (!isResumed()) {
                return;
            }
            Bitmap bitmap = (Bitmap) event.getObject();
            // The bitmap is stored in BitmapCache under key 102, and only that key is put in the
            // intent, not the bitmap itself.
            com.ixtetro.funny.cache.BitmapCache.getInstance().putBitmap(102, bitmap);
            Intent intent = new Intent(getContext(), SharePicActivity.class);
            intent.putExtra("intent_param_bitmap_key", 102);
            intent.putExtra("itent_param_file_path", (String) event.getExtra());
            startActivity(intent);
        }
    }

    @Override
    public void onAdShow() {
        // Reached through HomeAdListener; tells the progress bar that an ad has been watched.
        goldSandProgressBarView.setHasWatchAd(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding sets every bound view to null, which is why the callbacks above check
        // refreshlayout, recycler or refreshNumView before using them.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Covers show and hide transactions, which do not go through setUserVisibleHint.
        if (hidden) {
            if (goldSandProgressBarView != null) {
                goldSandProgressBarView.onPause();
            }
        } else {
            if (goldSandProgressBarView != null) {
                goldSandProgressBarView.onResume();
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (goldSandProgressBarView != null) {
            goldSandProgressBarView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Resumes only if the page was last reported visible, so a page that is off screen keeps
        // its progress bar paused after the activity resumes.
        if (userVisible && goldSandProgressBarView != null) {
            goldSandProgressBarView.onResume();
        }
    }

    @OnClick(R.id.btn_retry)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Retry asks for the next page rather than a refresh.
                presenter.loadMore(false);
                break;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Can be called before the views are bound, hence the null checks; the flag is stored
        // either way for onResume to use later.
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        if (!isVisibleToUser) {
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
