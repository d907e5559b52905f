/*
 * Links RecommendFragment's annotated fields to views in its layout and wires the retry button's
 * clicks to onViewClicked. The constructor looks up each id in the source view and throws if a
 * view is missing or has the wrong type. unbind reverses this by nulling every field and the click
 * listener, and it may run only once.
 */
package com.ixtetro.funny.view.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.R;

/**
 * Keeps the target and the retry view so that unbind can clear both.
 */
public class RecommendFragment_ViewBinding<T extends RecommendFragment> implements Unbinder {
    protected T target;
    private View retryView;

    public RecommendFragment_ViewBinding(final T target, View source) {
        this.target = target;

        target.recyclerRecommend = Utils.findRequiredViewAsType(source, R.id.recycler_recommend, "field 'recyclerRecommend'", RecyclerView.class);
        View retryButtonView = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
        target.btnRetry = Utils.castView(retryButtonView, R.id.btn_retry, "field 'btnRetry'", Button.class);
        retryView = retryButtonView;
        // The debouncing listener filters rapid repeat clicks before calling onViewClicked.
        retryButtonView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.llayoutError = Utils.findRequiredViewAsType(source, R.id.llayout_error, "field 'llayoutError'", LinearLayout.class);
        target.llayoutNone = Utils.findRequiredViewAsType(source, R.id.llayout_none, "field 'llayoutNone'", LinearLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_layout, "field 'refreshLayout'", SwipeRefreshLayout.class);
        target.refreshNumView = Utils.findRequiredViewAsType(source, R.id.refresh_num_text, "field 'refreshNumView'", TextView.class);
        target.goldSandProgressBarView = Utils.findRequiredViewAsType(source, R.id.gold_bar_view, "field 'goldSandProgressBarView'", GoldSandProgressBar.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");


        target.recyclerRecommend = null;
        target.btnRetry = null;
        target.llayoutError = null;
        target.llayoutNone = null;
        target.refreshLayout = null;
        target.refreshNumView = null;
        target.goldSandProgressBarView = null;


        // Removing the listener drops its captured reference to the fragment.
        retryView.setOnClickListener(null);
        retryView = null;

        this.target = null;
    }
}
