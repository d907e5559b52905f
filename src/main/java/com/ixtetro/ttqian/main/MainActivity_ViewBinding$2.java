/*
 * Click listener that the binding attaches to the view with id img_tribute. Debounced clicks are
 * forwarded to the activity's onViewClicked along with the view that fired them.
 */
package com.ixtetro.ttqian.main;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class MainActivity_ViewBinding$2 extends DebouncingOnClickListener {
    final  MainActivity_ViewBinding binding;
    final  MainActivity activity;

    MainActivity_ViewBinding$2(MainActivity_ViewBinding binding, MainActivity activity) {
        super();
        this.binding=binding;
        this.activity=activity;
    }

    @Override
    public void doClick(View view) {
        activity.onViewClicked(view);
    }
}
