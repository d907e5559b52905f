/*
 * Finds six required views by id and assigns them to the activity's fields; no click listeners are
 * set here, because the activity sets its own in onCreate and showErrorState. unbind nulls the
 * same six fields and can run only once.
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

public class MewTaskWebBrowserActivity_ViewBinding<T extends MewTaskWebBrowserActivity> implements Unbinder {
    protected T target;

    public MewTaskWebBrowserActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view has a different
        // type, naming the field in the message.
        target.rlayoutLeftBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
        target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
        target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.myprogressbar, "field 'mMyProgressBar'", ProgressBar.class);
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
        target.mErrorLaout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'mErrorLaout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // The target is cleared before the fields, so a second unbind throws instead of running
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlayoutLeftBtn = null;
        target.txtviewTitle = null;
        target.mMyProgressBar = null;
        target.mWebView = null;
        target.btnRetry = null;
        target.mErrorLaout = null;
    }
}
