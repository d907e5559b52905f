/*
 * Binds the activity's back button and title view from a source view and undoes that binding in
 * unbind. The back button gets a debouncing click listener that forwards to onViewClicked, and the
 * view is kept so unbind can clear that listener later.
 */
package com.ixtetro.ttqian.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class ShareRedEnvelopeActivity_ViewBinding<T extends ShareRedEnvelopeActivity> implements Unbinder {

    protected T target;

    private View leftBtnView;

    public ShareRedEnvelopeActivity_ViewBinding(final T target, View source) {

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn' and method 'onViewClicked'");
        target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
        leftBtnView = view;
        // The listener captures target, so it keeps the activity reachable from the view until
        // unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // unbind may run only once; a second call finds target already cleared and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");

        target.rlayoutLeftBtn = null;
        target.txtviewTitle = null;

        // Removing the listener drops the view's path back to the activity before the stored view
        // itself is released.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;

        this.target = null;
    }
}
