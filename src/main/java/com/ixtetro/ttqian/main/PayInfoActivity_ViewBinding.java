/*
 * Binds PayInfoActivity's title, order, amount, payment-way and balance views and its two buttons
 * by id, assigning each to the activity's field. Clicks on the back area and on the confirm button
 * go to target.onClick through ButterKnife's DebouncingOnClickListener, which drops a click that
 * follows another too quickly. The two clickable views are kept in fields so unbind can remove
 * their listeners. unbind also sets the bound fields and the target to null, and calling it twice
 * throws IllegalStateException.
 */
package com.ixtetro.ttqian.main;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class PayInfoActivity_ViewBinding<T extends PayInfoActivity> implements Unbinder {
    protected T target;

    /**
     * Kept only so unbind can remove its click listener.
     */
    private View leftButtonView;

    private View okButtonView;

    public PayInfoActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;

        // The view is found once, then cast for the field and given the listener, so the field and
        // the click source are the same view.
        view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn' and method 'onClick'");
        target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
        leftButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
        target.txtviewOrderName = Utils.findRequiredViewAsType(source, R.id.txtview_order_name, "field 'txtviewOrderName'", TextView.class);
        target.txtviewMoney = Utils.findRequiredViewAsType(source, R.id.txtview_money, "field 'txtviewMoney'", TextView.class);
        target.txtviewPayWay = Utils.findRequiredViewAsType(source, R.id.txtview_pay_way, "field 'txtviewPayWay'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_ok, "field 'btnOk' and method 'onClick'");
        target.btnOk = Utils.castView(view, R.id.btn_ok, "field 'btnOk'", Button.class);
        okButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });

        target.mTxtviewUmoney = Utils.findRequiredViewAsType(source, R.id.txtview_umoney, "field 'mTxtviewUmoney'", TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        // A null target means unbind already ran.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.rlayoutLeftBtn = null;
        target.txtviewTitle = null;
        target.txtviewOrderName = null;
        target.txtviewMoney = null;
        target.txtviewPayWay = null;
        target.btnOk = null;

        target.mTxtviewUmoney = null;

        // Removing the listeners stops later clicks from reaching a target whose bindings have
        // been cleared.
        leftButtonView.setOnClickListener(null);
        leftButtonView = null;

        okButtonView.setOnClickListener(null);
        okButtonView = null;

        this.target = null;
    }
}
