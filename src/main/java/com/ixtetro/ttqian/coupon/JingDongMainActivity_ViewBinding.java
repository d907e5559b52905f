/*
 * Fills the activity's view fields from the inflated layout and clears them again on unbind. The
 * constructor looks up each id through ButterKnife's Utils, which fails when a required view is
 * missing or of the wrong type. The error message names the field concerned. unbind sets every
 * field, and the target, back to null.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class JingDongMainActivity_ViewBinding<T extends JingDongMainActivity> implements Unbinder {
  protected T target;

  /**
   * Keeps the target so unbind can reach it later; leftDivider is looked up as a plain View, while
   * each other field is cast to its declared type.
   */
  public JingDongMainActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.imgbtnLeft = Utils.findRequiredViewAsType(source, R.id.imgbtn_left, "field 'imgbtnLeft'", ImageButton.class);
    target.rlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
    target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
    target.leftDivider = Utils.findRequiredView(source, R.id.left_divider, "field 'leftDivider'");
    target.txtbtnRight = Utils.findRequiredViewAsType(source, R.id.txtbtn_right, "field 'txtbtnRight'", TextView.class);
    target.imgbtnRight = Utils.findRequiredViewAsType(source, R.id.imgbtn_right, "field 'imgbtnRight'", ImageButton.class);
    target.rlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'rlayoutRightBtn'", RelativeLayout.class);
    target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    target.taobaowebView = Utils.findRequiredViewAsType(source, R.id.taobao_web_view, "field 'taobaowebView'", WebView.class);
    target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
    target.errorLaout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLaout'", LinearLayout.class);
    target.mainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and throws IllegalStateException rather than
    // clearing anything again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.imgbtnLeft = null;
    target.rlayoutLeftBtn = null;
    target.txtviewTitle = null;
    target.leftDivider = null;
    target.txtbtnRight = null;
    target.imgbtnRight = null;
    target.rlayoutRightBtn = null;
    target.myProgressBar = null;
    target.webView = null;
    target.taobaowebView = null;
    target.btnRetry = null;
    target.errorLaout = null;
    target.mainContainer = null;

    this.target = null;
  }
}
