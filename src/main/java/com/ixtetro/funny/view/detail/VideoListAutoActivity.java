/*
 * Runs a screen that shows a RecyclerView of videos, starting from one video passed in as JSON.
 * onCreate seeds a one-item list for a VideoAutoPlayManager and a DetailAdapter, routes scroll
 * callbacks to the manager, and asks it to load more; the VideoItemActionListener and
 * AdsDataListener methods here then fill the adapter, move to the next position, open the detail
 * screen or show the share dialog. Lifecycle calls are passed on to VideoManager and the progress
 * bar, and EventBus events pass comment ids and votes to the adapter.
 */
package com.ixtetro.funny.view.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.ContentVote;
import com.ixtetro.funny.model.FeedItem;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.share.ShareDialog;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.funny.widget.CenterLayoutManager;
import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.ixtetro.ttqian.R;

public class VideoListAutoActivity extends AppCompatActivity implements VideoItemActionListener, AdsDataListener {

    @BindView(R.id.back_img)
    ImageView backImg;

    @BindView(R.id.video_list_recycler_view)
    RecyclerView videoListRecyclerView;

    @BindView(R.id.gold_sand_progress_bar_view)
    GoldSandProgressBar goldSandProgressBarView;

    DetailScrollListener presenter;

    DetailAdapter listAdapter;

    CenterLayoutManager layoutManager;

    long videoId;

    int playPosition = 0;

    /**
     * Vendor from the last AdInfo received, forwarded to the detail screen; stays 0 until an ad
     * has been loaded.
     */
    int adVendor;

    ShareDialog shareDialog;

    @Override
    public void onUpdate(MovieItem movieItem, int position, boolean goToComment) {
        Intent inet = new Intent();
        inet.setClass(this, VideoDetailActivty.class);
        inet.putExtra("intent_param_video_info", JSON.toJSONString(movieItem));

        // Read before releaseVideo, since the player it comes from is released next; stays 0 when
        // no player exists.
        int playPosition = 0;
        if (VideoManager.getInstance().getPlayer() != null) {
            playPosition = VideoManager.getInstance().getPlayer().getCurrentPosition();
        }
        VideoManager.releaseVideo();

        inet.putExtra("intent_param_video_play_position", playPosition);
        inet.putExtra("intent_param_go_comment_page", goToComment);
        inet.putExtra("intent_param_ad_vendor", adVendor);
        startActivity(inet);
    }

    @Override
    public void onRecommendLoaded(List<RecommendItem> items, AdInfo adInfo) {
        // setData receives the AdInfo even when it is null; adVendor is only updated for a
        // non-null one, so an earlier vendor survives a load without ads.
        listAdapter.setData(items, adInfo);

        if (adInfo != null) {
            adVendor = adInfo.getVendor();
        }
    }

    @Override
    public void onCommentClick(MovieItem movieItem) {
        // Created on the first click and reused afterwards; the movie is wrapped in a FeedItem of
        // category 3, the same category given to the seed RecommendItem in onCreate.
        if (shareDialog == null) {
            shareDialog = new ShareDialog(this);
        }
        FeedItem feedItem = new FeedItem();
        feedItem.setCategory(3);
        feedItem.setContent(movieItem);

        shareDialog.setShareContent(this, feedItem);
        shareDialog.show();
    }

    @Override
    public void onPlayPositionChanged(int position) {
        presenter.scrollToNext(position, videoListRecyclerView);
    }

    @Override
    public void onAdShow() {
        goldSandProgressBarView.setHasWatchAd(true);
    }

    @Override
    public void onBackPressed() {

        // When VideoManager handles the back press itself, the activity stays open.
        if (VideoManager.handleBackPressed(this)) {
            return;
        }

        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        presenter.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list_auto);
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so events reach onEventMainThread for the
        // whole lifetime of the activity.
        EventBus.getDefault().register(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black));

        playPosition = getIntent().getIntExtra("intent_param_video_play_position", 0);

        String videoInfoJson = getIntent().getStringExtra("intent_param_video_info");

        List<RecommendItem> list = new ArrayList<>();

        // Without the JSON extra the list starts empty and videoId stays 0 for the manager.
        if (videoInfoJson != null) {
            MovieItem movieItem = JSON.parseObject(videoInfoJson, MovieItem.class);
            videoId = movieItem.getId();

            RecommendItem recommendItem = new RecommendItem();
            recommendItem.setCategory(3);
            recommendItem.setContent(movieItem);
            list.add(recommendItem);
        }

        // The manager is created before the adapter and the scroll listener, but loadMore is only
        // called at the end, once the RecyclerView is wired up.
        presenter = new VideoAutoPlayManager(this, videoId, list, playPosition);

        layoutManager = new CenterLayoutManager(this);
        listAdapter = new DetailAdapter(this, list, this);
        videoListRecyclerView.setLayoutManager(layoutManager);
        videoListRecyclerView.setAdapter(listAdapter);
        videoListRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            int firstVisible;
            int lastVisible;

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                firstVisible = layoutManager.findFirstVisibleItemPosition();
                lastVisible = layoutManager.findLastVisibleItemPosition();

                presenter.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                presenter.onScrollStateChanged(recyclerView, newState);
            }
        });

        presenter.loadMore();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        // Releases the player when the screen is destroyed, after unregistering from EventBus.
        VideoManager.releaseVideo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // For id 10007 the payload must be a Long, since the cast unboxes it and any other type
        // throws ClassCastException. Ids other than 10007 and 10005 are ignored.
        if (event.getId() == 10007) {
            long commentId = (long) event.getObject();
            listAdapter.increaseCommentCount(commentId);
        } else if (event.getId() == 10005) {
            ContentVote contentVote = (ContentVote) event.getObject();
            listAdapter.updateVoteState(contentVote);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback and the progress bar pause and resume together with the activity.
        VideoManager.onPause();

        goldSandProgressBarView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        VideoManager.onResume();

        goldSandProgressBarView.onResume();
    }

    @OnClick({R.id.back_img})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_img) {
            onBackPressed();
        }
    }
}
