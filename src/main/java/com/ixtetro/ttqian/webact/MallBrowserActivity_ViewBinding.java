/*
 * Looks up each required view by id in the source hierarchy and stores it in the target activity's
 * fields, and sends clicks on the retry button and the left title-bar area to the activity's
 * onViewClicked. The two clickable views are also kept in private fields so unbind can remove
 * their listeners after the target's own fields are cleared. unbind works once: it drops the
 * target reference first, so a second call throws IllegalStateException.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class MallBrowserActivity_ViewBinding<T extends MallBrowserActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can clear its click listener, since target.mBtnRetry is already nulled
     * by then.
     */
    private View viewBtnRetry;

    private View viewLeftBtn;

    public MallBrowserActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.mMyProgressBar = Utils.findRequiredViewAsType(source, R.id.myprogressbar, "field 'mMyProgressBar'", ProgressBar.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", LinearLayout.class);
        // findRequiredView throws if the id is missing; the description names both the field and
        // the method so the error says which binding needed it.
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'mBtnRetry' and method 'onViewClicked'");
        target.mBtnRetry = Utils.castView(view, R.id.btn_retry, "field 'mBtnRetry'", Button.class);
        viewBtnRetry = view;
        // The debouncing listener ignores a second click that arrives before the first has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'rlayout_left_btn' and method 'onViewClicked'");
        target.rlayout_left_btn = Utils.castView(view, R.id.rlayout_left_btn, "field 'rlayout_left_btn'", RelativeLayout.class);
        viewLeftBtn = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.txtview_title = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtview_title'", TextView.class);
        target.mTaobaowebView = Utils.findRequiredViewAsType(source, R.id.wv_taobao_webview, "field 'mTaobaowebView'", WebView.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // Guards against a double unbind; the target reference is cleared before the fields so the
        // guard trips on any later call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mWebView = null;
        target.mMyProgressBar = null;
        target.errorLayout = null;
        target.mBtnRetry = null;
        target.rlayout_left_btn = null;
        target.txtview_title = null;
        target.mTaobaowebView = null;
        target.mMainContainer = null;

        // Listeners are removed so the views no longer hold anonymous classes that capture the
        // activity.
        viewBtnRetry.setOnClickListener(null);
        viewBtnRetry = null;
        viewLeftBtn.setOnClickListener(null);
        viewLeftBtn = null;
    }
}
