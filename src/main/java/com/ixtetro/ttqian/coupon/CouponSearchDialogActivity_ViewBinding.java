/*
 * Binds the eight view fields of CouponSearchDialogActivity, found by resource id in the source
 * view, and nulls them in unbind. Each lookup throws with the field name if the id is missing or
 * the view has another type. The first failing lookup in this order is the one reported, and
 * fields after it stay unset.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class CouponSearchDialogActivity_ViewBinding<T extends CouponSearchDialogActivity> implements Unbinder {
  protected T target;

  public CouponSearchDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'mWebView'", WebView.class);
    target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.my_seek_bar, "field 'mMyProgressBar'", ProgressBar.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLaout'", LinearLayout.class);
    target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
    target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
    target.mRlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'mRlayoutRightBtn'", RelativeLayout.class);
      target.closeBtn = Utils.findRequiredViewAsType(source, R.id.image_close, "field 'closeBtn'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // unbind works once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;
    target.mMyProgressBar = null;
    target.mBtnRetry = null;
    target.mErrorLaout = null;
    target.mRlayoutLeftBtn = null;
    target.mTxtviewTitle = null;
    target.mRlayoutRightBtn = null;
      target.closeBtn = null;

    // Clearing target releases the activity reference.
    this.target = null;
  }
}
