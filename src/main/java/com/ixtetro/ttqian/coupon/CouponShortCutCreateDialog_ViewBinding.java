/*
 * Binds the dialog's confirm button, details text and close image by resource id, throwing with
 * the field name if one is missing or of the wrong type, and nulls them in unbind.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class CouponShortCutCreateDialog_ViewBinding<T extends CouponShortCutCreateDialog> implements Unbinder {
  protected T target;

  public CouponShortCutCreateDialog_ViewBinding(T target, View source) {
    this.target = target;

    target.confirmBtn = Utils.findRequiredViewAsType(source, R.id.confirm_btn, "field 'confirmBtn'", Button.class);
    target.findOutDetailTxtView = Utils.findRequiredViewAsType(source, R.id.find_out_detail_textview, "field 'findOutDetailTxtView'", TextView.class);
    target.closeBtn = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.confirmBtn = null;
    target.findOutDetailTxtView = null;
    target.closeBtn = null;

    this.target = null;
  }
}
