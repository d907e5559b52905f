/*
 * Binds OldTaskMainFragment's web view, progress bar, retry button and error layout by id,
 * assigning each to the fragment's package-visible field; a missing view or one of the wrong type
 * raises an error. unbind sets those fields and the stored target to null, and a second unbind
 * throws IllegalStateException.
 */
package com.ixtetro.ttqian.main;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class OldTaskMainFragment_ViewBinding<T extends OldTaskMainFragment> implements Unbinder {
    protected T target;

    public OldTaskMainFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.my_progressBar, "field 'mMyProgressBar'", ProgressBar.class);
        target.mBtnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
        target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.layout_error, "field 'mErrorLaout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A cleared target means unbind already ran, so repeating it is rejected rather than
        // ignored.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWebView = null;
        target.mMyProgressBar = null;
        target.mBtnRetry = null;
        target.mErrorLaout = null;

        this.target = null;
    }
}
