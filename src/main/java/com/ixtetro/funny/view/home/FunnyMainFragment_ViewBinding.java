/*
 * Wires FunnyMainFragment's views for ButterKnife. The constructor looks up each required view in
 * source and writes it into the matching field of target. It gives the five tappable views
 * debounced listeners that all call onViewClicked. unbind reverses this by nulling the fields and
 * detaching the listeners. A second unbind throws because target is cleared last.
 */
package com.ixtetro.funny.view.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FunnyMainFragment_ViewBinding<T extends FunnyMainFragment> implements Unbinder {
  /**
   * Set to null at the end of unbind, which is how a repeated unbind is detected.
   */
  protected T target;

  /**
   * The tappable views are kept only so that unbind can detach their listeners after target's
   * fields are nulled.
   */
  private View viewRecommendTab;

  private View viewFilmReviewTab;

  private View viewStoryTab;

  private View viewJokeTab;

  private View viewImgNew;

  @UiThread
  public FunnyMainFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of the wrong type fails with an IllegalStateException whose message
    // uses the quoted field description.
    target.viewFlipperIncomeReport = Utils.findRequiredViewAsType(source, R.id.view_flipper_income_report, "field 'viewFlipperIncomeReport'", ViewFlipper.class);
    target.closeScrollView = Utils.findRequiredViewAsType(source, R.id.close_scroll_view, "field 'closeScrollView'", ImageView.class);
    target.vfpViewTopRead = Utils.findRequiredViewAsType(source, R.id.vfp_view_top_read, "field 'vfpViewTopRead'", RelativeLayout.class);
    target.funnyRecycler = Utils.findRequiredViewAsType(source, R.id.funny_recycler, "field 'funnyRecycler'", RecyclerView.class);
    // For tappable views, lookup and cast are separate steps, so the same View can receive the
    // listener. The description names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.recommend_tab_view, "field 'recommendTabView' and method 'onViewClicked'");
    target.recommendTabView = Utils.castView(view, R.id.recommend_tab_view, "field 'recommendTabView'", TextView.class);
    viewRecommendTab = view;
    // The debouncing listener ignores further clicks until it re-enables itself on the main
    // thread, so quick repeated taps run onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.film_review_tab_view, "field 'filmReviewTabView' and method 'onViewClicked'");
    target.filmReviewTabView = Utils.castView(view, R.id.film_review_tab_view, "field 'filmReviewTabView'", TextView.class);
    viewFilmReviewTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.story_tab_view, "field 'storyTabView' and method 'onViewClicked'");
    target.storyTabView = Utils.castView(view, R.id.story_tab_view, "field 'storyTabView'", TextView.class);
    viewStoryTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.joke_tab_view, "field 'jokeTabView' and method 'onViewClicked'");
    target.jokeTabView = Utils.castView(view, R.id.joke_tab_view, "field 'jokeTabView'", TextView.class);
    viewJokeTab = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_new, "field 'imgNew' and method 'onViewClicked'");
    target.imgNew = Utils.castView(view, R.id.img_new, "field 'imgNew'", ImageView.class);
    viewImgNew = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.funnyTab = Utils.findRequiredViewAsType(source, R.id.funny_tab, "field 'funnyTab'", TabLayout.class);
    target.funnyVp = Utils.findRequiredViewAsType(source, R.id.funny_vp, "field 'funnyVp'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Guards against a second call, since target is nulled at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.viewFlipperIncomeReport = null;
    target.closeScrollView = null;
    target.vfpViewTopRead = null;
    target.funnyRecycler = null;
    target.recommendTabView = null;
    target.filmReviewTabView = null;
    target.storyTabView = null;
    target.jokeTabView = null;
    target.imgNew = null;
    target.funnyTab = null;
    target.funnyVp = null;

    // These use the binding's own references, because target's fields were already cleared above.
    viewRecommendTab.setOnClickListener(null);
    viewRecommendTab = null;
    viewFilmReviewTab.setOnClickListener(null);
    viewFilmReviewTab = null;
    viewStoryTab.setOnClickListener(null);
    viewStoryTab = null;
    viewJokeTab.setOnClickListener(null);
    viewJokeTab = null;
    viewImgNew.setOnClickListener(null);
    viewImgNew = null;

    this.target = null;
  }
}
