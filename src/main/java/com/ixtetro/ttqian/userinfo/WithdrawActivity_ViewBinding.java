/*
 * Connects the views of an inflated withdraw layout to the fields of a WithdrawActivity and routes
 * clicks on fourteen views to the activity's single onViewClicked method. The constructor looks up
 * each view by id in the source view, casts it to the declared type and stores it on the target.
 * For each clickable view it also keeps its own reference and installs a debouncing listener.
 * unbind can succeed only once; it clears the target's twenty fields and every installed listener.
 */
package com.ixtetro.ttqian.userinfo;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

/**
 * Generic over subtypes of WithdrawActivity, so the same binding also fills the fields of a
 * subclass instance and calls onViewClicked on it.
 */
public class WithdrawActivity_ViewBinding<T extends WithdrawActivity> implements Unbinder {
  /**
   * Held until unbind runs. A null value marks the bindings as already cleared, and a second
   * unbind call fails on it.
   */
  protected T target;

  /**
   * These private copies of the clickable views let unbind remove their listeners after the
   * target's own fields have been set to null.
   */
  private View viewRlayoutLeftBtn;

  private View viewRlayoutRightBtn;

  private View viewWithdrawRecord;

  private View viewLlWithdraw;

  private View viewFinalWithdrawBtn;

  private View viewWithdraw1Activity;

  private View viewWithdraw5Activity;

  private View viewWithdraw1Normal;

  private View viewWithdraw5Normal;

  private View viewWithdraw10Normal;

  private View viewWithdraw30Normal;

  private View viewWithdraw50Normal;

  private View viewWithdraw100Normal;

  /**
   * This view is reached only by its numeric id. It gets a click listener but no field on the
   * target, so this reference is the only way unbind can reach it.
   */
  private View clickOnlyView;

  /**
   * source must be the inflated root that contains every listed id. findRequiredView and castView
   * throw IllegalStateException when an id is missing or the view has another type, with a message
   * built from the description string. The layout and the activity's field types must therefore
   * stay in step.
   */
  public WithdrawActivity_ViewBinding(final T target, View source) {
    this.target = target;

    // Reused for each clickable view in the same order: findRequiredView assigns it, it is cast
    // into the target field, copied to the matching private field, and then given a listener.
    View view;
    view = Utils.findRequiredView(source, R.id.rlayout_leftBtn, "field 'rlayoutLeftBtn' and method 'onViewClicked'");
    target.rlayoutLeftBtn = Utils.castView(view, R.id.rlayout_leftBtn, "field 'rlayoutLeftBtn'", RelativeLayout.class);
    viewRlayoutLeftBtn = view;
    // ButterKnife's debouncing listener ignores further clicks on any debouncing listener until a
    // reset posted to the main thread has run, so a quick double tap calls onViewClicked once. The
    // activity tells the buttons apart only by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views that are only displayed are looked up and type-checked in one call and get no
    // listener. unbind therefore only nulls their fields.
    target.txtviewTitle = Utils.findRequiredViewAsType(source, R.id.txtview_title, "field 'txtviewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rlayout_rightBtn, "field 'rlayoutRightBtn' and method 'onViewClicked'");
    target.rlayoutRightBtn = Utils.castView(view, R.id.rlayout_rightBtn, "field 'rlayoutRightBtn'", RelativeLayout.class);
    viewRlayoutRightBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.numWithdraw = Utils.findRequiredViewAsType(source, R.id.num_withdraw, "field 'numWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.withdraw_record, "field 'withdrawRecord' and method 'onViewClicked'");
    target.withdrawRecord = Utils.castView(view, R.id.withdraw_record, "field 'withdrawRecord'", TextView.class);
    viewWithdrawRecord = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.llWithdraw, "field 'llWithdraw' and method 'onViewClicked'");
    target.llWithdraw = Utils.castView(view, R.id.llWithdraw, "field 'llWithdraw'", LinearLayout.class);
    viewLlWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.constraintWithdraw = Utils.findRequiredViewAsType(source, R.id.constraintWithdraw, "field 'constraintWithdraw'", ConstraintLayout.class);
    target.des1Withdraw = Utils.findRequiredViewAsType(source, R.id.des1_withdraw, "field 'des1Withdraw'", TextView.class);
    target.serviceFeeWithdraw = Utils.findRequiredViewAsType(source, R.id.service_fee_withdraw, "field 'serviceFeeWithdraw'", TextView.class);
    target.finalWithdrawTextWithdraw = Utils.findRequiredViewAsType(source, R.id.final_withdraw_text_withdraw, "field 'finalWithdrawTextWithdraw'", TextView.class);
    view = Utils.findRequiredView(source, R.id.final_withdraw_btn, "field 'finalWithdrawBtn' and method 'onViewClicked'");
    target.finalWithdrawBtn = Utils.castView(view, R.id.final_withdraw_btn, "field 'finalWithdrawBtn'", TextView.class);
    viewFinalWithdrawBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The amount choices below all share onViewClicked, so which one was tapped is known only from
    // v's id inside the activity.
    view = Utils.findRequiredView(source, R.id.withdraw1_activity, "field 'withdraw1Activity' and method 'onViewClicked'");
    target.withdraw1Activity = Utils.castView(view, R.id.withdraw1_activity, "field 'withdraw1Activity'", TextView.class);
    viewWithdraw1Activity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw5_activity, "field 'withdraw5Activity' and method 'onViewClicked'");
    target.withdraw5Activity = Utils.castView(view, R.id.withdraw5_activity, "field 'withdraw5Activity'", TextView.class);
    viewWithdraw5Activity = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw1_normal, "field 'withdraw1Normal' and method 'onViewClicked'");
    target.withdraw1Normal = Utils.castView(view, R.id.withdraw1_normal, "field 'withdraw1Normal'", TextView.class);
    viewWithdraw1Normal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw5_normal, "field 'withdraw5Normal' and method 'onViewClicked'");
    target.withdraw5Normal = Utils.castView(view, R.id.withdraw5_normal, "field 'withdraw5Normal'", TextView.class);
    viewWithdraw5Normal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw10_normal, "field 'withdraw10Normal' and method 'onViewClicked'");
    target.withdraw10Normal = Utils.castView(view, R.id.withdraw10_normal, "field 'withdraw10Normal'", TextView.class);
    viewWithdraw10Normal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw30_normal, "field 'withdraw30Normal' and method 'onViewClicked'");
    target.withdraw30Normal = Utils.castView(view, R.id.withdraw30_normal, "field 'withdraw30Normal'", TextView.class);
    viewWithdraw30Normal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw50_normal, "field 'withdraw50Normal' and method 'onViewClicked'");
    target.withdraw50Normal = Utils.castView(view, R.id.withdraw50_normal, "field 'withdraw50Normal'", TextView.class);
    viewWithdraw50Normal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.withdraw100_normal, "field 'withdraw100Normal' and method 'onViewClicked'");
    target.withdraw100Normal = Utils.castView(view, R.id.withdraw100_normal, "field 'withdraw100Normal'", TextView.class);
    viewWithdraw100Normal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.notice1Activity = Utils.findRequiredViewAsType(source, R.id.notice1_activity, "field 'notice1Activity'", TextView.class);
    // The id here is a raw integer rather than an R.id constant, and no target field receives the
    // view; only the listener is attached.
    view = Utils.findRequiredView(source, 2131230988, "method 'onViewClicked'");
    clickOnlyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call stops here, because the end of this method sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are dropped first so the activity no longer holds these views. The private
    // copies below still hold the views, which unbind needs to remove the listeners.
    target.rlayoutLeftBtn = null;
    target.txtviewTitle = null;
    target.rlayoutRightBtn = null;
    target.numWithdraw = null;
    target.withdrawRecord = null;
    target.llWithdraw = null;
    target.constraintWithdraw = null;
    target.des1Withdraw = null;
    target.serviceFeeWithdraw = null;
    target.finalWithdrawTextWithdraw = null;
    target.finalWithdrawBtn = null;
    target.withdraw1Activity = null;
    target.withdraw5Activity = null;
    target.withdraw1Normal = null;
    target.withdraw5Normal = null;
    target.withdraw10Normal = null;
    target.withdraw30Normal = null;
    target.withdraw50Normal = null;
    target.withdraw100Normal = null;
    target.notice1Activity = null;

    // Removing each listener also drops that anonymous listener's captured reference to target,
    // which would otherwise keep the activity reachable from the view.
    viewRlayoutLeftBtn.setOnClickListener(null);
    viewRlayoutLeftBtn = null;
    viewRlayoutRightBtn.setOnClickListener(null);
    viewRlayoutRightBtn = null;
    viewWithdrawRecord.setOnClickListener(null);
    viewWithdrawRecord = null;
    viewLlWithdraw.setOnClickListener(null);
    viewLlWithdraw = null;
    viewFinalWithdrawBtn.setOnClickListener(null);
    viewFinalWithdrawBtn = null;
    viewWithdraw1Activity.setOnClickListener(null);
    viewWithdraw1Activity = null;
    viewWithdraw5Activity.setOnClickListener(null);
    viewWithdraw5Activity = null;
    viewWithdraw1Normal.setOnClickListener(null);
    viewWithdraw1Normal = null;
    viewWithdraw5Normal.setOnClickListener(null);
    viewWithdraw5Normal = null;
    viewWithdraw10Normal.setOnClickListener(null);
    viewWithdraw10Normal = null;
    viewWithdraw30Normal.setOnClickListener(null);
    viewWithdraw30Normal = null;
    viewWithdraw50Normal.setOnClickListener(null);
    viewWithdraw50Normal = null;
    viewWithdraw100Normal.setOnClickListener(null);
    viewWithdraw100Normal = null;
    clickOnlyView.setOnClickListener(null);
    clickOnlyView = null;

    // Cleared last, so the null check at the start of unbind rejects any later call.
    this.target = null;
  }
}
