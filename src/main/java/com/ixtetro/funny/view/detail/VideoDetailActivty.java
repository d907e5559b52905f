/*
 * Video detail screen: it plays the video passed in the intent, shows its author, intro and
 * optional film card, and attaches a native banner ad in a collapsible header. The header sits in
 * a CoordinatorLayout: HeaderPagerBehavior moves the header, while ContentBehavior moves the
 * ViewPager content below it and reports changes to onHeaderChanged, which resizes the content.
 * The header offset comes from the screen width, and adjustHeader applies it once the header has
 * been laid out. When a video is picked in RecommendVideoFragment, onVideoSelected swaps the
 * player source and rebinds the header views. Player playback follows the activity lifecycle
 * through VideoManager.
 */
package com.ixtetro.funny.view.detail;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixtetro.ads.AdsFactory;
import com.ixtetro.ads.AdsListener;
import com.ixtetro.ads.FeedAdsAdapter;
import com.ixtetro.funny.behavior.ContentBehavior;
import com.ixtetro.funny.behavior.HeaderChangeListener;
import com.ixtetro.funny.behavior.HeaderPagerBehavior;
import com.ixtetro.funny.cache.ViewRecordCache;
import com.ixtetro.funny.model.Comment;
import com.ixtetro.funny.model.FeedItem;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.poster.ScreenUtil;
import com.ixtetro.funny.share.ShareBoard;
import com.ixtetro.funny.video.GifunVideoPlayer;
import com.ixtetro.funny.video.VideoListener;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.funny.widget.FilmPagerAdapter;
import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.funny.widget.TextOverlayInfo;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.view.widget.CircleImageView;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;
import com.ixtetro.ttqian.R;

public class VideoDetailActivty extends AppCompatActivity implements AdsListener, HeaderChangeListener, VideoListener, VideoChangeListener, DetailTag, CommentCallback {

    @BindView(R.id.headerMainLayout)
    NestedScrollView headerMainLayout;
    @BindView(R.id.video_player)
    GifunVideoPlayer videoPlayer;
    @BindView(R.id.video_player_layout)
    ConstraintLayout videoPlayerLayout;
    @BindView(R.id.video_intro)
    TextView videoIntroView;

    @BindView(R.id.author_image1)
    CircleImageView authorImgView1;
    @BindView(R.id.author_name1)
    TextView authorNameView1;
    @BindView(R.id.comment_time1)
    TextView commentTimeView1;
    @BindView(R.id.comment_content1)
    TextView commentContentView1;


    @BindView(R.id.main_layout)
    LinearLayout mainLayout;

    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(R.id.movie_info_view)
    CardView movieInfoView;
    @BindView(R.id.shareBoardLayout)
    ShareBoard shareBoardLayout;

    @BindView(R.id.more_comment)
    LinearLayout moreComment;
    @BindView(R.id.more_comment_back)
    ImageView moreCommentBack;
    @BindView(R.id.more_comment_back_title)
    TextView moreCommentBackTitle;

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.film_cover_img)
    ImageView filmCoverImgView;
    @BindView(R.id.film_info)
    TextView filmInfoView;
    @BindView(R.id.film_name)
    TextView filmNameView;
    @BindView(R.id.score_number)
    TextView scoreTextView;
    @BindView(R.id.score_rating_bar)
    MaterialRatingBar scoreRatingBar;
    @BindView(R.id.native_banner_ad_container)
    FrameLayout nativeBannerAdContainer;
    @BindView(R.id.author_image)
    CircleImageView authorImgView;
    @BindView(R.id.author_name)
    TextView authorNameView;
    @BindView(R.id.response_recycler_view)
    RecyclerView responseRecyclerView;
    @BindView(R.id.gold_sand_progress_bar_view)
    GoldSandProgressBar goldSandProgressBarView;

    /**
     * Page indices used by loadVideo to choose the opening page; onPageSelected treats any page
     * other than detailPageIndex as the comment page.
     */
    private static int commentPageIndex = 1;
    static int detailPageIndex = 0;

    MovieItem videoInfo;

    List<Fragment> fragments;
    RecommendVideoFragment recommendFragment;

    HeaderPagerBehavior headerBehavior;
    ContentBehavior contentBehavior;

    int pageOffset = 0;
    int pageScrollState = 0;
    float headerRatio = 0.0f;

    FeedAdsAdapter nativeAd;

    SimpleDateFormat dateFormat = new SimpleDateFormat("yy-MM-dd");
    SimpleDateFormat shortTimeFormat = new SimpleDateFormat("MM-dd hh:mm");
    SimpleDateFormat timeFormat = new SimpleDateFormat("yy-MM-dd hh:mm");

    /**
     * The order matters here: seekPosition and videoInfo have to be read from the intent before
     * loadVideo, which uses both of them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_detail_new);

        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.funny_red_color));

        // Start offset passed to seekTo once the player is prepared; 0 or less means play from the
        // start.
        seekPosition = getIntent().getIntExtra("intent_param_video_play_position", 0);

        videoInfo = JSON.parseObject(getIntent().getStringExtra("intent_param_video_info"), MovieItem.class);

        loadVideo(getIntent().getBooleanExtra("intent_param_go_comment_page", false));

        // Records the video as viewed, with 0 as the second argument.
        ViewRecordCache.getInstance().addViewRecord(videoInfo.getId(), 0L);


        // If the intent has no ad vendor extra, 3 is used. nativeAd calls back into onAdAttached
        // and onAdReady through this activity's AdsListener methods.
        nativeAd = AdsFactory.create(this, getIntent().getIntExtra("intent_param_ad_vendor", 3), 6, this);
        nativeAd.attachAd(nativeBannerAdContainer, this);
    }

    int seekPosition = 0;

    /**
     * Lets the delayed adjustHeader(false) in onResume run only once; later calls come through
     * onAdAttached, which forces a new calculation.
     */
    private boolean headerInitialized = false;

    /**
     * Scales a 210-unit header to the screen width on a 375-unit basis. On a 1080 px wide screen
     * that gives 210 * 1080 / 375 = 604 px, truncated by the integer division. Multiplying before
     * dividing keeps precision.
     */
    private void adjustHeader(boolean force) {
        if (!headerInitialized || force) {
            headerInitialized = true;
            int gap = 210;
            int screenWidth = ScreenUtil.getScreenWidth(getApplicationContext());

            int headerHeight = gap * screenWidth / 375;
            contentBehavior.setHeaderOffset(headerHeight);

            CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) headerMainLayout.getLayoutParams();
            lp.topMargin = headerHeight;
            headerMainLayout.setLayoutParams(lp);

            // Closing moves the header up by its full measured height. getHeight is 0 until layout
            // has run, which is why the callers post this step after a delay.
            headerBehavior.setClosedTranslation(-headerMainLayout.getHeight());
            headerBehavior.setScrollRange(AppUtil.dipToPx(this, 0));
        }
    }

    /**
     * Runs once from onCreate. bindVideoInfo comes first, and the behaviors have to be read from
     * the layout params before the listener is set; the casts assume the layout declares exactly
     * these behavior types.
     */
    private void loadVideo(boolean gotoCommentPage) {
        bindVideoInfo();

        contentBehavior = (ContentBehavior) ((CoordinatorLayout.LayoutParams) mainLayout.getLayoutParams()).getBehavior();
        headerBehavior = (HeaderPagerBehavior) ((CoordinatorLayout.LayoutParams) headerMainLayout.getLayoutParams()).getBehavior();

        contentBehavior.setListener(this);

        videoPlayer.setUp(videoInfo.getUrl(), true, videoInfo.getIntro());

        videoPlayer.setSubtitles(videoInfo.getSubtitles());

        // A start offset is passed in the intent. The callback seeks once, then clears
        // seekPosition so later invocations of onPrepared do not seek again.
        if (seekPosition > 0) {
            videoPlayer.setVideoAllCallBack(new com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack() {
                @Override
                public void onPrepared(String url, Object... objects) {
                    videoPlayer.seekTo(seekPosition);
                    seekPosition = 0;
                }
            });
        }


        // Playback starts at once; the seek, if any, happens later in onPrepared.
        videoPlayer.startPlayLogic();
        videoPlayer.setAutoFullWithSize(true);

        videoPlayer.setAddTextLisenter(this);

        GlideApp.with(authorImgView).load(videoInfo.getAuthor().getPortrait()).placeholder(R.drawable.icon_default_avatar).into(authorImgView);

        fragments = new ArrayList<>();
        // The fragment gets the id and a JSON copy of the current video, so later changes to
        // videoInfo do not reach it.
        recommendFragment = RecommendVideoFragment.newInstance(videoInfo.getId(), JSON.toJSONString(videoInfo));

        fragments.add(recommendFragment);

        viewpager.setAdapter(new FilmPagerAdapter(fragments, getSupportFragmentManager()));

        // The page is set before the change listener is added, so the matching selection handler
        // is called directly here.
        if (gotoCommentPage) {
            viewpager.setCurrentItem(commentPageIndex);
            onCommentPageSelected();
        } else {
            viewpager.setCurrentItem(detailPageIndex);
            onDetailPageSelected();
        }

        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == detailPageIndex) {
                    onDetailPageSelected();
                } else {
                    onCommentPageSelected();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    final void onDetailPageSelected() {
    }

    final void onCommentPageSelected() {
    }

    private void openFilmDetail() {
        Intent intent = new Intent(this, FilmDetailActivity.class);
        intent.putExtra("intent_param_film", JSON.toJSONString(videoInfo.getFilm()));
        startActivity(intent);
    }

    /**
     * Opens fullscreen using this activity as the context.
     */
    private void startWindowFull(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(this, true, true);
    }

    /**
     * Hides the film card when the video has no film. Otherwise it fills in the cover, score, name
     * and show time.
     */
    private void showFilmInfo() {
        if (videoInfo.getFilm() == null) {
            movieInfoView.setVisibility(View.GONE);
        } else {
            movieInfoView.setVisibility(View.VISIBLE);

            GlideApp.with(filmCoverImgView).load(videoInfo.getFilm().getPoster()).into(filmCoverImgView);
            scoreTextView.setText("" + videoInfo.getFilm().getScore());

            // Halves the film score for the rating bar, so a score of 8 shows as 4.0.
            scoreRatingBar.setRating(videoInfo.getFilm().getScore() / 2f);
            filmNameView.setText(videoInfo.getFilm().getName());

            filmInfoView.setText(videoInfo.getFilm().getShow_time());
        }
    }

    private void shareVideo() {
        FeedItem feedItem = new FeedItem();
        feedItem.setCategory(3);
        feedItem.setContent(videoInfo);

        shareBoardLayout.attachShareListener(this, feedItem);

    }

    /**
     * Shared by loadVideo and onVideoSelected; it refreshes the film card, share board, author
     * name, intro and fullscreen handler for whatever videoInfo currently holds.
     */
    private void bindVideoInfo() {
        showFilmInfo();

        shareVideo();

        authorNameView.setText(videoInfo.getAuthor().getName());

        // Uses length(), so an intro of null would throw here; an empty intro hides the view.
        videoIntroView.setVisibility(videoInfo.getIntro().length() == 0 ? View.GONE : View.VISIBLE);
        videoIntroView.setText(videoInfo.getIntro());

        videoPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               startWindowFull(videoPlayer);
            }
        });
    }

    /**
     * An attached ad changes the header's height, so the header is recomputed with force after a
     * 500 ms delay to let layout catch up. The progress bar is also told an ad was watched.
     */
    @Override
    public void onAdAttached() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustHeader(true);
            }
        }, 500);
        goldSandProgressBarView.setHasWatchAd(true);
    }

    /**
     * Only the back button and the film card have actions; the other ids reach this method without
     * a matching case.
     */
    @OnClick({R.id.back_btn, R.id.movie_info_view, R.id.author_image, R.id.author_image1, R.id.author_name1, R.id.author_name})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.movie_info_view:
                openFilmDetail();
                break;
        }
    }

    @Override
    public void onAdReady() {

    }


    /**
     * Replaces the current video with one picked in the recommendation list. The previous player
     * is released before the new source is set up and started. Any seek offset from the intent is
     * not applied here.
     */
    @Override
    public void onVideoSelected(MovieItem videoInfo) {
        this.videoInfo = videoInfo;

        bindVideoInfo();

        VideoManager.releaseVideo();
        videoPlayer.setUp(videoInfo.getUrl(), true, videoInfo.getIntro());
        videoPlayer.setSubtitles(videoInfo.getSubtitles());
        GlideApp.with(authorImgView).load(videoInfo.getAuthor().getPortrait()).placeholder(R.drawable.icon_default_avatar).into(authorImgView);
        videoPlayer.startPlayLogic();
    }

    @Override
    public void onCommentItem(Comment comment) {

    }

    /**
     * Sizes the content and the pager to fill the screen below the content's current visible top.
     * For a screen height of 1920, a top of 600 and a translationY of -200, the height is 1920 -
     * 600 + 200 = 1520.
     */
    @Override
    public void onHeaderChanged(CoordinatorLayout parent, View header, View child) {
        ViewGroup.LayoutParams params = mainLayout.getLayoutParams();
        params.height = (int) (CommonUtil.getScreenHeight(this) - mainLayout.getTop() - mainLayout.getTranslationY());
        mainLayout.setLayoutParams(params);
        LinearLayout.LayoutParams vp = (LinearLayout.LayoutParams) viewpager.getLayoutParams();
        vp.height = (int) (CommonUtil.getScreenHeight(this) - mainLayout.getTop() - mainLayout.getTranslationY());
        viewpager.setLayoutParams(vp);
    }

    @Override
    public void onAdPositionChanged(int visibility) {
    }

    /**
     * On RESULT_OK for request 101, the JSON text overlay in the result is shown on the fullscreen
     * player.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 101) {
                TextOverlayInfo textOverlayInfo = JSON.parseObject(data.getStringExtra("intent_param_text_info"), TextOverlayInfo.class);
                videoPlayer.getFullScreenVideoPlayer().showTextInfo(textOverlayInfo);
            }
        }
    }

    /**
     * When VideoManager reports that it handled the press, the activity stays open.
     */
    @Override
    public void onBackPressed() {
        if (VideoManager.handleBackPressed(this)) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        VideoManager.releaseVideo();
    }

    /**
     * Pauses playback and the progress bar together; onResume resumes both.
     */
    @Override
    public void onPause() {
        super.onPause();
        VideoManager.onPause();
        goldSandProgressBarView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        VideoManager.onResume();

        goldSandProgressBarView.onResume();

        // Deferred so that the header has been measured; after the first run this only has an
        // effect through headerInitialized being false, which it is not.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                adjustHeader(false);
            }
        }, 500);
    }
}
