/*
 * Click listener that the activity binding sets on the add button; its ButterKnife debouncing base
 * drops rapid repeat clicks before doClick runs.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

class FilmResourceActivity_ViewBinding$1 extends DebouncingOnClickListener {

    final FilmResourceActivity_ViewBinding binding;

    final FilmResourceActivity activity;

    FilmResourceActivity_ViewBinding$1(FilmResourceActivity_ViewBinding binding, FilmResourceActivity activity) {
        super();
        this.binding = binding;
        this.activity = activity;
    }

    @Override
    public void doClick(View view) {
        // Passes the tapped view on, because one handler serves all three buttons.
        activity.onViewClicked(view);
    }
}
