/*
 * Fills the activity's @BindView fields from a root view and clears them again on unbind. The
 * constructor looks up each required id and casts it to the field's declared type. unbind nulls
 * every field and the stored target, so a second unbind call throws IllegalStateException.
 */
package com.ixtetro.webact;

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

public class WebBrowserWithTitleForAdWebActivity_ViewBinding<T extends WebBrowserWithTitleForAdWebActivity> implements Unbinder {
  protected T target;

  /**
   * findRequiredViewAsType throws if an id is absent or of another type; the quoted field name is
   * the description used in that error message.
   */
  public WebBrowserWithTitleForAdWebActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.layout_left_button, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
    target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.textview_main_title, "field 'mTxtviewTitle'", TextView.class);
    target.mRlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.layout_right_button, "field 'mRlayoutRightBtn'", RelativeLayout.class);
    target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.progressbar_myprogressbar, "field 'mMyProgressBar'", ProgressBar.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
    target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.layout_connection_error, "field 'mErrorLaout'", LinearLayout.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.web_browser_main_container, "field 'mMainContainer'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Guards against a second unbind call, since the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mRlayoutLeftBtn = null;
    target.mTxtviewTitle = null;
    target.mRlayoutRightBtn = null;
    target.mMyProgressBar = null;
    target.mWebView = null;
    target.mBtnRetry = null;
    target.mErrorLaout = null;
    target.mMainContainer = null;

    // Clearing the target also drops this binding's own reference to the activity.
    this.target = null;
  }
}
