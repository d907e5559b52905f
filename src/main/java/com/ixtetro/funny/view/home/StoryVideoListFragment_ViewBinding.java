/*
 * Connects StoryVideoListFragment's view fields to the views in its layout and wires the retry
 * button to onViewClicked. The constructor looks up each view by id and assigns it to the target.
 * unbind reverses this by nulling every field and the click listener, and it may be called only
 * once.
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

import com.ixtetro.ttqian.R;

public class StoryVideoListFragment_ViewBinding<T extends StoryVideoListFragment> implements Unbinder {
    protected T target;

    private View btnRetryView;

    public StoryVideoListFragment_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if the id is missing or the view has another type, naming
        // the field in the message.
        target.recyclerVideo = Utils.findRequiredViewAsType(source, R.id.recycler_video, "field 'recyclerVideo'", RecyclerView.class);
        target.refreshlayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'refreshlayout'", SwipeRefreshLayout.class);
        target.imgError = Utils.findRequiredViewAsType(source, R.id.img_error, "field 'imgError'", ImageView.class);
        target.textError = Utils.findRequiredViewAsType(source, R.id.text_error, "field 'textError'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_retry, "field 'btnRetry' and method 'onViewClicked'");
        target.btnRetry = Utils.castView(view, R.id.btn_retry, "field 'btnRetry'", Button.class);
        // Kept so that unbind can remove the listener from the same view.
        btnRetryView = view;
        // The debouncing listener drops repeated clicks that arrive before the previous click has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.llayoutError = Utils.findRequiredViewAsType(source, R.id.llayout_error, "field 'llayoutError'", LinearLayout.class);
        target.imgNone = Utils.findRequiredViewAsType(source, R.id.img_none, "field 'imgNone'", ImageView.class);
        target.textNone = Utils.findRequiredViewAsType(source, R.id.text_none, "field 'textNone'", TextView.class);
        target.llayoutNone = Utils.findRequiredViewAsType(source, R.id.llayout_none, "field 'llayoutNone'", LinearLayout.class);
        target.refreshNumView = Utils.findRequiredViewAsType(source, R.id.refresh_num_view, "field 'refreshNumView'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A second call throws because the first call clears target at its end.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        // Nulling these fields is what makes the fragment's refreshlayout == null checks return
        // early after its view is destroyed.
        target.recyclerVideo = null;
        target.refreshlayout = null;
        target.imgError = null;
        target.textError = null;
        target.btnRetry = null;
        target.llayoutError = null;
        target.imgNone = null;
        target.textNone = null;
        target.llayoutNone = null;
        target.refreshNumView = null;

        btnRetryView.setOnClickListener(null);
        btnRetryView = null;

        this.target = null;
    }
}
