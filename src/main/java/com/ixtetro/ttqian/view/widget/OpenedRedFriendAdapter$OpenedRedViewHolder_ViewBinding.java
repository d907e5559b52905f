/*
 * Fills and clears the five view fields of OpenedRedFriendAdapter.OpenedRedViewHolder. Each id is
 * looked up in the row and cast to the field's type, so a missing view or a remind_btn that is not
 * a TextView throws at construction; unbind nulls every field and then target.
 */
package com.ixtetro.ttqian.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class OpenedRedFriendAdapter$OpenedRedViewHolder_ViewBinding<T extends OpenedRedFriendAdapter.OpenedRedViewHolder> implements Unbinder {
  protected T target;

  public OpenedRedFriendAdapter$OpenedRedViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.avatar_img = Utils.findRequiredViewAsType(source, R.id.avatar_img, "field 'avatar_img'", ImageView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.notice_tv = Utils.findRequiredViewAsType(source, R.id.notice_tv, "field 'notice_tv'", TextView.class);
    target.num_tv = Utils.findRequiredViewAsType(source, R.id.num_tv, "field 'num_tv'", TextView.class);
    target.remind_btn = Utils.findRequiredViewAsType(source, R.id.remind_btn, "field 'remind_btn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Clearing target last lets this check turn a second unbind into an IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.avatar_img = null;
    target.name_tv = null;
    target.notice_tv = null;
    target.num_tv = null;
    target.remind_btn = null;

    this.target = null;
  }
}
