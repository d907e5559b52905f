/*
 * Connects a FilmReviewListFragment's view fields to views found under a given root view, and
 * sends clicks on the retry button to the fragment's onViewClicked. The constructor looks up each
 * required id, checks the view's class and stores it in the matching fragment field. unbind later
 * nulls every field and detaches the click listener. Construction must come first, and unbind may
 * run only once per binding because a second call throws.
 */
package com.ixtetro.funny.view.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.R;

public class FilmReviewListFragment_ViewBinding<T extends FilmReviewListFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can remove the click listener from the same view it was set on, even after the
   * fragment's btnRetry field has been nulled.
   */
  private View viewBtnRetry;

  public FilmReviewListFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error message.
    target.recyclerFilmReview = Utils.findRequiredViewAsType(source, R.id.recycler_film_review, "field 'recyclerFilmReview'", RecyclerView.class);
    target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
    target.textError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'textError'", TextView.class);
    // Looked up untyped first because one view serves both the field and the click handler;
    // castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    viewBtnRetry = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a rapid
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llayoutError = Utils.findRequiredViewAsType(source, R.id.llayout_error, "field 'llayoutError'", LinearLayout.class);
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
    target.textNone = Utils.findRequiredViewAsType(source, R.id.text_none, "field 'textNone'", TextView.class);
    target.llayoutNone = Utils.findRequiredViewAsType(source, R.id.llayout_none, "field 'llayoutNone'", LinearLayout.class);
    target.refreshNumView = Utils.findRequiredViewAsType(source, R.id.txtview_refresh_num, "field 'refreshNumView'", TextView.class);
    target.goldSandProgressBarView = Utils.findRequiredViewAsType(source, R.id.goldSandProgressBar_film_review_list, "field 'goldSandProgressBarView'", GoldSandProgressBar.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // this.target is nulled at the end of the first unbind, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerFilmReview = null;
    target.refreshlayout = null;
    target.imgError = null;
    target.textError = null;
    target.btnRetry = null;
    target.llayoutError = null;
    target.imgNone = null;
    target.textNone = null;
    target.llayoutNone = null;
    target.refreshNumView = null;
    target.goldSandProgressBarView = null;

    // Removing the listener stops the button from holding the anonymous listener, which captures
    // the fragment.
    viewBtnRetry.setOnClickListener(null);
    viewBtnRetry = null;
    this.target = null;
  }
}
