/*
 * Binds and releases PersonalMenuAdapter.ViewHolder's four views. The constructor casts each found
 * view to the field's type and throws if one is missing or mismatched, for example if imgview_tag
 * is not a TextView; unbind nulls each field and target, after which another unbind throws.
 */
package com.ixtetro.ttqian.view.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class PersonalMenuAdapter$ViewHolder_ViewBinding<T extends PersonalMenuAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public PersonalMenuAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.imgviewTag = Utils.findRequiredViewAsType(source, R.id.imgview_tag, "field 'imgviewTag'", TextView.class);
    target.imgviewIcon = Utils.findRequiredViewAsType(source, R.id.imgview_icon, "field 'imgviewIcon'", ImageView.class);
    target.txtviewName = Utils.findRequiredViewAsType(source, R.id.txtview_name, "field 'txtviewName'", TextView.class);
    // itemContent must be a RelativeLayout here; the adapter attaches its click listener to this
    // view.
    target.itemContent = Utils.findRequiredViewAsType(source, R.id.item_content, "field 'itemContent'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgviewTag = null;
    target.imgviewIcon = null;
    target.txtviewName = null;
    target.itemContent = null;

    this.target = null;
  }
}
