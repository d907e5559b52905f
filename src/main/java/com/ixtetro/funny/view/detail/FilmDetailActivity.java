/*
 * Shows the detail screen for one film. onCreate reads the film from the "intent_param_film" JSON
 * extra, binds the views, and fills the header from that film and from a blurred square crop of
 * its poster. It then puts a single intro fragment into the ViewPager. Data the Film object lacks,
 * such as labels, length and comment count, arrives later through onFilmDetailLoaded, which must
 * run after onCreate because it reads the film field and the bound views. onOffsetChanged drives
 * the collapsing header from the scroll position, and an EventBus subscription, active from
 * onCreate to onDestroy, opens the share-picture screen when a matching event carries a bitmap.
 */
package com.ixtetro.funny.view.detail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ixtetro.funny.cache.BitmapCache;
import com.ixtetro.funny.model.Comment;
import com.ixtetro.funny.model.Film;
import com.ixtetro.funny.model.FeedItem;
import com.ixtetro.funny.model.FilmDetail;
import com.ixtetro.funny.share.ShareBoard;
import com.ixtetro.funny.share.SharePicActivity;
import com.ixtetro.funny.widget.FilmPagerAdapter;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Detail screen for one film, passed in as JSON. A collapsing header switches between a poster
 * view and a compact title bar. Film details arrive later through onFilmDetailLoaded.
 */
public class FilmDetailActivity extends BaseActivity implements AppBarLayout.OnOffsetChangedListener,
        DetailTag, CommentCallback, ItemCallback{

    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    /**
     * Pages of the ViewPager in tab order. Only the intro fragment is added, so index 0 is the
     * intro page.
     */
    List<Fragment> list;
    FilmIntroFragment filmIntroFragment;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.text_intro)
    TextView textIntro;
    @BindView(R.id.tab_text_intro)
    TextView tabTextIntro;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_film_detail);
        // Binding must happen before any @BindView field below is used; until then those fields
        // are null.
        ButterKnife.bind(this);
        // Paired with the unregister call in onDestroy, so events reach this activity only between
        // those two points.
        EventBus.getDefault().register(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.black));//通知栏所需颜色
        appBar.addOnOffsetChangedListener(this);

        // The film travels as a JSON string and is rebuilt here; every header line below reads
        // from this object.
        String filmParam = getIntent().getStringExtra("intent_param_film");
        if (filmParam != null) {
            film = JSON.parseObject(filmParam, Film.class);
        }
        GlideApp.with(imgFilm)
                .load(film.getPoster())
                .into(imgFilm);
        textFilmName.setText(film.getName());
        textTitle.setText(film.getName());
        scoreRatingBar.setRating(film.getScore());
        scoreView.setText(film.getScore() + "");
        loadBlurBackground(film.getPoster());

        list = new ArrayList<>();
        // The fragment gets only the film id, so it has to look up its own data from that id.
        filmIntroFragment = FilmIntroFragment.newInstance(film.getId());
        list.add(filmIntroFragment);

        viewpager.setAdapter(new FilmPagerAdapter(list, getSupportFragmentManager()));
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 turns both intro labels green and page 1 turns them gray; any other
                // position leaves the colors unchanged.
                switch (position) {
                    case 0:
                        highlightIntroTabs();
                        break;
                    case 1:
                        resetIntroTabs();
                        break;
                }
            }
            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }
    /**
     * Sets textIntro and tabTextIntro to the same color so the two intro labels never disagree.
     */
    final void highlightIntroTabs() {
        textIntro.setTextColor(ContextCompat.getColor(this, R.color.green));
        tabTextIntro.setTextColor(ContextCompat.getColor(this, R.color.green));
    }

    final void resetIntroTabs() {
        textIntro.setTextColor(ContextCompat.getColor(this, R.color.gray));
        tabTextIntro.setTextColor(ContextCompat.getColor(this, R.color.gray));
    }

    /**
     * 加载模糊背景图
     */
    private void loadBlurBackground(String posterUrl) {
        // The placeholder shows in blurBgImg until the poster arrives. The SimpleTarget then takes
        // the raw bitmap and draws the blurred result itself instead of letting Glide display it.
        GlideApp.with(blurBgImg).asBitmap().load(posterUrl).placeholder(R.drawable.default_poster)
                .into(new SimpleTarget<Bitmap>() {

                    @Override
                    public void onResourceReady(Bitmap source, Transition<? super Bitmap> transition) {

                        // Width divided by height; a value above 1 means a landscape poster, and a
                        // value of 1 or below (square or portrait) takes the else branch.
                        float wdith_scale = (float)source.getWidth() / source.getHeight();
                        int xExtra = 0;
                        int yExtra = 0;
                        if (wdith_scale > 1) {
                            xExtra = source.getWidth() - source.getHeight();
                        } else {
                            yExtra = source.getHeight() - source.getWidth();
                        }
                        // Cuts a square of the shorter side from the bottom-right. For example,
                        // 400x300 gives xExtra 100 and a 300x300 crop starting at x=100, while
                        // 300x400 gives yExtra 100 and a crop starting at y=100. A square image is
                        // kept whole.
                        Bitmap clip = Bitmap.createBitmap(source, xExtra, yExtra, source.getWidth() - xExtra, source.getHeight() - yExtra);
                        // Blurs the square crop with radius 20 and places it in the background
                        // view.
                        jp.wasabeef.blurry.Blurry.with(FilmDetailActivity.this)
                                .radius(20)
                                .from(clip)
                                .into(blurBgImg);
                    }
                });
    }

    private void updateCommentCount(int commentCount) {
    }

    FilmDetail filmInfo;

    @Override
    public void onCommentItem(Comment comment) {

    }

    @Override
    public void onFilmDetailLoaded(FilmDetail filmInfo) {
        this.filmInfo = filmInfo;
        // Joins the labels with " / ", so ["Drama", "Comedy"] becomes "Drama / Comedy" and a
        // single label stands alone.
        if (filmInfo.getLabels() != null && !filmInfo.getLabels().isEmpty()) {
            tag = filmInfo.getLabels().get(0);
            if (filmInfo.getLabels().size() > 1) {
                for (int w = 1; w < filmInfo.getLabels().size(); w++) {
                    tag = tag + " / " + filmInfo.getLabels().get(w);
                }
            }
        }
        // With null or empty labels, tag keeps its earlier value, which is "" on the first call.
        textFilmTag.setText(tag);
        // The release date comes from the Film passed in the intent, not from the loaded
        // FilmDetail.
        textFilmOriginDate.setText(getString(R.string.film_detail_orgin_item,
                film.getShow_time()));
        textFilmOriginDuration.setText(getString(R.string.film_duration, filmInfo.getLength()));
        updateCommentCount(filmInfo.getComment());

        // This local variable shadows the field; this.film is the Film that gets wrapped as the
        // shared item's content.
        FeedItem film = new FeedItem();
        film.setCategory(1);
        film.setContent(this.film);
        shareBoardLayout.attachShareListener(this, film);
    }

    Film film;
    String tag = "";

    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.blur_bg_img)
    ImageView blurBgImg;

    @BindView(R.id.img_film)
    ImageView imgFilm;
    @BindView(R.id.text_film_name)
    TextView textFilmName;
    @BindView(R.id.text_film_tag)
    TextView textFilmTag;
    @BindView(R.id.text_film_origin_date)
    TextView textFilmOriginDate;
    @BindView(R.id.text_film_origin_duration)
    TextView textFilmOriginDuration;

    @BindView(R.id.rating_score)
    MaterialRatingBar scoreRatingBar;

    @BindView(R.id.text_film_score)
    TextView scoreView;

    @BindView(R.id.film_content)
    ConstraintLayout filmContent;

    @BindView(R.id.header_tab)
    ConstraintLayout headerTab;
    @BindView(R.id.text_title)
    TextView textTitle;

    @BindView(R.id.viewpager)
    ViewPager viewpager;

    @Override
    public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
        // AppBarLayout reports collapse as a zero or negative offset, so the absolute value is how
        // far the header has collapsed.
        int realOffset = Math.abs(verticalOffset);
        int totalScrollRange = appBarLayout.getTotalScrollRange();
        // Three bands, for example with a total range of 400: up to 100 the title is hidden and
        // the back icon is white; from 101 to 200 the title fades in; above 200 the header tab
        // shows.
        if (realOffset <= totalScrollRange / 4) {
            headerTab.setVisibility(View.GONE);
            textTitle.setVisibility(View.GONE);
            int textAlpha = (int) (realOffset / (float) (totalScrollRange / 2) * 255);
            textTitle.setAlpha(textAlpha);
            imgLeft.setImageResource(R.drawable.ic_back_white);
        } else if (realOffset <= totalScrollRange / 2) {
            headerTab.setVisibility(View.GONE);
            textTitle.setVisibility(View.VISIBLE);
            // The title's opacity grows with the offset across the middle band, for example offset
            // 150 / 200 = 0.75.
            textTitle.setAlpha(realOffset / (float) (totalScrollRange / 2));
            imgLeft.setImageResource(R.drawable.ic_back);
        } else {
            headerTab.setVisibility(View.VISIBLE);
            textTitle.setVisibility(View.VISIBLE);
            imgLeft.setImageResource(R.drawable.ic_back);
            // The tab's white background fades in over the last half of the range. With range 400,
            // offset 300 gives 255 - 127 = 128, and offset 400 gives 255, fully opaque.
            headerTab.setBackgroundColor(Color.argb(255 - (int) ((totalScrollRange - realOffset) / (float) (totalScrollRange / 2) * 255), 255, 255, 255));
        }
    }

    @BindView(R.id.tag_content)
    View tagContent;

    @BindView(R.id.shareBoard)
    ShareBoard shareBoardLayout;

    @OnClick({R.id.text_intro, R.id.img_left, R.id.tab_text_intro})
    public void onViewClicked(View view) {
        // Either intro label jumps to page 0, and the back arrow behaves like the system back
        // button.
        switch (view.getId()) {
            case R.id.text_intro:
            case R.id.tab_text_intro:
                viewpager.setCurrentItem(0);
                break;
            case R.id.img_left:
                onBackPressed();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        // Only events with this id are handled; all others are ignored.
        if ( event.getId() == 10008 ) {
            // The bitmap is handed over through the shared cache under key 102, not inside the
            // intent, and SharePicActivity receives only that key plus the file path.
            BitmapCache.getInstance().putBitmap(102, (Bitmap) event.getObject());
            Intent intent = new Intent(this, SharePicActivity.class);
            intent.putExtra("intent_param_bitmap_key", 102);
            intent.putExtra("itent_param_file_path", (String) event.getExtra());
            startActivity(intent);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters before teardown so no event is delivered to a destroyed activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
