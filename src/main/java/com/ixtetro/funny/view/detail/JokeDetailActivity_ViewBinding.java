/*
 * Looks up the detail screen's views inside a source view, stores them into fields of a
 * JokeDetailActivity, and sends taps on seven of them to its onViewClicked. The constructor does
 * all lookups and listener wiring at once, and unbind later undoes both. Between the two calls,
 * the binding keeps the target and each clicked view so that unbind can reach them again.
 */
package com.ixtetro.funny.view.detail;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.funny.share.ShareBoard;
import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.view.widget.CircleImageView;
import com.ixtetro.ttqian.R;

/**
 * One instance serves one target. It must be unbound once, after which it is unusable.
 */
public class JokeDetailActivity_ViewBinding<T extends JokeDetailActivity> implements Unbinder {
  /**
   * Non-null from construction until unbind. A null value means the bindings were cleared.
   */
  protected T target;

  /**
   * Each clickable view is kept here, apart from the target's own field, so unbind can remove its
   * listener after the target field is nulled.
   */
  private View authorImgClickView;
  private View authorTxtClickView;
  private View imgAuthorLeftClickView;
  private View imgAuthorClickView;
  private View textAuthorClickView;
  private View imgLeftClickView;
  /**
   * Holds the back image, which has a click handler but no matching field on the target.
   */
  private View clickableView;

  public JokeDetailActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // The view is found once and then used for both the typed field and the listener. The quoted
    // text only labels the error raised when the id is absent or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.cimage_joke_detail_author, "field 'authorImgView' and method 'onViewClicked'");
    target.authorImgView = Utils.castView(view, R.id.cimage_joke_detail_author, "field 'authorImgView'", CircleImageView.class);
    authorImgClickView = view;
    // DebouncingOnClickListener shares one enabled flag across all its instances and re-enables it
    // by posting to the view. A burst of taps, even on two different bound views, calls
    // onViewClicked only once per frame.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in the constructor calls this same method, so onViewClicked has to tell
        // the seven views apart by the passed view, for example by its id.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_joke_detail_author, "field 'authorTxtView' and method 'onViewClicked'");
    target.authorTxtView = Utils.castView(view, R.id.text_joke_detail_author, "field 'authorTxtView'", TextView.class);
    authorTxtClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These views are only stored. They get no listener here, so they need no entry in unbind
    // beyond nulling the field.
    target.aiTranslateView = Utils.findRequiredViewAsType(source, R.id.tv_ai_translate, "field 'aiTranslateView'", TextView.class);
    target.contentView = Utils.findRequiredViewAsType(source, R.id.text_joke_detail_content, "field 'contentView'", TextView.class);
    target.conentImgRecycler = Utils.findRequiredViewAsType(source, R.id.recycler_joke_detail_img, "field 'conentImgRecycler'", RecyclerView.class);
    target.shareBoardLayout = Utils.findRequiredViewAsType(source, R.id.layout_sharebox, "field 'shareBoardLayout'", ShareBoard.class);
    view = Utils.findRequiredView(source, R.id.img_joke_detail_author_left, "field 'imgAuthorLeft' and method 'onViewClicked'");
    target.imgAuthorLeft = Utils.castView(view, R.id.img_joke_detail_author_left, "field 'imgAuthorLeft'", ImageView.class);
    imgAuthorLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_joke_detail_author, "field 'imgAuthor' and method 'onViewClicked'");
    target.imgAuthor = Utils.castView(view, R.id.img_joke_detail_author, "field 'imgAuthor'", CircleImageView.class);
    imgAuthorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_joke_detail_author_name, "field 'textAuthor' and method 'onViewClicked'");
    target.textAuthor = Utils.castView(view, R.id.text_joke_detail_author_name, "field 'textAuthor'", TextView.class);
    textAuthorClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Kept as a plain View with no cast, so any view type under this id is accepted.
    target.bgLayoutAuthor = Utils.findRequiredView(source, R.id.bg_layout_author, "field 'bgLayoutAuthor'");
    target.rlayoutAuthor = Utils.findRequiredViewAsType(source, R.id.rlayout_author, "field 'rlayoutAuthor'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_joke_detail_share_left, "field 'imgLeft' and method 'onViewClicked'");
    target.imgLeft = Utils.castView(view, R.id.img_joke_detail_share_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.toolbar_layout, "field 'toolbarLayout'", CollapsingToolbarLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.nativeBannerAdContainer = Utils.findRequiredViewAsType(source, R.id.layout_feed_native_banner_ad_container, "field 'nativeBannerAdContainer'", FrameLayout.class);
    target.goldSandProgressBarView = Utils.findRequiredViewAsType(source, R.id.gold_sand_progress_bar, "field 'goldSandProgressBarView'", GoldSandProgressBar.class);
    // The description names only a method, because no field receives this view.
    view = Utils.findRequiredView(source, R.id.backImg, "method 'onViewClicked'");
    clickableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of nulling fields that are already gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Nulling the target's fields releases its references to views that may outlive it.
    target.authorImgView = null;
    target.authorTxtView = null;
    target.aiTranslateView = null;
    target.contentView = null;
    target.conentImgRecycler = null;
    target.shareBoardLayout = null;
    target.imgAuthorLeft = null;
    target.imgAuthor = null;
    target.textAuthor = null;
    target.bgLayoutAuthor = null;
    target.rlayoutAuthor = null;
    target.imgLeft = null;
    target.toolbarLayout = null;
    target.appBar = null;
    target.nativeBannerAdContainer = null;
    target.goldSandProgressBarView = null;

    // Each anonymous listener captures target. Clearing it stops the views from keeping the
    // activity reachable.
    authorImgClickView.setOnClickListener(null);
    authorImgClickView = null;
    authorTxtClickView.setOnClickListener(null);
    authorTxtClickView = null;
    imgAuthorLeftClickView.setOnClickListener(null);
    imgAuthorLeftClickView = null;
    imgAuthorClickView.setOnClickListener(null);
    imgAuthorClickView = null;
    textAuthorClickView.setOnClickListener(null);
    textAuthorClickView = null;
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    clickableView.setOnClickListener(null);
    clickableView = null;

    // Cleared last, so the null check above guards any later call.
    this.target = null;
  }
}
