/*
 * Connects FilmDetailActivity's annotated fields and click handler to views inside the given
 * source view. The constructor finds each view by id, casts it, stores it in the target's field,
 * and sends clicks on the three clickable views to onViewClicked. unbind reverses this: it clears
 * every field the constructor set and removes the three click listeners. It can be called only
 * once.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.funny.share.ShareBoard;
import com.ixtetro.ttqian.R;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public class FilmDetailActivity_ViewBinding<T extends FilmDetailActivity> implements Unbinder {
    /**
     * Stays set until unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * The clickable views are kept here so unbind can remove their listeners without searching for
     * them again.
     */
    private View textIntroView;
    private View imgLeftView;
    private View tabTextIntroView;

    public FilmDetailActivity_ViewBinding(final T target, View source) {
        this.target = target;

        // If the id is missing or the view has the wrong type, ButterKnife throws
        // IllegalStateException, and the quoted text names the field in that message.
        target.imgFilm = Utils.findRequiredViewAsType(source, R.id.img_film, "field 'imgFilm'", ImageView.class);
        target.textFilmName = Utils.findRequiredViewAsType(source, R.id.text_film_name, "field 'textFilmName'", TextView.class);
        target.textFilmTag = Utils.findRequiredViewAsType(source, R.id.text_film_tag, "field 'textFilmTag'", TextView.class);
        target.textFilmOriginDate = Utils.findRequiredViewAsType(source, R.id.text_film_origin_date, "field 'textFilmOriginDate'", TextView.class);
        target.textFilmOriginDuration = Utils.findRequiredViewAsType(source, R.id.text_film_origin_duration, "field 'textFilmOriginDuration'", TextView.class);
        target.filmContent = Utils.findRequiredViewAsType(source, R.id.film_content, "field 'filmContent'", ConstraintLayout.class);
        target.tagContent = Utils.findRequiredView(source, R.id.tag_content, "field 'tagContent'");

        // One view serves both a field and the click method, so the error text names both.
        textIntroView = Utils.findRequiredView(source, R.id.text_intro, "field 'textIntro' and method 'onViewClicked'");

        target.textIntro = Utils.castView(textIntroView, R.id.text_intro, "field 'textIntro'", TextView.class);
        // DebouncingOnClickListener drops clicks that come in before the current one has been
        // handled on the main thread, so a quick double tap calls onViewClicked only once.
        textIntroView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.textTitle = Utils.findRequiredViewAsType(source, R.id.text_title, "field 'textTitle'", TextView.class);

        imgLeftView = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'onViewClicked'");
        target.imgLeft = Utils.castView(imgLeftView, R.id.img_left, "field 'imgLeft'", ImageView.class);

        imgLeftView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        tabTextIntroView = Utils.findRequiredView(source, R.id.tab_text_intro, "field 'tabTextIntro' and method 'onViewClicked'");
        target.tabTextIntro = Utils.castView(tabTextIntroView, R.id.tab_text_intro, "field 'tabTextIntro'", TextView.class);
        tabTextIntroView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        target.headerTab = Utils.findRequiredViewAsType(source, R.id.header_tab, "field 'headerTab'", ConstraintLayout.class);

        target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);

        target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);

        target.blurBgImg = Utils.findRequiredViewAsType(source, R.id.blur_bg_img, "field 'blurBgImg'", ImageView.class);

        target.scoreRatingBar = Utils.findRequiredViewAsType(source, R.id.rating_score, "field 'scoreRatingBar'", MaterialRatingBar.class);

        target.scoreView = Utils.findRequiredViewAsType(source, R.id.text_film_score, "field 'scoreView'", TextView.class);

        target.shareBoardLayout  = Utils.findRequiredViewAsType(source, R.id.shareBoard, "field 'shareBoardLayout'", ShareBoard.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here instead of clearing fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.imgFilm = null;
        target.textFilmName = null;
        target.textFilmTag = null;
        target.textFilmOriginDate = null;
        target.textFilmOriginDuration = null;
        target.filmContent = null;
        target.tagContent = null;
        target.textIntro = null;
        target.textTitle = null;
        target.imgLeft = null;
        target.tabTextIntro = null;
        target.headerTab = null;
        target.viewpager = null;
        target.appBar = null;
        target.blurBgImg = null;
        target.scoreRatingBar = null;
        target.scoreView = null;
        target.shareBoardLayout = null;

        // Removing the listeners drops the anonymous listeners' reference to target, so the views
        // no longer hold on to the activity.
        textIntroView.setOnClickListener(null);
        textIntroView = null;
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        tabTextIntroView.setOnClickListener(null);
        tabTextIntroView = null;

        // Clearing target last both frees the activity and arms the guard against repeat calls.
        this.target = null;
    }
}
