/*
 * Animates a view's vertical translation to a closed position or back to zero, one animation frame
 * at a time. A settle method starts the behavior's shared scroller, and start posts a runnable
 * that it also stores in the behavior's settleTask. Each run copies the scroller's current Y into
 * the view's translation and reposts itself. When the scroller has finished, the behavior's
 * syncState is called.
 */
package com.ixtetro.funny.behavior;

import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.view.View;

class SettleScrollRunnable implements Runnable {
    final HeaderPagerBehavior behavior;
    private final CoordinatorLayout parent;
    private final View child;

    SettleScrollRunnable(HeaderPagerBehavior behavior, CoordinatorLayout parent , View child) {
        this.behavior = behavior;
        this.parent = parent ;
        this.child = child;
    }

    /**
     * Checks the scroller once: while it is still running, a fresh runnable is posted for the next
     * frame, and once it has finished, state is synced without animating.
     */
    private void start() {
        if (behavior.scroller.computeScrollOffset()) {
            behavior.settleTask = new SettleScrollRunnable(behavior ,parent , child);
            ViewCompat.postOnAnimation(child, behavior.settleTask);
        } else {
            behavior.syncState(parent, child);
        }
    }

    public void settleToBottom(int duration) {
        float currentTranslationY = ViewCompat.getTranslationY(child);
        float targetTranslationY = behavior.getClosedTranslation() - currentTranslationY;
        // The start and the distance are nudged 0.1 in opposite directions before rounding. For
        // example, a current value of 0.5 and a closed value of -200 give a start of round(0.4)=0
        // and a distance of round(-200.4)=-200, so the scroll ends exactly at -200.
        behavior.scroller.startScroll(0, Math.round(currentTranslationY - 0.1f), 0, Math.round(targetTranslationY + 0.1f), duration);
        start();
    }

    public void settleToTop(int duration){
        float currentTranslationY = ViewCompat.getTranslationY(child);
        // The int casts truncate toward zero: 12.7 gives a start of 12 and a distance of -12, so
        // the scroll still ends at 0.
        behavior.scroller.startScroll(0, (int)currentTranslationY, 0, (int)(0 - currentTranslationY), duration);
        start();
    }

    @Override
    public void run() {
        // If there is no child or no scroller, the frame moves nothing and syncs nothing.
        if (child != null && behavior.scroller != null) {
            if (behavior.scroller.computeScrollOffset()) {
                ViewCompat.setTranslationY(child, behavior.scroller.getCurrY());
                // The same instance is reposted every frame until the scroller reports the end.
                ViewCompat.postOnAnimation(child, this);
            } else {
                behavior.syncState(parent, child);
            }
        }
    }
}
