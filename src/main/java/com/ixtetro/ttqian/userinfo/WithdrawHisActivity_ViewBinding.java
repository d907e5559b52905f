/*
 * Fills the five bound view fields of WithdrawHisActivity from an inflated layout and routes
 * clicks on the back button to onViewClicked. Each view is looked up by id and type-checked, and
 * the lookup throws IllegalStateException if the view is absent or of another type. unbind clears
 * the fields and the one listener, and it can succeed only once.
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

public class WithdrawHisActivity_ViewBinding<T extends WithdrawHisActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the listener after the target field has been nulled.
   */
  private View viewRlayoutLeftBtn;

  public WithdrawHisActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rlayout_leftBtn, "field 'rlayoutLeftBtn' and method 'onViewClicked'");
    target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_leftBtn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
    viewRlayoutLeftBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
    // The right button and its label are bound as fields only; no listener is attached to them
    // here.
    target.rlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_rightBtn, "field 'rlayoutRightBtn'", RelativeLayout.class);
    target.recyclerWithdrawHis = Utils.findRequiredViewAsType(source, R.id.recycler_withdraw_his, "field 'recyclerWithdrawHis'", RecyclerView.class);
    target.txtbtnRight = Utils.findRequiredViewAsType(source, R.id.txtbtn_right, "field 'txtbtnRight'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target becomes null at the end of unbind, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlayoutLeftBtn = null;
    target.txtviewTitle = null;
    target.rlayoutRightBtn = null;
    target.recyclerWithdrawHis = null;
    target.txtbtnRight = null;

    viewRlayoutLeftBtn.setOnClickListener(null);
    viewRlayoutLeftBtn = null;

    this.target = null;
  }
}
