/*
 * Connects each view field of JokeRecommendFragment to its view in the inflated layout, routes
 * clicks on the retry button to onViewClicked, and on unbind sets those fields back to null and
 * removes the click listener. The constructor must run on a freshly inflated view, and unbind may
 * be called only once.
 */
package com.ixtetro.funny.view.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.funny.widget.GoldSandProgressBar;
import com.ixtetro.ttqian.R;

public class JokeRecommendFragment_ViewBinding<T extends JokeRecommendFragment> implements Unbinder {
    protected T target;

    private View retryButtonView;

    /**
     * Every lookup is required: a missing id or a view of the wrong type throws, and the quoted
     * field name appears in the error message.
     */
    public JokeRecommendFragment_ViewBinding(final T target, View view) {
        this.target = target;
        target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(view, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
        target.imgError = Utils.findRequiredViewAsType(view, R.id.img_error, "field 'imgError'", ImageView.class);
        target.textError = Utils.findRequiredViewAsType(view, R.id.text_error, "field 'textError'", TextView.class);
        // The retry view is kept in a field so that unbind can remove its listener later.
        View retryButtonViewRID = Utils.findRequiredView(view, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
        target.btnRetry = Utils.castView(retryButtonViewRID, R.id.btn_retry, "field 'btnRetry'", Button.class);
        retryButtonView = retryButtonViewRID;
        // DebouncingOnClickListener ignores a click that arrives right after another one, so a
        // double tap triggers at most one retry.
        retryButtonViewRID.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p) {
                target.onViewClicked(p);
            }
        });
        target.llayoutError = Utils.findRequiredViewAsType(view, R.id.llayout_error, "field 'llayoutError'", LinearLayout.class);
        target.imgNone = Utils.findRequiredViewAsType(view, R.id.img_none, "field 'imgNone'", ImageView.class);
        target.textNone = Utils.findRequiredViewAsType(view, R.id.text_none, "field 'textNone'", TextView.class);
        target.llayoutNone = Utils.findRequiredViewAsType(view, R.id.llayout_none, "field 'llayoutNone'", LinearLayout.class);
        target.refreshNumView = Utils.findRequiredViewAsType(view, R.id.refresh_num_view, "field 'refreshNumView'", TextView.class);
        target.goldSandProgressBarView = Utils.findRequiredViewAsType(view, R.id.gold_sand_progress_bar_view, "field 'goldSandProgressBarView'", GoldSandProgressBar.class);
    }

    @Override
    public void unbind() {
        T localT = this.target;
        // A second unbind throws, because the first one has already set target to null.
        if (localT == null) throw new IllegalStateException("Bindings already cleared.");
        localT.recycler = null;
        localT.refreshlayout = null;
        localT.imgError = null;
        localT.textError = null;
        localT.btnRetry = null;
        localT.llayoutError = null;
        localT.imgNone = null;
        localT.textNone = null;
        localT.llayoutNone = null;
        localT.refreshNumView = null;
        localT.goldSandProgressBarView = null;
        // Removing the listener stops a late click from calling onViewClicked on a fragment whose
        // fields are now null.
        retryButtonView.setOnClickListener(null);
        retryButtonView = null;
        this.target = null;
    }
}
