/*
 * Fills the activity's web view and progress bar from its root view and nulls both in unbind(),
 * which throws if called twice.
 */
package com.ixtetro.ttqian.task;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class OldTaskChildActivity_ViewBinding<T extends OldTaskChildActivity> implements Unbinder {
    protected T target;

    public OldTaskChildActivity_ViewBinding(T target, View source) {
        this.target = target;

        // Both ids must be present in source with matching types, or binding fails right away.
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'mMyProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mWebView = null;
        target.mMyProgressBar = null;

        this.target = null;
    }
}
