/*
 * Binding class that ButterKnife.bind uses to fill the seven view fields of TaobaoOrdersActivity
 * from a root view, and to null them all again on unbind. Each instance can unbind only once.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class TaobaoOrdersActivity_ViewBinding<T extends TaobaoOrdersActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws when an id is missing from the layout or has the wrong type; the
   * quoted field name is used in that error message.
   */
  public TaobaoOrdersActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
    target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
    target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'mMyProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.laout_error, "field 'mErrorLaout'", LinearLayout.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlayoutLeftBtn = null;
    target.mTxtviewTitle = null;
    target.mMyProgressBar = null;
    target.mWebView = null;
    target.mBtnRetry = null;
    target.mErrorLaout = null;
    target.mMainContainer = null;

    this.target = null;
  }
}
