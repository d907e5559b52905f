package com.elnotra.widget;

import android.view.animation.Interpolator;

/**
 * Motion of the guiding hand: it starts slowly, moves and settles gently on the lens
 * (a cosine ease-in-out).
 */
public class HandMoveInterpolator implements Interpolator {

    @Override
    public float getInterpolation(float input) {
        return (float) ((1 - Math.cos(Math.PI * input)) / 2);
    }
}
