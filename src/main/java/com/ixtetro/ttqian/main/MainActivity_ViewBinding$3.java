/*
 * Click listener for the view with id rlayout_top. Each click that gets past the debounce reaches
 * the activity through onViewClicked, which receives the clicked view as its argument.
 */
package com.ixtetro.ttqian.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivity_ViewBinding$3 extends DebouncingOnClickListener {
    final  MainActivity_ViewBinding binding;
    final  MainActivity activity;

    MainActivity_ViewBinding$3(MainActivity_ViewBinding binding, MainActivity activity) {
        super();
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
