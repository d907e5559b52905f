/*
 * Click listener for the view with id rlayout_easy. After the debounce it forwards each click to
 * the activity's onViewClicked, handing over the view that was clicked.
 */
package com.ixtetro.ttqian.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivity_ViewBinding$4 extends DebouncingOnClickListener {
    final  MainActivity_ViewBinding binding;
    final  MainActivity activity;

    MainActivity_ViewBinding$4(MainActivity_ViewBinding binding, MainActivity activity) {
        super();
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
