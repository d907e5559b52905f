/*
 * Listens to an animation on the gold sands layout, with a mode fixed at construction. When the
 * animation ends, the gold sands layout is hidden. Mode 0 then hides the scroll tips view and
 * resets its image to the default drag tip. Any other mode slides the sand progress layout in from
 * the right over 500 ms.
 */
package com.ixtetro.ttqian.webact;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.ixtetro.ttqian.R;

class WebBrowserWithTitleForOuterWebActivity$18
    implements Animation.AnimationListener {

    WebBrowserWithTitleForOuterWebActivity$18( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity, int i )
    {
        activity= webbrowserwithtitleforouterwebactivity;
        // Only 0 selects the scroll-tips reset; every other value takes the slide-in path.
        mode = i;
    }

    public void onAnimationStart(Animation animation)
    {
    }

    public void onAnimationEnd(Animation animation)
    {
        activity.getGoldSandsLayout.setVisibility(View.GONE);
        if (mode == 0)
        {
            activity.mScrollTipsView.setVisibility(View.GONE);
            activity.mScrollTipsView.setImageResource(R.drawable.tips_drag_default);
        } else
        {
            Animation animation1 = AnimationUtils.loadAnimation(activity, R.anim.anim_slide_in_right);
            animation1.setDuration(500L);
            activity.mSandProgressLayout.startAnimation(animation1);
            // When this slide ends, the $18$1 listener sets the sand progress layout to GONE, so
            // the layout slides in and then leaves view.
            animation1.setAnimationListener(new WebBrowserWithTitleForOuterWebActivity$18$1( this));
        }
    }

    public void onAnimationRepeat(Animation animation)
    {
    }
    final WebBrowserWithTitleForOuterWebActivity activity;
    final int mode;

}
