/*
 * Listener that MyWalletActivity_ViewBinding sets on withdrawBtn. A click the debouncing base
 * class lets through reaches doClick, which forwards the view unchanged to activity.onViewClicked.
 */
package com.ixtetro.ttqian.userinfo;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MyWalletActivity_ViewBinding$2 extends DebouncingOnClickListener {
    final MyWalletActivity_ViewBinding binding;
    final MyWalletActivity activity;

    MyWalletActivity_ViewBinding$2(MyWalletActivity_ViewBinding binding, MyWalletActivity activity) {
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View p0) {
        activity.onViewClicked(p0);
    }
}
