/*
 * Debouncing click listener set on the back image; it forwards the click to
 * InputRefererActivity.onViewClicked, where the view id selects going back.
 */
package com.ixtetro.ttqian.referer.input;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class InputRefererActivity_ViewBinding$1 extends DebouncingOnClickListener {
  final InputRefererActivity_ViewBinding binding;

  final InputRefererActivity target;

  InputRefererActivity_ViewBinding$1(InputRefererActivity_ViewBinding binding, InputRefererActivity target) {
    this.binding = binding;
    this.target = target;
  }

  @Override
  public void doClick(View p0) {
    target.onViewClicked(p0);
  }
}
