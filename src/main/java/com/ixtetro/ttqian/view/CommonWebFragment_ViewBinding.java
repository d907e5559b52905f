/*
 * Fills CommonWebFragment's web view, progress bar, retry button and error layout from the
 * inflated fragment view, and sets them to null on unbind. A view that is missing from the layout
 * or has a different type makes the constructor throw, and a second unbind throws because target
 * is already null.
 */
package com.ixtetro.ttqian.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class CommonWebFragment_ViewBinding<T extends CommonWebFragment> implements Unbinder {
    protected T target;

    public CommonWebFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progressBar, "field 'mMyProgressBar'", ProgressBar.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
        target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.error_laout, "field 'mErrorLaout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Once these fields are null, the null checks in showErrorView and in the progress
        // callback skip the views.
        target.mWebView = null;
        target.mMyProgressBar = null;
        target.mBtnRetry = null;
        target.mErrorLaout = null;

        this.target = null;
    }
}
