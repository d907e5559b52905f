/*
 * Animation listener that writes each animated value into both width and height of imgTribute's
 * layout params, keeping the image square while it grows or shrinks.
 */
package com.ixtetro.ttqian.main;

import android.animation.ValueAnimator;
import android.widget.LinearLayout;

class MainActivity$2 implements ValueAnimator.AnimatorUpdateListener {
    final MainActivity activity;
    final LinearLayout.LayoutParams layoutParams;

    MainActivity$2(MainActivity this$0, LinearLayout.LayoutParams layoutParams) {
        this.activity = this$0;
        this.layoutParams = layoutParams;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast requires an animator producing Float values. The int casts below truncate, so
        // 12.7 becomes a 12-pixel side.
        float value = (float) animation.getAnimatedValue();
        layoutParams.width = (int) value;
        layoutParams.height = (int) value;
        activity.imgTribute.setLayoutParams(layoutParams);
    }
}
