/*
 * Binds the two views of a WeightUserAdapter row holder, the round portrait and the clickable card
 * layout, from the inflated row into the holder's fields, and sets them back to null on unbind.
 */
package com.ixtetro.scale.main;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

public class WeightUserAdapter$WeightUserHolder_ViewBinding<T extends WeightUserAdapter.WeightUserHolder> implements Unbinder {
  protected T target;

  public WeightUserAdapter$WeightUserHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgUser = Utils.findRequiredViewAsType(source, R.id.imgview_user_portrait, "field 'imgUser'", CircleImageView.class);
    target.llItem = Utils.findRequiredViewAsType(source, R.id.linlayout_card_member, "field 'llItem'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding can be released
    // only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgUser = null;
    target.llItem = null;

    this.target = null;
  }
}
