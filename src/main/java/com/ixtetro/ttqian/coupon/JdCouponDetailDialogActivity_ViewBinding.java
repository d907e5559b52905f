/*
 * Binds the JD coupon detail popup's web view from the layout and clears it again on unbind.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class JdCouponDetailDialogActivity_ViewBinding<T extends JdCouponDetailDialogActivity> implements Unbinder {
  protected T target;

  public JdCouponDetailDialogActivity_ViewBinding(T target, View source) {
    this.target = target;

    // A missing or mistyped view fails here at bind time rather than later at first use.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.mWebView, "field 'mWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, since target is set to null at the end of the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mWebView = null;

    this.target = null;
  }
}
