/*
 * Connects BindPhoneActivity's view fields to the views under a given root and later releases
 * them. The constructor looks up each id under source with Butter Knife's Utils, which throws if a
 * required view is absent or, for the AsType calls, of the wrong type, naming the quoted field in
 * the message. unbind clears the same eleven fields and then target, so calling it a second time
 * throws IllegalStateException.
 */
package com.ixtetro.ttqian.userinfo;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class BindPhoneActivity_ViewBinding<T extends BindPhoneActivity> implements Unbinder {
  protected T target;

  public BindPhoneActivity_ViewBinding(T target, View source) {
    // Kept so unbind can reach the same activity whose fields were filled.
    this.target = target;

    target.mImgbtnLeft = Utils.findRequiredViewAsType(source, R.id.imgbtn_left, "field 'mImgbtnLeft'", ImageButton.class);
    target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
    target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
    // left_divider is assigned as a plain View, so only its presence is checked, not its type.
    target.mLeftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'mLeftDivider'");
    target.mTxtbtnRight = Utils.findRequiredViewAsType(source, R.id.txtbtn_right, "field 'mTxtbtnRight'", TextView.class);
    target.mImgbtnRight = Utils.findRequiredViewAsType(source, R.id.imgbtn_right, "field 'mImgbtnRight'", ImageButton.class);
    target.mRlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'mRlayoutRightBtn'", RelativeLayout.class);
    target.mPhoneEditText = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEditText'", EditText.class);
    target.mGetVerifyCodeBtn = Utils.findRequiredViewAsType(source, R.id.txt_getcode, "field 'mGetVerifyCodeBtn'", TextView.class);
    target.mVerifyCodeEditText = Utils.findRequiredViewAsType(source, R.id.et_verifycode, "field 'mVerifyCodeEditText'", EditText.class);
    target.mBindBtn = Utils.findRequiredViewAsType(source, R.id.btn_complete, "field 'mBindBtn'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgbtnLeft = null;
    target.mRlayoutLeftBtn = null;
    target.mTxtviewTitle = null;
    target.mLeftDivider = null;
    target.mTxtbtnRight = null;
    target.mImgbtnRight = null;
    target.mRlayoutRightBtn = null;
    target.mPhoneEditText = null;
    target.mGetVerifyCodeBtn = null;
    target.mVerifyCodeEditText = null;
    target.mBindBtn = null;

    this.target = null;
  }
}
