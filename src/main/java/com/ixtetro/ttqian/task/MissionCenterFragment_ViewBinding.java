/*
 * Fills the mission center fragment's progress bar, web view, retry button, error layout and task
 * container from its root view. unbind() nulls the same five fields and clears target, so a second
 * unbind throws. No click handlers are attached, so nothing else needs detaching.
 */
package com.ixtetro.ttqian.task;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.view.widget.WebViewWithScrollChangeLisnter;

public class MissionCenterFragment_ViewBinding<T extends MissionCenterFragment> implements Unbinder {
    protected T target;

    /**
     * source must contain all five ids with matching widget types, or the lookup throws naming the
     * field.
     */
    public MissionCenterFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.myProgressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'myProgressBar'", ProgressBar.class);
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebViewWithScrollChangeLisnter.class);
        target.btnRetry = Utils.findRequiredViewAsType(source, R.id.btn_retry, "field 'btnRetry'", Button.class);
        target.errorLaout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLaout'", LinearLayout.class);
        target.taskContainer = Utils.findRequiredViewAsType(source, R.id.task_container, "field 'taskContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a second unbind, since target is set to null as the last step below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.myProgressBar = null;
        target.webView = null;
        target.btnRetry = null;
        target.errorLaout = null;
        target.taskContainer = null;

        this.target = null;
    }
}
