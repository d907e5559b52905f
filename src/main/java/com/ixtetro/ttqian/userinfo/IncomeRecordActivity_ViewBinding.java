/*
 * Binds the income-record screen's views into an IncomeRecordActivity instance and wires its
 * clicks. The constructor looks up each view by id in the given root, casts it and stores it in a
 * field of the target. It gives five of those views a debouncing click listener that forwards to
 * the target's onViewClicked. unbind undoes all of this: it nulls the target's view fields,
 * removes the five listeners, then drops the target, so a second unbind call throws.
 */
package com.ixtetro.ttqian.userinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class IncomeRecordActivity_ViewBinding<T extends IncomeRecordActivity> implements Unbinder {

    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    protected T target;

    /**
     * The five clickable views are kept only so unbind can detach their listeners; views that get
     * no listener are not stored here.
     */
    private View leftBtnView;
    private View allIncomeView;
    private View sandIncomeView;
    private View redIncomeView;
    private View cashIncomeView;

    public IncomeRecordActivity_ViewBinding(final T target, View source) {

        this.target = target;

        View view;
        // findRequiredView fails with an exception naming the field and method if the id is not in
        // the layout, so a renamed id shows up when the screen opens rather than as a null field
        // later.
        view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn' and method 'onViewClicked'");
        target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
        leftBtnView = view;
        // The debouncing listener drops a click that arrives before the previous one has been
        // handled, so a double tap reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views with no click handler are looked up and cast in one call.
        target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
        target.rlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'rlayoutRightBtn'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.all_income_tab, "field 'allIncome' and method 'onViewClicked'");
        target.allIncome = Utils.castView(view, R.id.all_income_tab, "field 'allIncome'", TextView.class);
        allIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.sand_income, "field 'sandIncome' and method 'onViewClicked'");
        target.sandIncome = Utils.castView(view, R.id.sand_income, "field 'sandIncome'", TextView.class);
        sandIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.red_income, "field 'redIncome' and method 'onViewClicked'");
        target.redIncome = Utils.castView(view, R.id.red_income, "field 'redIncome'", TextView.class);
        this.redIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.cash_income, "field 'cashIncome' and method 'onViewClicked'");
        target.cashIncome = Utils.castView(view, R.id.cash_income, "field 'cashIncome'", TextView.class);
        this.cashIncomeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.recyclerIncome = Utils.findRequiredViewAsType(source, R.id.recycler_income, "field 'recyclerIncome'", RecyclerView.class);
        target.txtbtnRight = Utils.findRequiredViewAsType(source, R.id.txtbtn_right, "field 'txtbtnRight'", TextView.class);
    }

    @Override
    public void unbind() {

        T target = this.target;
        // Guards against a second unbind, which would otherwise dereference views already set to
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target.rlayoutLeftBtn = null;
        target.txtviewTitle = null;
        target.rlayoutRightBtn = null;
        target.allIncome = null;
        target.sandIncome = null;
        target.redIncome = null;
        target.cashIncome = null;
        target.recyclerIncome = null;
        target.txtbtnRight = null;

        // Listeners are removed after the target's fields are nulled; these views remain reachable
        // through this binding's own fields until each is cleared.
        leftBtnView.setOnClickListener(null);
        leftBtnView = null;
        allIncomeView.setOnClickListener(null);
        allIncomeView = null;
        sandIncomeView.setOnClickListener(null);
        sandIncomeView = null;
        this.redIncomeView.setOnClickListener(null);
        this.redIncomeView = null;
        this.cashIncomeView.setOnClickListener(null);
        this.cashIncomeView = null;

        // Clearing the target last makes any later unbind hit the guard above.
        this.target = null;
    }
}
