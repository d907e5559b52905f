/*
 * Binds the member name text, the clickable content layout and the round portrait of a
 * ScaleUserAdapter row into the holder's fields. Binding fails with an error if the row layout
 * lacks any of them, and unbind sets all three back to null.
 */
package com.ixtetro.scale.user.main;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

public class ScaleUserAdapter$UserViewHolder_ViewBinding<T extends ScaleUserAdapter.UserViewHolder> implements Unbinder {
  protected T target;

  public ScaleUserAdapter$UserViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.textName = Utils.findRequiredViewAsType(source, R.id.textview_member_name, "field 'textName'", TextView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlContent'", RelativeLayout.class);
    target.imgPortrait = Utils.findRequiredViewAsType(source, R.id.imgview_member_portrait, "field 'imgPortrait'", CircleImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the target is cleared at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.textName = null;
    target.rlContent = null;
    target.imgPortrait = null;

    this.target = null;
  }
}
