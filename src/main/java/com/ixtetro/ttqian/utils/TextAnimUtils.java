/*
 * Animates a TextView's number from start to end over duration milliseconds, speeding up toward
 * the end.
 */
package com.ixtetro.ttqian.utils;

import android.animation.ValueAnimator;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

public class TextAnimUtils {
    public static void animateNumber(final TextView target, int start, int end, int duration) {
        ValueAnimator valueAnimator = ValueAnimator.ofInt(start, end);
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // ofInt produces whole numbers, so the text only ever shows integers, finishing on
                // end.
                int value = (Integer) animation.getAnimatedValue();
                target.setText("" + value);
            }
        });
        valueAnimator.setDuration(duration);
        valueAnimator.setInterpolator(new AccelerateInterpolator());
        valueAnimator.start();
    }
}
