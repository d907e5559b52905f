/*
 * Animates a CircleProgressView's arc by setting its sweepAngle on each frame and asking the view
 * to redraw.
 */
package com.ixtetro.ttqian.view.widget;

import android.view.animation.Animation;
import android.view.animation.Transformation;

class CircleProgressAnimation extends Animation {

    final CircleProgressView circleView ;

    CircleProgressAnimation(CircleProgressView circleView) {
        super();
        this.circleView = circleView ;
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation transformation) {
        super.applyTransformation(interpolatedTime, transformation);

        if (interpolatedTime < 1.0f) {
            // The arc grows linearly with time: progress 50 of max 100 at time 0.5 gives
            // 50*0.5*360/100 = 90 degrees, and the final frame gives 180.
            circleView.sweepAngle = (circleView.progress * interpolatedTime * 360f)/ circleView.getMaxValue();
        } else {
            circleView.sweepAngle = (circleView.progress * 360f)/ circleView.getMaxValue();
        }

        circleView.postInvalidate();
    }

}
