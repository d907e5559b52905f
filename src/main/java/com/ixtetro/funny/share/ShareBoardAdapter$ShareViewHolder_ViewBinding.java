/*
 * Fills ShareBoardAdapter.ShareViewHolder's icon and label fields with the views that carry those
 * ids in the item view. Each lookup throws if its view is missing or has the wrong type. unbind
 * nulls both fields and the target, so calling it a second time throws IllegalStateException.
 */
package com.ixtetro.funny.share;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class ShareBoardAdapter$ShareViewHolder_ViewBinding<T extends ShareBoardAdapter.ShareViewHolder> implements Unbinder {
  protected T target;

  public ShareBoardAdapter$ShareViewHolder_ViewBinding(T target, View source) {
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

    // Clearing the target is what makes a repeated unbind fail at the null check.
    this.target = null;
  }
}
