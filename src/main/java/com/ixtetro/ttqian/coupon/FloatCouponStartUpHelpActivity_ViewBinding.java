/*
 * Connects the help panel's six clickable views to its click methods and later disconnects them.
 * The constructor finds each required view in the source view, keeps it in a field, and sets a
 * debouncing listener that forwards the click to the matching method on target. unbind clears
 * every listener and field and finally target, so it may run only once per binding.
 */
package com.ixtetro.ttqian.coupon;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixtetro.ttqian.R;

public class FloatCouponStartUpHelpActivity_ViewBinding<T extends FloatCouponStartUpHelpActivity> implements Unbinder
{
  /**
   * Activity that receives the clicks. It becomes null once unbind has run, which is how a second
   * unbind is detected.
   */
  protected T target;

  /**
   * Each bound view is kept so that unbind can later remove its listener.
   */
  private View mainPageView;
  private View flashCrystalView;
  private View searchCouponView;
  private View openTaobaoView;
  private View closeView;
  private View addDesktopView;

  public FloatCouponStartUpHelpActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout, and the string names the
    // bound method in that failure message.
    view = Utils.findRequiredView(source, R.id.ll_main_page, "method 'mainPageClicked'");
    mainPageView = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap triggers the
    // panel action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mainPageClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_flashcrystal, "method 'getFlashCrystalClicked'");
    flashCrystalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getFlashCrystalClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_searchcoupon, "method 'serchCouponClicked'");
    searchCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.serchCouponClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_opentaobaojd, "method 'openTaobaoClicked'");
    openTaobaoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openTaobaoClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_closebtn, "method 'closeBtnClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeBtnClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_desktip, "method 'addDesktipClicked'");
    addDesktopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addDesktipClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws here, because the first call set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    mainPageView.setOnClickListener(null);
    mainPageView = null;
    flashCrystalView.setOnClickListener(null);
    flashCrystalView = null;
    searchCouponView.setOnClickListener(null);
    searchCouponView = null;
    openTaobaoView.setOnClickListener(null);
    openTaobaoView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    addDesktopView.setOnClickListener(null);
    addDesktopView = null;

    // Cleared last, so the check above trips only after all views have been released.
    this.target = null;
  }
}
