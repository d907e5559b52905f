/*
 * Forwards accepted clicks on the back-button layout of the only-email screen to the activity's
 * onViewClicked.
 */
package com.ixtetro.ttqian.userinfo.register;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class TiQiaRegistOnlyEmailActivity_ViewBinding$1 extends DebouncingOnClickListener {
   final TiQiaRegistOnlyEmailActivity_ViewBinding binding;
   final TiQiaRegistOnlyEmailActivity target;

   TiQiaRegistOnlyEmailActivity_ViewBinding$1(TiQiaRegistOnlyEmailActivity_ViewBinding binding, TiQiaRegistOnlyEmailActivity activity) {
      super();
      this.binding = binding;
      this.target = activity;
   }

   /**
    * The debouncing base calls this only for clicks that pass its filter.
    */
   @Override
   public void doClick(View view) {
      this.target.onViewClicked(view);
   }
}
