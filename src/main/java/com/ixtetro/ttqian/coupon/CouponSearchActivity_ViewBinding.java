/*
 * Wires CouponSearchActivity's annotated view fields: the constructor looks up each required view
 * in the source by id and casts it, and unbind later sets the same fields to null.
 * ButterKnife.bind creates this binding, so the fields set here must match the @BindView fields in
 * the activity.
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

public class CouponSearchActivity_ViewBinding<T extends CouponSearchActivity> implements Unbinder {
    protected T target;

    public CouponSearchActivity_ViewBinding(T target, View source) {
        this.target = target;
        // findRequiredViewAsType throws when an id is missing or the view has another type; the
        // quoted field name appears in that error.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progressbar, "field 'mMyProgressBar'", ProgressBar.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
        target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLaout'", LinearLayout.class);
        target.mRlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'mRlayoutLeftBtn'", RelativeLayout.class);
        target.mTxtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'mTxtviewTitle'", TextView.class);
        target.mRlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'mRlayoutRightBtn'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind call fails here because target was set to null at the end of the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWebView = null;
        target.mMyProgressBar = null;
        target.mBtnRetry = null;
        target.mErrorLaout = null;
        target.mRlayoutLeftBtn = null;
        target.mTxtviewTitle = null;
        target.mRlayoutRightBtn = null;

        this.target = null;
    }
}
