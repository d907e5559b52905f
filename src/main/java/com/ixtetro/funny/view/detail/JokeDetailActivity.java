/*
 * Shows one joke post that arrives as JSON in the launch intent. onCreate parses it, lays its
 * pictures in a three-column staggered grid, attaches a share board, fills the text and author
 * views and loads a native ad whose vendor comes from the intent. Collapsing the app bar fades the
 * back icon out and then fades an author strip in. The activity is registered on EventBus from
 * onCreate to onDestroy. Matching events carry a bitmap that is cached and opened in
 * SharePicActivity. Picture taps open PictureListDetailActivity, and comment taps open a reply
 * dialog.
 */
package com.ixtetro.funny.view.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.ixtetro.ads.AdsFactory;
import com.ixtetro.ads.AdsListener;
import com.ixtetro.ads.FeedAdsAdapter;
import com.ixtetro.funny.cache.BitmapCache;
import com.ixtetro.funny.model.Comment;
import com.ixtetro.funny.model.FeedItem;
import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.share.ShareBoard;
import com.ixtetro.funny.share.SharePicActivity;
import com.ixtetro.funny.view.home.HomeTagView;
import com.ixtetro.funny.view.home.JokeImgAdapter;
import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.funny.widget.GridDividerDecoration;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.LanguageUtil;
import com.ixtetro.view.widget.CircleImageView;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JokeDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener, AdsListener, DetailTag, CommentCallback, HomeTagView {
    @BindView(R.id.toolbar_layout)
    CollapsingToolbarLayout toolbarLayout;
    @BindView(R.id.content_view)
    TextView contentView;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_author_left)
    ImageView imgAuthorLeft;
    @BindView(R.id.icon_user_img)
    CircleImageView authorImgView;
    @BindView(R.id.title_author_txt)
    TextView authorTxtView;
    @BindView(R.id.ai_translate)
    TextView aiTranslateView;
    @BindView(R.id.goldsandprogressbar)
    GoldSandProgressBar goldSandProgressBarView;
    @BindView(R.id.fl_native_ad_container)
    FrameLayout nativeBannerAdContainer;
    @BindView(R.id.img_author)
    CircleImageView imgAuthor;
    @BindView(R.id.text_author)
    TextView textAuthor;
    @BindView(R.id.rlayout_author)
    RelativeLayout rlayoutAuthor;
    @BindView(R.id.bg_layout_author)
    View bgLayoutAuthor;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.conent_img_recycler)
    RecyclerView conentImgRecycler;
    @BindView(R.id.share_board_layout)
    ShareBoard shareBoardLayout;

    /**
     * Set once in onCreate from the intent; the adapter, share board and fillViews all read it.
     */
    Post joke;
    JokeImgAdapter imgAdapter;
    FeedAdsAdapter nativeAd;
    RecyclerView.LayoutManager layoutManager;

    int requestCode = 100050;
    int lang = LanguageUtil.getLang();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_joke_detail);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_top));
        // Paired with unregister in onDestroy, so events are received for the activity's whole
        // lifetime.
        EventBus.getDefault().register(this);

        Intent intent = getIntent();
        // The extra must hold a Post with pictures and an author, since both are read right after
        // without checks.
        joke = JSON.parseObject(intent.getStringExtra("intent_param_joke"), Post.class);
        appBar.addOnOffsetChangedListener(this);


        layoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        conentImgRecycler.setLayoutManager(layoutManager);
        GridDividerDecoration gridDividerDecoration = new GridDividerDecoration(AppUtil.dipToPx(TtApplication.getAppContext(), 3), ContextCompat.getColor(TtApplication.getAppContext(), R.color.color_f5));
        conentImgRecycler.addItemDecoration(gridDividerDecoration);
        // Passing this as the HomeTagView routes picture taps back to showKeywords.
        imgAdapter = new JokeImgAdapter(joke.getPics(), this);
        conentImgRecycler.setAdapter(imgAdapter);

        // The share board gets the post wrapped in a FeedItem with its category set, not the bare
        // Post.
        FeedItem feedItem = new FeedItem();
        feedItem.setCategory(5);
        feedItem.setContent(joke);
        shareBoardLayout.attachShareListener(this, feedItem);

        fillViews();
        /**
         * 加载广告
         */
        int vendor = intent.getIntExtra("intent_param_ad_vendor", 3);
        nativeAd = AdsFactory.create(this, vendor, 8, null);
        nativeAd.attachAd(nativeBannerAdContainer, this);
    }

    /**
     * Both avatar and name pairs get the same author data; the translate label shows only for type
     * 1, and the follow state counts as followed only when it equals 1.
     */
    private void fillViews() {
        contentView.setText(joke.getContent());
        GlideApp.with(authorImgView)
                .load(joke.getAuthor().getPortrait())
                .placeholder(2131165673)
                .into(authorImgView);
        GlideApp.with(imgAuthor)
                .load(joke.getAuthor().getPortrait())
                .into(imgAuthor);
        authorTxtView.setText(joke.getAuthor().getName());
        textAuthor.setText(joke.getAuthor().getName());
        aiTranslateView.setVisibility(joke.getType() == 1 ? View.VISIBLE : View.GONE);
        refreshContent();
        setFollowed(joke.getAuthor().getFollowState() == 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Only this event id is handled; others are ignored.
        if (event.getId() == 10008) {
            // The bitmap is stored in BitmapCache, and the intent carries only its cache key plus
            // the file path taken from the event's extra.
            BitmapCache.getInstance().putBitmap(102, (Bitmap) event.getObject());
            Intent intent = new Intent(this, SharePicActivity.class);
            intent.putExtra("intent_param_bitmap_key", 102);
            intent.putExtra("itent_param_file_path", (String) event.getExtra());
            startActivity(intent);
        }
    }

    private void refreshContent() {

    }

    @Override
    protected void onPause() {
        super.onPause();
        // The progress bar is paused and resumed together with the activity.
        goldSandProgressBarView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        goldSandProgressBarView.onResume();
    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdAttached() {
        // Tells the progress bar an ad has been shown once the native ad is in its container.
        goldSandProgressBarView.setHasWatchAd(true);
    }

    @Override
    public void onAdPositionChanged(int position) {

    }

    @Override
    public void onCommentItem(Comment comment) {
        // The dialog gets this activity as its CommentCallback, so comment taps inside it come
        // back here.
        ResponseListDialog dialog = new ResponseListDialog(this);
        dialog.bindComment(comment, this);
        dialog.show();
    }

    @Override
    public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
        // verticalOffset runs from 0 down to minus the total scroll range. Example with a range of
        // 400: at offset 100 the back icon's alpha is 255 − 127 = 128. At offset 300 the author
        // strip shows, its inner background alpha is (100/200)·255 = 127, and its own background
        // alpha is 300/400·255 = 191. A zero range makes the ratio 0/0 = NaN, and casting that to
        // int gives 0.
        int totalHeight = appBar.getTotalScrollRange();
        int offset = Math.abs(verticalOffset);
        int scrollR = totalHeight / 2;
        if (offset <= scrollR) {
            imgLeft.setVisibility(View.VISIBLE);
            rlayoutAuthor.setVisibility(View.GONE);
            // The first half of the collapse fades the back icon from opaque to clear.
            imgLeft.setAlpha(255 - ((int) (((float) offset / (float) scrollR) * 255)));
        } else {
            imgLeft.setVisibility(View.GONE);
            rlayoutAuthor.setVisibility(View.VISIBLE);
            // Past halfway the author strip's inner background grows more transparent as the bar
            // collapses further.
            int paramValue = (int) (((float) (totalHeight - offset) / (float) scrollR) * 255);
            bgLayoutAuthor.setBackgroundColor(Color.argb(paramValue, 255, 255, 255));
        }
        int param = (int) (((float) offset / (float) totalHeight) * 255);
        rlayoutAuthor.setBackgroundColor(Color.argb(param, 255, 255, 255));
    }

    @OnClick({R.id.img_author_left, 2131230811, R.id.img_left, R.id.icon_user_img
            , R.id.title_author_txt, R.id.img_author, R.id.text_author})
    public void onViewClicked(View view) {
        // Back-style ids close the activity; author avatar and name ids call onAuthorClicked; any
        // other id does nothing.
        switch (view.getId()) {
            case R.id.img_joke_detail_share_left:
            case R.id.img_joke_detail_author_left:
            case 2131230811:
                finish();
                break;
            case R.id.text_author:
            case R.id.title_author_txt:
            case R.id.img_author:
            case R.id.icon_user_img:
                onAuthorClicked();
                break;
            default:
                break;
        }
    }

    private void onAuthorClicked() {

    }

    private void setFollowed(boolean followed) {

    }

    @Override
    public void showKeywords(List<String> json, int position) {
        // The whole picture list goes as a JSON string, together with the tapped index, so the
        // next screen can open on that picture.
        Intent intent = new Intent(this, PictureListDetailActivity.class);
        intent.putExtra("intent_param_pic", JSON.toJSONString(json));
        intent.putExtra("intent_param_pic_position", position);
        startActivity(intent);
    }
}
