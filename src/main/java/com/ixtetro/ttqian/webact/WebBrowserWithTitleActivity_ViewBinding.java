/*
 * Looks up nine required views by id, including two WebViews and the retry button, and assigns
 * them to the activity's fields without attaching any listeners. unbind drops the target first,
 * then nulls all nine fields, and any second call throws IllegalStateException.
 */
package com.ixtetro.ttqian.webact;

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

public class WebBrowserWithTitleActivity_ViewBinding<T extends WebBrowserWithTitleActivity> implements Unbinder {
  protected T target;

  public WebBrowserWithTitleActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
    target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
    target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.myprogressbar, "field 'mMyProgressBar'", ProgressBar.class);
    // Like every lookup here, this throws if the id is missing or the view is not a
    // RelativeLayout, so the layout must contain every id listed here.
    target.mRlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'mRlayoutRightBtn'", RelativeLayout.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", RelativeLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLaout'", LinearLayout.class);
    target.mTaobaowebView = Utils.findRequiredViewAsType(source, R.id.wv_taobao_webview, "field 'mTaobaowebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a double unbind; the target reference is cleared before the fields are
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlayoutLeftBtn = null;
    target.mTxtviewTitle = null;
    target.mMyProgressBar = null;
    target.mRlayoutRightBtn = null;
    target.mMainContainer = null;
    target.mWebView = null;
    target.mBtnRetry = null;
    target.mErrorLaout = null;
    target.mTaobaowebView = null;
  }
}
