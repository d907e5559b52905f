/*
 * Wires each annotated view field of BeginSoftBpMeasureActivity to its view in the given source
 * and clears the fields again on unbind. The constructor looks up every id with findRequiredView
 * or findRequiredViewAsType, which fail with the quoted field name when a view is missing or of
 * the wrong type. unbind nulls the same fields and then drops target, so a binding can be unbound
 * only once.
 */
package com.ixtetro.bpg;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.view.widget.CircleImageView;
import com.ixtetro.ttqian.R;

public class BeginSoftBpMeasureActivity_ViewBinding<T extends BeginSoftBpMeasureActivity> implements Unbinder {
  /**
   * Held only between construction and unbind; null marks a binding that has already been cleared.
   */
  protected T target;

  public BeginSoftBpMeasureActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mImgbtnLeft = Utils.findRequiredViewAsType(source, R.id.imgbtn_left, "field 'mImgbtnLeft'", ImageButton.class);
    target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
    target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
    // mLeftDivider is declared as a plain View, so the untyped lookup is enough and no cast is
    // needed.
    target.mLeftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'mLeftDivider'");
    target.mTxtbtnRight = Utils.findRequiredViewAsType(source, R.id.txtbtn_right, "field 'mTxtbtnRight'", TextView.class);
    target.mImgbtnRight = Utils.findRequiredViewAsType(source, R.id.imgbtn_right, "field 'mImgbtnRight'", ImageButton.class);
    target.mRlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'mRlayoutRightBtn'", RelativeLayout.class);
    target.mTxtViewUserName = Utils.findRequiredViewAsType(source, R.id.txtview_user_name, "field 'mTxtViewUserName'", TextView.class);
    target.mImgViewUser = Utils.findRequiredViewAsType(source, R.id.img_view_user, "field 'mImgViewUser'", CircleImageView.class);
    target.mLlayoutUser = Utils.findRequiredViewAsType(source, R.id.llayout_user, "field 'mLlayoutUser'", LinearLayout.class);
    target.mChangeUserBtn = Utils.findRequiredViewAsType(source, R.id.change_user_btn, "field 'mChangeUserBtn'", ImageView.class);
    target.mTestBtn = Utils.findRequiredViewAsType(source, R.id.test_btn, "field 'mTestBtn'", ImageView.class);
    target.mTxtbtnSecRight = Utils.findRequiredViewAsType(source, R.id.txtbtn_sec_right, "field 'mTxtbtnSecRight'", TextView.class);
    target.mImgbtnSecRight = Utils.findRequiredViewAsType(source, R.id.imgbtn_sec_right, "field 'mImgbtnSecRight'", ImageButton.class);
    target.mRlayoutSecRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_sec_right_btn, "field 'mRlayoutSecRightBtn'", RelativeLayout.class);
    // Each lookup is independent, so mLlayoutTips coming last has no effect on the others.
    target.mLlayoutTips = Utils.findRequiredViewAsType(source, R.id.llayout_tips, "field 'mLlayoutTips'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of nulling fields on an activity that was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mImgbtnLeft = null;
    target.mRlayoutLeftBtn = null;
    target.mTxtviewTitle = null;
    target.mLeftDivider = null;
    target.mTxtbtnRight = null;
    target.mImgbtnRight = null;
    target.mRlayoutRightBtn = null;
    target.mTxtViewUserName = null;
    target.mImgViewUser = null;
    target.mLlayoutUser = null;
    target.mChangeUserBtn = null;
    target.mTestBtn = null;
    target.mTxtbtnSecRight = null;
    target.mImgbtnSecRight = null;
    target.mRlayoutSecRightBtn = null;
    target.mLlayoutTips = null;

    // Clearing target releases the activity reference, so the binding no longer keeps it
    // reachable.
    this.target = null;
  }
}
