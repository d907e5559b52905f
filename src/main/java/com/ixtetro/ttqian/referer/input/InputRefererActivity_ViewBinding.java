/*
 * Connects InputRefererActivity's layout to its fields and click handler. The constructor looks up
 * the title text and the referer input, then attaches listeners $1, $2 and $3 to the back image,
 * QR-code button and submit button. Each lookup is required, so a layout missing one of these ids
 * fails when binding instead of later. unbind reverses this by clearing the activity's fields and
 * the three listeners, and it may run only once.
 */
package com.ixtetro.ttqian.referer.input;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class InputRefererActivity_ViewBinding<T extends InputRefererActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable views are kept so unbind can remove their listeners without looking them up
   * again.
   */
  private View viewImgBack;

  private View viewBtnQrcode;

  private View viewBtnSubmit;

  public InputRefererActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
    target.editRefererName = Utils.findRequiredViewAsType(source, R.id.edit_referer_name, "field 'editRefererName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_back, "method 'onViewClicked'");
    viewImgBack = view;
    view.setOnClickListener(new InputRefererActivity_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.btn_qrcode, "method 'onViewClicked'");
    viewBtnQrcode = view;
    view.setOnClickListener(new InputRefererActivity_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.btn_submit, "method 'onViewClicked'");
    viewBtnSubmit = view;
    view.setOnClickListener(new InputRefererActivity_ViewBinding$3(this, target));
  }

  @Override
  public void unbind() {
    T target = this.target;
    // After a first unbind the target is null, so a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.txtviewTitle = null;
    target.editRefererName = null;

    viewImgBack.setOnClickListener(null);
    viewImgBack = null;
    viewBtnQrcode.setOnClickListener(null);
    viewBtnQrcode = null;
    viewBtnSubmit.setOnClickListener(null);
    viewBtnSubmit = null;

    this.target = null;
  }
}
