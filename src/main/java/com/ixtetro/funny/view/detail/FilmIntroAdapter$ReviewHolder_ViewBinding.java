/*
 * Connects a ReviewHolder to its layout: the constructor, reached through ButterKnife.bind in the
 * holder, looks up the recycler_review view and stores it in recyclerReview, and unbind later
 * nulls that field and drops the target.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FilmIntroAdapter$ReviewHolder_ViewBinding<T extends FilmIntroAdapter.ReviewHolder> implements Unbinder {
  protected T target;

  public FilmIntroAdapter$ReviewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerReview = Utils.findRequiredViewAsType(source, R.id.recycler_review, "field 'recyclerReview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerReview = null;

    // Clearing target means a second unbind call throws instead of silently repeating.
    this.target = null;
  }
}
