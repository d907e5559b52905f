/*
 * Binds six views from a layout into fields of a CouponMainWebBrowserActivity and later releases
 * them. The constructor looks up each view by id in the source view and assigns it to the target's
 * field. unbind() nulls those fields and the stored target. Calls must run in order: construct
 * once, then unbind once.
 */
package com.ixtetro.ttqian.webact;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class CouponMainWebBrowserActivity_ViewBinding<T extends CouponMainWebBrowserActivity> implements Unbinder {
    protected T target;

    public CouponMainWebBrowserActivity_ViewBinding(T target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is absent or the view has another type; the
        // quoted text names the field in that error.
        target.rlayoutLeftBtn = (RelativeLayout) Utils.findRequiredViewAsType(source, R.id.rlayout_msg_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
        target.txtviewTitle = (TextView) Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
        target.mWebView = (WebView) Utils.findRequiredViewAsType(source, R.id.webview_browser, "field 'mWebView'", WebView.class);
        target.mBtnRetry = (Button) Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
        target.mErrorLaout = (LinearLayout) Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mErrorLaout'", LinearLayout.class);
        target.mTaobaowebView = (WebView) Utils.findRequiredViewAsType(source, R.id.webview_taobao, "field 'mTaobaowebView'", WebView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind() throws here, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlayoutLeftBtn = null;
        target.txtviewTitle = null;
        target.mWebView = null;
        target.mBtnRetry = null;
        target.mErrorLaout = null;
        target.mTaobaowebView = null;

        // Dropping the target ends this binding's hold on the activity.
        this.target = null;
    }
}
