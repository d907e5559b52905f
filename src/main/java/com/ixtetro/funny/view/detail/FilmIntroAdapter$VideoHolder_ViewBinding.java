/*
 * Connects a VideoHolder to its layout: the constructor, reached through ButterKnife.bind in the
 * holder, looks up the recycler_video view and stores it in recyclerVideo, and unbind later nulls
 * that field and drops the target.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FilmIntroAdapter$VideoHolder_ViewBinding<T extends FilmIntroAdapter.VideoHolder> implements Unbinder {
  protected T target;

  public FilmIntroAdapter$VideoHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerVideo = null;

    // Clearing target means a second unbind call throws instead of silently repeating.
    this.target = null;
  }
}
