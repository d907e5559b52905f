/*
 * Binds MyWalletActivity's views and clicks for one layout, then releases them again. The
 * constructor looks up each id under source, casts the view to its field's type and stores it in
 * the target's field. It also keeps the five clickable views here and gives each one of the
 * numbered DebouncingOnClickListener classes, all of which call target.onViewClicked. unbind
 * reverses this and works only once: it nulls every target field, detaches and drops the five
 * listeners, then clears target, so a second call throws.
 */
package com.ixtetro.ttqian.userinfo;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.view.widget.ColumnView;

public class MyWalletActivity_ViewBinding<T extends MyWalletActivity> implements Unbinder {
    /**
     * Non-null from construction until unbind, which treats a null value as the sign that the
     * bindings were already cleared.
     */
    protected T target;
    /**
     * The five clickable views are held here as well as in the target, because unbind nulls the
     * target fields first and still needs these references to remove the listeners.
     */
    private View viewRlayoutLeftBtn;
    private View viewWithdrawBtn;
    private View viewAllIncome;
    private View viewToMyRedPage;
    private View viewToAllIncomePage;

    /**
     * Every lookup is required: Butter Knife's Utils throws IllegalStateException, quoting the
     * description string, when an id is missing from source or the view has the wrong type.
     * Binding stops at that view and the later fields stay unset.
     */
    public MyWalletActivity_ViewBinding(final T target, View source) {
        this.target = target;

        View view;
        // Clickable views are first found as a plain View, so the same reference can be cast into
        // the field, saved for unbind and given its listener. The description names both field and
        // method so an error message points at both.
        view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn' and method 'onViewClicked'");
        target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
        viewRlayoutLeftBtn = view;
        view.setOnClickListener(new MyWalletActivity_ViewBinding$1(this, target));
        // Views with no click handler use findRequiredViewAsType, which does the lookup and the
        // cast in one call.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.withdraw_btn, "field 'withdrawBtn' and method 'onViewClicked'");
        target.withdrawBtn = Utils.castView(view, R.id.withdraw_btn, "field 'withdrawBtn'", TextView.class);
        viewWithdrawBtn = view;
        view.setOnClickListener(new MyWalletActivity_ViewBinding$2(this, target));
        target.totalAccountValue = Utils.findRequiredViewAsType(source, R.id.total_account_value, "field 'totalAccountValue'", TextView.class);
        target.totalAccountDecimalValue = Utils.findRequiredViewAsType(source, R.id.total_account_decimal_value, "field 'totalAccountDecimalValue'", TextView.class);
        target.todaySand = Utils.findRequiredViewAsType(source, R.id.today_sand_tv, "field 'todaySand'", TextView.class);
        target.totalWithdrawValue = Utils.findRequiredViewAsType(source, R.id.total_withdraw_value, "field 'totalWithdrawValue'", TextView.class);
        target.totalWithdrawDecimalValue = Utils.findRequiredViewAsType(source, R.id.total_withdraw_decimal_value, "field 'totalWithdrawDecimalValue'", TextView.class);
        target.totalRedValue = Utils.findRequiredViewAsType(source, R.id.total_red_value, "field 'totalRedValue'", TextView.class);
        target.totalRedDecimalValue = Utils.findRequiredViewAsType(source, R.id.total_red_decimal_value, "field 'totalRedDecimalValue'", TextView.class);
        target.totalExchangeValue = Utils.findRequiredViewAsType(source, R.id.total_exchange_value, "field 'totalExchangeValue'", TextView.class);
        target.totalExchangeDecimalValue = Utils.findRequiredViewAsType(source, R.id.total_exchange_decimal_value, "field 'totalExchangeDecimalValue'", TextView.class);
        target.totalExchangedValue = Utils.findRequiredViewAsType(source, R.id.total_exchanged_value, "field 'totalExchangedValue'", TextView.class);
        target.totalExchangedDecimalValue = Utils.findRequiredViewAsType(source, R.id.total_exchanged_decimal_value, "field 'totalExchangedDecimalValue'", TextView.class);
        target.recordRecycler = Utils.findRequiredViewAsType(source, R.id.record_recycler, "field 'recordRecycler'", RecyclerView.class);
        // The later clickable views follow the same four steps, with listener classes numbered in
        // binding order: $3 here, then $4 and $5.
        view = Utils.findRequiredView(source, R.id.all_income, "field 'allIncome' and method 'onViewClicked'");
        target.allIncome = Utils.castView(view, R.id.all_income, "field 'allIncome'", TextView.class);
        viewAllIncome = view;
        view.setOnClickListener(new MyWalletActivity_ViewBinding$3(this, target));
        target.sandIncome1 = Utils.findRequiredViewAsType(source, R.id.sand_income_1, "field 'sandIncome1'", ColumnView.class);
        target.sandIncome2 = Utils.findRequiredViewAsType(source, R.id.sand_income_2, "field 'sandIncome2'", ColumnView.class);
        target.sandIncome3 = Utils.findRequiredViewAsType(source, R.id.sand_income_3, "field 'sandIncome3'", ColumnView.class);
        target.sandIncome4 = Utils.findRequiredViewAsType(source, R.id.sand_income_4, "field 'sandIncome4'", ColumnView.class);
        target.sandIncome5 = Utils.findRequiredViewAsType(source, R.id.sand_income_5, "field 'sandIncome5'", ColumnView.class);
        target.sandIncome6 = Utils.findRequiredViewAsType(source, R.id.sand_income_6, "field 'sandIncome6'", ColumnView.class);
        target.sandIncome7 = Utils.findRequiredViewAsType(source, R.id.sand_income_7, "field 'sandIncome7'", ColumnView.class);
        target.date1Income = Utils.findRequiredViewAsType(source, R.id.date_1_income, "field 'date1Income'", TextView.class);
        target.date2Income = Utils.findRequiredViewAsType(source, R.id.date_2_income, "field 'date2Income'", TextView.class);
        target.date3Income = Utils.findRequiredViewAsType(source, R.id.date_3_income, "field 'date3Income'", TextView.class);
        target.date4Income = Utils.findRequiredViewAsType(source, R.id.date_4_income, "field 'date4Income'", TextView.class);
        target.date5Income = Utils.findRequiredViewAsType(source, R.id.date_5_income, "field 'date5Income'", TextView.class);
        target.date6Income = Utils.findRequiredViewAsType(source, R.id.date_6_income, "field 'date6Income'", TextView.class);
        target.date7Income = Utils.findRequiredViewAsType(source, R.id.date_7_income, "field 'date7Income'", TextView.class);
        view = Utils.findRequiredView(source, R.id.to_my_red_page, "field 'toMyRedPage' and method 'onViewClicked'");
        target.toMyRedPage = Utils.castView(view, R.id.to_my_red_page, "field 'toMyRedPage'", ImageView.class);
        viewToMyRedPage = view;
        view.setOnClickListener(new MyWalletActivity_ViewBinding$4(this, target));
        view = Utils.findRequiredView(source, R.id.to_all_income_page, "field 'toAllIncomePage' and method 'onViewClicked'");
        target.toAllIncomePage = Utils.castView(view, R.id.to_all_income_page, "field 'toAllIncomePage'", ImageView.class);
        viewToAllIncomePage = view;
        view.setOnClickListener(new MyWalletActivity_ViewBinding$5(this, target));
        target.sandExchangeV = Utils.findRequiredViewAsType(source, R.id.sand_exchange_v, "field 'sandExchangeV'", TextView.class);
    }

    /**
     * Must follow the constructor and runs at most once. The order matters: listener removal below
     * relies on the private copies, not on the target fields that are nulled first.
     */
    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Every field the constructor set is cleared, the five clickable ones included, so the
        // activity no longer holds this layout's views.
        target.rlayoutLeftBtn = null;
        target.titleTv = null;
        target.withdrawBtn = null;
        target.totalAccountValue = null;
        target.totalAccountDecimalValue = null;
        target.todaySand = null;
        target.totalWithdrawValue = null;
        target.totalWithdrawDecimalValue = null;
        target.totalRedValue = null;
        target.totalRedDecimalValue = null;
        target.totalExchangeValue = null;
        target.totalExchangeDecimalValue = null;
        target.totalExchangedValue = null;
        target.totalExchangedDecimalValue = null;
        target.recordRecycler = null;
        target.allIncome = null;
        target.sandIncome1 = null;
        target.sandIncome2 = null;
        target.sandIncome3 = null;
        target.sandIncome4 = null;
        target.sandIncome5 = null;
        target.sandIncome6 = null;
        target.sandIncome7 = null;
        target.date1Income = null;
        target.date2Income = null;
        target.date3Income = null;
        target.date4Income = null;
        target.date5Income = null;
        target.date6Income = null;
        target.date7Income = null;
        target.toMyRedPage = null;
        target.toAllIncomePage = null;
        target.sandExchangeV = null;

        // Removing each listener breaks the link from the view back to the listener object, which
        // holds both this binding and the target.
        viewRlayoutLeftBtn.setOnClickListener(null);
        viewRlayoutLeftBtn = null;
        viewWithdrawBtn.setOnClickListener(null);
        viewWithdrawBtn = null;
        viewAllIncome.setOnClickListener(null);
        viewAllIncome = null;
        viewToMyRedPage.setOnClickListener(null);
        viewToMyRedPage = null;
        viewToAllIncomePage.setOnClickListener(null);
        viewToAllIncomePage = null;

        // Cleared last, so a repeated unbind reaches the guard and throws instead of touching the
        // views again.
        this.target = null;
    }
}
