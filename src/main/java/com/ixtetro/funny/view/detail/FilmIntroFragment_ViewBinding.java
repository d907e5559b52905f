/*
 * Binds FilmIntroFragment's recycler field to the view with id recycler when ButterKnife.bind runs
 * in onCreateView, and unbind nulls it again and drops the target, so a second unbind call throws.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FilmIntroFragment_ViewBinding<T extends FilmIntroFragment> implements Unbinder {
  protected T target;

  public FilmIntroFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recycler = null;

    this.target = null;
  }
}
