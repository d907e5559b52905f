/*
 * Shows a two-column staggered grid of recommended story videos with pull-to-refresh, error and
 * empty panels, and a short-lived banner counting newly inserted items. The fragment is the view
 * for a HomeStoryPresenter. initView builds the list and asks for a first load, and initData asks
 * for cached items. The presenter answers through showStories, showLoadFailed, showNoMore and
 * showLoadMoreError. Scroll positions and scroll-state changes go to the presenter, and story
 * clicks go to it through onPlayTimeChanged. View fields are bound in initView and cleared in
 * onDestroyView, so most presenter callbacks first check that the fragment still has its views.
 */
package com.ixtetro.funny.view.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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

import com.ixtetro.funny.model.Author;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.funny.view.detail.FullScreenStoryVideoActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.utils.PageStatistics;
import com.ixtetro.view.widget.BaseLazyFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class StoryVideoListFragment extends BaseLazyFragment implements HomeStoryView, HomeSectionMarker, StoryListener {


    @BindView(R.id.recycler_video)
    RecyclerView recyclerVideo;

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

    /**
     * Created in initView. The first load, pull-to-refresh, the retry button and showRefreshing
     * all call loadMore(true) on it.
     */
    HomeScrollPresenter presenter;

    /**
     * Runs the delayed banner fade-out. onDestroyView removes its pending callbacks before the
     * views are unbound, so the fade-out never runs against a null refreshNumView.
     */
    Handler handler = new Handler();

    RecyclerView.LayoutManager layoutManager;

    HomeListAdapter adapter;

    Unbinder unbinder;

    int scrollDistance = 0;

    public static StoryVideoListFragment newInstance() {
        return new StoryVideoListFragment();
    }

    @Override
    public void initView(View view, Bundle savedInstanceState) {

        // Binding comes first because the statements below touch bound views.
        unbinder = ButterKnife.bind(this, view);

        presenter = new HomeStoryPresenter(this);

        layoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);

        recyclerVideo.setLayoutManager(layoutManager);

        // The adapter starts with no items, and the fragment is passed as both the section marker
        // and the story listener.
        adapter = new HomeListAdapter(getContext(), null, this, this);
        recyclerVideo.setAdapter(adapter);

        recyclerVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {

            int lastVisibleItem, firstVisibleItem;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // StaggeredGridLayoutManager reports one position per span, so each array here has
                // two entries.
                int[] firstVisibleItemPositions = ((StaggeredGridLayoutManager)layoutManager).findFirstVisibleItemPositions(null);
                int[] lastVisibleItemPositions = ((StaggeredGridLayoutManager)layoutManager).findLastVisibleItemPositions(null);
                firstVisibleItem = firstVisibleItemPositions[0];

                // last visible position of the second span
                lastVisibleItem = lastVisibleItemPositions[1];

                // The third argument is the visible range. If span 0 starts at 4 and span 1 ends
                // at 9, the presenter receives 4, 9 and 5.
                presenter.onScrolled(recyclerView, firstVisibleItem, lastVisibleItem, lastVisibleItem - firstVisibleItem);

                scrollDistance += dy;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                presenter.onScrollStateChanged(recyclerView, newState);
            }
        });

        refreshlayout.setRefreshing(false);
        refreshlayout.setColorSchemeResources(R.color.google_blue,
                R.color.google_green);
        refreshlayout.setProgressBackgroundColorSchemeResource(R.color.colorAccent);
        refreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.loadMore(true);
            }
        });

        presenter.loadMore(true);
    }

    @Override
    public void initData(View view, Bundle savedInstanceState) {

        // Uses the presenter that initView creates, so initView must have run first.
        presenter.loadCache();
    }

    @Override
    public void showStories(List<RecommendItem> videoItems, int state, boolean reset) {

        // unbind in onDestroyView sets refreshlayout to null. A result arriving after the view is
        // gone returns here instead of failing.
        if (isDetached() || isRemoving() || refreshlayout == null)
            return;

        refreshlayout.setRefreshing(false);

        // A non-empty list, or any list when not resetting, goes to the adapter and shows the
        // grid. Only a reset with a null or empty list falls to the toast, which leaves the
        // current panels as they are.
        if (videoItems != null && !videoItems.isEmpty() || !reset) {
            recyclerVideo.setVisibility(View.VISIBLE);
            llayoutNone.setVisibility(View.GONE);
            llayoutError.setVisibility(View.GONE);

            adapter.setState(0);
            adapter.setItems(videoItems, state);
        } else {
            showToast(getString(R.string.loading_no_more));
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_story_list;
    }


    @Override
    public void showLoadFailed() {

        if (isDetached() || isRemoving() || refreshlayout == null)
            return;

        refreshlayout.setRefreshing(false);

        // A failed load hides the grid and shows the error panel with its retry button. A failed
        // page load only changes the adapter state.
        recyclerVideo.setVisibility(View.GONE);
        llayoutError.setVisibility(View.VISIBLE);
        llayoutNone.setVisibility(View.GONE);
    }

    @Override
    public void showNoMore() {

        if (isDetached() || isRemoving() || refreshlayout == null)
            return;

        refreshlayout.setRefreshing(false);

        recyclerVideo.setVisibility(View.VISIBLE);
        llayoutError.setVisibility(View.GONE);
        llayoutNone.setVisibility(View.GONE);

        adapter.setState(2);
    }

    @Override
    public void showLoadMoreError() {

        if (isDetached() || isRemoving() || refreshlayout == null)
            return;

        refreshlayout.setRefreshing(false);

        // The list stays visible. Only the adapter state changes, and a toast reports the failure.
        adapter.setState(3);
        Toast.makeText(getContext(), R.string.loading_failed, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showRefreshing() {

        // The 100 ms delay moves showing the spinner and starting the reload to a later pass of
        // the main loop.
        new Handler().postDelayed(new Runnable() {
                                      @Override
                                      public void run() {
                                          refreshlayout.setRefreshing(true);
                                          presenter.loadMore(true);
                                      }
                                  }
                , 100);

    }

    @Override
    public void showItemUpdated(long storyId) {
        // The current player is released before the full-screen activity opens with this story id
        // and a source value of 0.
        VideoManager.releaseVideo();
        Intent intent = new Intent(getContext(), FullScreenStoryVideoActivity.class);
        intent.putExtra("intent_param_story_id", storyId);
        intent.putExtra("intent_param_story_from", 0);
        startActivity(intent);
    }

    @Override
    public void onItemsInserted(int itemCount) {
        if (isDetached() || isRemoving() || refreshNumView == null)
            return;

        // itemCount fills the placeholder in the text_new_news string.
        refreshNumView.setText(getString(R.string.text_new_news, itemCount));
        refreshNumView.setVisibility(View.VISIBLE);
        Animation animFadeIn = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_num_fade_in);
        refreshNumView.startAnimation(animFadeIn);
        // After 2000 ms the banner fades out and is hidden. The runnable checks the fragment again
        // because it may have left in the meantime.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isRemoving() || isDetached() || getContext() == null)
                    return;

                Animation animFadeOut = AnimationUtils.loadAnimation(getContext(), R.anim.refresh_num_fade_out);
                refreshNumView.startAnimation(animFadeOut);
                refreshNumView.setVisibility(View.GONE);
            }
        }, 2000);
    }

    @Override
    public void onStoryLike(Author author) {
    }

    public void showToast(String str) {
        Toast.makeText(getContext(), str, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPlayTimeChanged(long storyId) {

        // Story clicks from list items reach the presenter here as the story id.
        presenter.onItemUpdated(storyId);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rv =  super.onCreateView(inflater, container, savedInstanceState);

        // Registration here is paired with unregistration in onDestroyView, so the subscription
        // lasts as long as the view.
        EventBus.getDefault().register(this);

        return rv;
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending callbacks are cleared before unbinding so that none of them touches a nulled
        // view.
        handler.removeCallbacksAndMessages(null);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {

        // An event with this id redraws every bound item, and other ids are ignored.
        if (event.getId() == 10005) {
            adapter.notifyDataSetChanged();
        }
    }
    @Override
    public void onPause() {
        super.onPause();
        // Page end and page start are reported under the class's simple name, paired across
        // onPause and onResume.
        PageStatistics.onPageEnd(getActivity(),StoryVideoListFragment.class.getSimpleName());
    }

    @Override
    public void onResume() {
        super.onResume();
        PageStatistics.onPageStart(getActivity(),StoryVideoListFragment.class.getSimpleName());
    }
    @OnClick(R.id.btn_retry)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                // Retry reloads from the start, the same as pull-to-refresh.
                presenter.loadMore(true);
                break;
        }
    }
}
