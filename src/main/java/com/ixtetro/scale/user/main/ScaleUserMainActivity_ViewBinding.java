/*
 * Connects ScaleUserMainActivity to its layout: each annotated field gets its view, and the back
 * button and both add buttons get click listeners that forward to onViewClicked. The three
 * clickable views are also kept here so that unbind can remove their listeners. After unbind the
 * activity's fields are null and this binding cannot be used again.
 */
package com.ixtetro.scale.user.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class ScaleUserMainActivity_ViewBinding<T extends ScaleUserMainActivity> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener from this view.
   */
  private View leftButtonView;

  private View addNoButtonView;

  private View addButtonView;

  public ScaleUserMainActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the layout has no view with this id,
    // naming both the field and the method that need it.
    view = Utils.findRequiredView(source, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn' and method 'onViewClicked'");
    target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_left_btn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
    leftButtonView = view;
    // The debouncing listener ignores a click that follows another one very closely, so a rapid
    // double tap does not call onViewClicked twice.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
    target.rlayoutRightBtn = Utils.findRequiredViewAsType(source, R.id.rlayout_right_btn, "field 'rlayoutRightBtn'", RelativeLayout.class);
    target.recyclerUsers = Utils.findRequiredViewAsType(source, R.id.recycler_users, "field 'recyclerUsers'", RecyclerView.class);
    target.rlContent = Utils.findRequiredViewAsType(source, R.id.rlayout_content, "field 'rlContent'", RelativeLayout.class);
    target.rlNoData = Utils.findRequiredViewAsType(source, R.id.rlayout_no_data, "field 'rlNoData'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_no, "field 'btnAddNo' and method 'onViewClicked'");
    target.btnAddNo = Utils.castView(view, R.id.btn_add_no, "field 'btnAddNo'", Button.class);
    addNoButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add, "field 'btnAdd' and method 'onViewClicked'");
    target.btnAdd = Utils.castView(view, R.id.btn_add, "field 'btnAdd'", Button.class);
    addButtonView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rlayoutLeftBtn = null;
    target.txtviewTitle = null;
    target.rlayoutRightBtn = null;
    target.recyclerUsers = null;
    target.rlContent = null;
    target.rlNoData = null;
    target.btnAddNo = null;
    target.btnAdd = null;

    // Detaching the listeners drops the views' references to the activity, whose onViewClicked
    // they call.
    leftButtonView.setOnClickListener(null);
    leftButtonView = null;
    addNoButtonView.setOnClickListener(null);
    addNoButtonView = null;
    addButtonView.setOnClickListener(null);
    addButtonView = null;

    this.target = null;
  }
}
