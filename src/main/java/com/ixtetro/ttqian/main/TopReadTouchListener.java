/*
 * Blocks touches on a view while the fragment's page is loading: returning true consumes the
 * event, and false lets normal handling run.
 */
package com.ixtetro.ttqian.main;

import android.view.MotionEvent;
import android.view.View;

class TopReadTouchListener implements View.OnTouchListener {
    final TopReadFragment fragment;

    TopReadTouchListener(TopReadFragment topReadFragment) {
        this.fragment = topReadFragment;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        return this.fragment.pageLoading;
    }
}
