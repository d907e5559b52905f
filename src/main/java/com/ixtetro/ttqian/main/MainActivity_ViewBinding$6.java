/*
 * Click listener for the image with id img_new. Each click that gets past the debounce is
 * forwarded, with the clicked view, to the activity's onViewClicked handler.
 */
package com.ixtetro.ttqian.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivity_ViewBinding$6 extends DebouncingOnClickListener {
    final  MainActivity_ViewBinding binding;
    final  MainActivity activity;

    MainActivity_ViewBinding$6(MainActivity_ViewBinding binding, MainActivity activity) {
        super();
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
