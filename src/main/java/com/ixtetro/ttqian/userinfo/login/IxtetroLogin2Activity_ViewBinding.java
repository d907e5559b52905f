/*
 * Each clickable view is looked up in source by id, cast to its declared type and stored on the
 * target, with a private copy kept here for later listener removal; two layouts are bound without
 * listeners. Every one of the ten listeners forwards to the single target.onViewClicked, so that
 * method must tell the views apart. unbind() first clears the target's fields, then detaches
 * listeners through the private copies, and finally drops target, which is what makes a second
 * call throw.
 */
package com.ixtetro.ttqian.userinfo.login;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

/**
 * Binder for IxtetroLogin2Activity. It fills the activity's view fields from source and wires ten
 * click handlers. unbind() undoes all of it and may run only once.
 */
public class IxtetroLogin2Activity_ViewBinding<T extends IxtetroLogin2Activity> implements Unbinder {
  /**
   * Set in the constructor and nulled only at the end of unbind(); a null value is the sole marker
   * that bindings were already cleared.
   */
  protected T target;

  /**
   * These private references let unbind() reach each listened-to view after the target's own
   * fields have been nulled; they are assigned only in the constructor.
   */
  private View rlayoutLeftBtn2View;
  private View weixinLoginBtnView;
  private View phoneNumLoginBtnView;
  private View rlayoutLeftBtn3View;
  private View rlayoutCloseBtn3View;
  private View weixinLoginBtn2View;
  private View checkboxAgree2View;
  private View agreeTips3View;
  private View checkboxAgreeView;
  private View agreeTipsView;

  public IxtetroLogin2Activity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception quoting this description if the id is missing from
    // source, and castView likewise if the view is not the expected type, so a layout mismatch
    // surfaces at bind time rather than as a later null field.
    view = Utils.findRequiredView(source, R.id.rlayout_left_btn2, "field 'rlayoutLeftBtn2' and method 'onViewClicked'");
    target.rlayoutLeftBtn2 = Utils.castView(view, R.id.rlayout_left_btn2, "field 'rlayoutLeftBtn2'", RelativeLayout.class);
    rlayoutLeftBtn2View = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still pending on the main thread, so rapid double taps reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The clicked view is passed through unchanged; the target distinguishes the buttons by
        // that view's id.
        target.onViewClicked(clickedView);
      }
    });
    // The same local view variable is reused for each binding, so each private field must be
    // assigned before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.weixin_login_btn, "field 'weixinLoginBtn' and method 'onViewClicked'");
    target.weixinLoginBtn = Utils.castView(view, R.id.weixin_login_btn, "field 'weixinLoginBtn'", LinearLayout.class);
    weixinLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone_num_login_btn, "field 'phoneNumLoginBtn' and method 'onViewClicked'");
    target.phoneNumLoginBtn = Utils.castView(view, R.id.phone_num_login_btn, "field 'phoneNumLoginBtn'", TextView.class);
    phoneNumLoginBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_left_btn3, "field 'rlayoutLeftBtn3' and method 'onViewClicked'");
    target.rlayoutLeftBtn3 = Utils.castView(view, R.id.rlayout_left_btn3, "field 'rlayoutLeftBtn3'", RelativeLayout.class);
    rlayoutLeftBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rlayout_close_btn3, "field 'rlayoutCloseBtn3' and method 'onViewClicked'");
    target.rlayoutCloseBtn3 = Utils.castView(view, R.id.rlayout_close_btn3, "field 'rlayoutCloseBtn3'", RelativeLayout.class);
    rlayoutCloseBtn3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.weixin_login_btn2, "field 'weixinLoginBtn2' and method 'onViewClicked'");
    target.weixinLoginBtn2 = Utils.castView(view, R.id.weixin_login_btn2, "field 'weixinLoginBtn2'", LinearLayout.class);
    weixinLoginBtn2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // For a CheckBox, the platform toggles the checked state before invoking the click listener,
    // so onViewClicked sees the new state.
    view = Utils.findRequiredView(source, R.id.checkbox_agree2, "field 'checkboxAgree2' and method 'onViewClicked'");
    target.checkboxAgree2 = Utils.castView(view, R.id.checkbox_agree2, "field 'checkboxAgree2'", CheckBox.class);
    checkboxAgree2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tips3, "field 'agreeTips3' and method 'onViewClicked'");
    target.agreeTips3 = Utils.castView(view, R.id.agree_tips3, "field 'agreeTips3'", TextView.class);
    agreeTips3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_agree, "field 'checkboxAgree' and method 'onViewClicked'");
    target.checkboxAgree = Utils.castView(view, R.id.checkbox_agree, "field 'checkboxAgree'", CheckBox.class);
    checkboxAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_tips, "field 'agreeTips' and method 'onViewClicked'");
    target.agreeTips = Utils.castView(view, R.id.agree_tips, "field 'agreeTips'", TextView.class);
    agreeTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // These two views get no listener, so no private reference is kept and unbind() only clears
    // the target's fields.
    target.mLayoutPhoneLoginFailed = Utils.findRequiredViewAsType(source, R.id.layout_phone_login_failed, "field 'mLayoutPhoneLoginFailed'", LinearLayout.class);
    target.mRlayoutLoginFirst = Utils.findRequiredViewAsType(source, R.id.rlayout_login_first, "field 'mRlayoutLoginFirst'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() call lands here because the first one nulled this.target at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the target's fields means any later use of these views from the activity fails fast
    // with a null reference instead of touching a detached hierarchy.
    target.rlayoutLeftBtn2 = null;
    target.weixinLoginBtn = null;
    target.phoneNumLoginBtn = null;
    target.rlayoutLeftBtn3 = null;
    target.rlayoutCloseBtn3 = null;
    target.weixinLoginBtn2 = null;
    target.checkboxAgree2 = null;
    target.agreeTips3 = null;
    target.checkboxAgree = null;
    target.agreeTips = null;
    target.mLayoutPhoneLoginFailed = null;
    target.mRlayoutLoginFirst = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    rlayoutLeftBtn2View.setOnClickListener(null);
    rlayoutLeftBtn2View = null;
    weixinLoginBtnView.setOnClickListener(null);
    weixinLoginBtnView = null;
    phoneNumLoginBtnView.setOnClickListener(null);
    phoneNumLoginBtnView = null;
    rlayoutLeftBtn3View.setOnClickListener(null);
    rlayoutLeftBtn3View = null;
    rlayoutCloseBtn3View.setOnClickListener(null);
    rlayoutCloseBtn3View = null;
    weixinLoginBtn2View.setOnClickListener(null);
    weixinLoginBtn2View = null;
    checkboxAgree2View.setOnClickListener(null);
    checkboxAgree2View = null;
    agreeTips3View.setOnClickListener(null);
    agreeTips3View = null;
    checkboxAgreeView.setOnClickListener(null);
    checkboxAgreeView = null;
    agreeTipsView.setOnClickListener(null);
    agreeTipsView = null;

    // Done last so that a failure partway through leaves the binder in its bound state.
    this.target = null;
  }
}
