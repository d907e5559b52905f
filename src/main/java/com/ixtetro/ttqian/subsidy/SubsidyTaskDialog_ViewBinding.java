/*
 * Connects the dialog's layout to its fields: it fills each annotated field from the source view
 * and routes the close, pay and more clicks to onViewClicked. unbind() reverses this once by
 * nulling the fields and detaching the three click listeners.
 */
package com.ixtetro.ttqian.subsidy;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class SubsidyTaskDialog_ViewBinding<T extends SubsidyTaskDialog> implements Unbinder {
    protected T target;

    /**
     * These three views are kept only so unbind() can remove their click listeners.
     */
    private View imgCloseView;
    private View btnPayView;
    private View btnMoreView;

    /**
     * Each lookup throws if the id is missing from source, with a message naming the field and
     * method.
     */
    public SubsidyTaskDialog_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'onViewClicked'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // DebouncingOnClickListener drops a click that arrives before the main thread has reset
        // the shared flag set by an earlier click. A rapid double tap therefore calls
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The AsType lookups also check the view's class and fail if the layout holds a different
        // widget under that id.
        target.recyclerSubsidy = Utils.findRequiredViewAsType(source, R.id.recycler_subsidy, "field 'recyclerSubsidy'", RecyclerView.class);
        target.textOriginPrice = Utils.findRequiredViewAsType(source, R.id.text_origin_price, "field 'textOriginPrice'", TextView.class);
        target.textCutPrice = Utils.findRequiredViewAsType(source, R.id.text_cut_price, "field 'textCutPrice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
        target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
        btnPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
        target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
        btnMoreView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rlayoutStart = Utils.findRequiredViewAsType(source, R.id.rlayout_start, "field 'rlayoutStart'", RelativeLayout.class);
        target.taskContent = Utils.findRequiredViewAsType(source, R.id.task_content, "field 'taskContent'", ConstraintLayout.class);
        target.mMainContainer = Utils.findRequiredViewAsType(source, R.id.main_container, "field 'mMainContainer'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // target is cleared at the end of unbind, so a second call fails here instead of touching
        // null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgClose = null;
        target.recyclerSubsidy = null;
        target.textOriginPrice = null;
        target.textCutPrice = null;
        target.btnPay = null;
        target.btnMore = null;
        target.rlayoutStart = null;
        target.taskContent = null;
        target.mMainContainer = null;

        // Detaching the listeners stops the views from holding the dialog through the anonymous
        // listeners after unbinding.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        btnPayView.setOnClickListener(null);
        btnPayView = null;
        btnMoreView.setOnClickListener(null);
        btnMoreView = null;

        this.target = null;
    }
}
