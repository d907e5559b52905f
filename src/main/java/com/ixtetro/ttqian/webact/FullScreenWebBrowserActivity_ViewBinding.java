/*
 * Fills the view fields of a FullScreenWebBrowserActivity from a root view and clears them again.
 * The constructor looks each view up by id and casts it to the field's type. unbind nulls every
 * field and then the stored target, so it succeeds only once per binding.
 */
package com.ixtetro.ttqian.webact;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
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

public class FullScreenWebBrowserActivity_ViewBinding<T extends FullScreenWebBrowserActivity> implements Unbinder {
  protected T target;

  @UiThread
  public FullScreenWebBrowserActivity_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type, and the
    // quoted field description names the field in that error.
    target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
    target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
    target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'mMyProgressBar'", ProgressBar.class);
    target.mRlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'mRlayoutRightBtn'", RelativeLayout.class);
    target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.mainContainer, "field 'mMainContainer'", LinearLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btnRetry, "field 'mBtnRetry'", Button.class);
    target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.errorLaout, "field 'mErrorLaout'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRlayoutLeftBtn = null;
    target.mTxtviewTitle = null;
    target.mMyProgressBar = null;
    target.mRlayoutRightBtn = null;
    target.mMainContainer = null;
    target.mWebView = null;
    target.mBtnRetry = null;
    target.mErrorLaout = null;

    // The target is dropped last, which is what lets the check above detect a repeated call.
    this.target = null;
  }
}
