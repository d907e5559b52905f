/*
 * Connects an ActorHolder to its layout: the constructor, reached through ButterKnife.bind in the
 * holder, looks up the recycler_actor view and stores it in recyclerActor, and unbind later nulls
 * that field and drops the held target.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FilmIntroAdapter$ActorHolder_ViewBinding<T extends FilmIntroAdapter.ActorHolder> implements Unbinder {
  protected T target;

  public FilmIntroAdapter$ActorHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.recyclerActor = Utils.findRequiredViewAsType(source, R.id.recycler_actor, "field 'recyclerActor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.recyclerActor = null;

    // Clearing target means a second unbind call throws instead of silently repeating.
    this.target = null;
  }
}
