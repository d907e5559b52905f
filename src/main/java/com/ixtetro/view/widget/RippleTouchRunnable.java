/*
 * Replays a stored touch event onto the ripple layout's child when run, ending the prepressed
 * state, marking the child pressed and starting the hover ripple if that is enabled.
 */
package com.ixtetro.view.widget;

import android.view.MotionEvent;

final class RippleTouchRunnable implements Runnable {
    final MaterialRippleLayout rippleLayout;

    private final MotionEvent touchEvent;

    public RippleTouchRunnable(MaterialRippleLayout l, MotionEvent e) {
        rippleLayout = l;
        touchEvent = e;
    }

    @Override
    public void run() {
        rippleLayout.prepressed=false;

        rippleLayout.childView.onTouchEvent(touchEvent);
        rippleLayout.childView.setPressed(true);
        if(rippleLayout.rippleHover){
            rippleLayout.startHover();
        }


    }
}
