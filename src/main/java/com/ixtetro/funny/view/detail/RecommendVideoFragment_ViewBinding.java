/*
 * Fills RecommendVideoFragment's list, error-panel, empty-panel and scroll-view fields by id from
 * the fragment's root view, and routes retry-button clicks to loadVideos. The fragment reaches
 * this through ButterKnife.bind in onCreateView and undoes it with unbind in onDestroyView. After
 * that, every bound field is null.
 */
package com.ixtetro.funny.view.detail;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class RecommendVideoFragment_ViewBinding<T extends RecommendVideoFragment> implements Unbinder {
  protected T target;

  private View retryView;

  public RecommendVideoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the fragment's
    // layout must contain all nine views.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerView'", RecyclerView.class);
    target.imgError = Utils.findRequiredViewAsType(source, R.id.img_fail_query, "field 'imgError'", ImageView.class);
    target.textError = Utils.findRequiredViewAsType(source, R.id.text_fail_msg, "field 'textError'", TextView.class);
    View view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'loadVideos'");
    target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
    // Held separately so unbind can still remove the click listener after btnRetry has been
    // nulled.
    retryView = view;
    // The debouncing listener ignores a repeat tap that arrives before the previous one has been
    // processed, so a quick double tap calls loadVideos once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loadVideos();
      }
    });
    target.llayoutError = Utils.findRequiredViewAsType(source, R.id.llayout_fail_query, "field 'llayoutError'", LinearLayout.class);
    target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
    target.textNone = Utils.findRequiredViewAsType(source, R.id.text_msg_none, "field 'textNone'", TextView.class);
    target.llayoutNone = Utils.findRequiredViewAsType(source, R.id.llayout_none, "field 'llayoutNone'", LinearLayout.class);
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nestscrollview, "field 'nestScrollView'", NestedScrollView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws, because the first call sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerView = null;
    target.imgError = null;
    target.textError = null;
    target.btnRetry = null;
    target.llayoutError = null;
    target.imgNone = null;
    target.textNone = null;
    target.llayoutNone = null;
    target.nestScrollView = null;

    // Removing the listener drops the anonymous class's hold on target, so the button can no
    // longer call loadVideos on a fragment whose views are gone.
    retryView.setOnClickListener(null);
    retryView = null;

    this.target = null;
  }
}
