/*
 * Listens to the sand progress layout's slide-in animation started by the $18 listener. When that
 * animation ends, it sets the layout to View.GONE (8) through the parent's activity reference.
 */
package com.ixtetro.ttqian.webact;

import android.view.animation.Animation;

class WebBrowserWithTitleForOuterWebActivity$18$1 implements Animation.AnimationListener {

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        parent.activity.mSandProgressLayout.setVisibility(8);
    }

    public void onAnimationRepeat(Animation animation) {
    }

    WebBrowserWithTitleForOuterWebActivity$18$1( WebBrowserWithTitleForOuterWebActivity$18 webbrowserwithtitleforouterwebactivity_18 )
    {
        parent = webbrowserwithtitleforouterwebactivity_18;
    }
    final WebBrowserWithTitleForOuterWebActivity$18 parent;
}
