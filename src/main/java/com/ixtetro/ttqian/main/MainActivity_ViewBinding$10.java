/*
 * Click listener for the view with id gotoTribute. Each click that gets past the debounce is
 * passed, with the clicked view, to the same onViewClicked handler used by every other listener.
 */
package com.ixtetro.ttqian.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivity_ViewBinding$10 extends DebouncingOnClickListener {
    final  MainActivity_ViewBinding binding;
    final  MainActivity activity;

    MainActivity_ViewBinding$10(MainActivity_ViewBinding binding, MainActivity activity) {
        super();
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
