/*
 * Fills ShareIconAdapter.ShareViewHolder's icon and label fields with the views found by their ids
 * in the item view. Each lookup fails with an exception on a missing or wrongly typed view. unbind
 * clears both fields and the target, so a repeated unbind throws IllegalStateException.
 */
package com.ixtetro.funny.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class ShareIconAdapter$ShareViewHolder_ViewBinding<T extends ShareIconAdapter.ShareViewHolder> implements Unbinder {
  protected T target;

  public ShareIconAdapter$ShareViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.shareIcon = Utils.findRequiredViewAsType(source, R.id.share_icon, "field 'shareIcon'", ImageView.class);
    target.shareNameTxtView = Utils.findRequiredViewAsType(source, R.id.share_name_txt, "field 'shareNameTxtView'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.shareIcon = null;
    target.shareNameTxtView = null;

    this.target = null;
  }
}
