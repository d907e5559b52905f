/*
 * Slides a view vertically through translationY in answer to nested vertical scrolls, keeping it
 * between 0 and closedTranslation and fading its alpha as it moves. onNestedPreScroll lets the
 * view take positive dy before the scrolling descendant, while negative dy reaches the descendant
 * first and any leftover arrives in onNestedScroll. Both scroll callbacks write mCurState
 * directly, 0 at translation 0 and 1 at closedTranslation; only setState, reached through
 * syncState, notifies the ScrollStateListener. After a touch drag, onStopNestedScroll calls
 * settle, which hands a SettleScrollRunnable the choice of settling to top or bottom.
 */
package com.ixtetro.funny.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.lang.ref.WeakReference;

public class HeaderPagerBehavior extends ViewOffsetBehavior {


    private int closedTranslation;
    private int scrollRange;
    private ScrollStateListener stateListener;

    /**
     * 0:  视图展开
     * 1:  视图收起
     */
    private int mCurState = 0;

    private WeakReference<View> childRef;
    private WeakReference<CoordinatorLayout> layoutRef;
    OverScroller scroller;
    private boolean dragging;


    public HeaderPagerBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    final int getClosedTranslation() {
        return closedTranslation;
    }

    final void syncState(CoordinatorLayout parent, View child) {
        // State becomes 1 only when translationY equals closedTranslation exactly; any partial
        // position gives 0.
        int state = isAtOpenPosition(child) ? 1 : 0;
        setState(state);
        child.setAlpha(isClosed() ? 0f : 1f);
    }


    private boolean isAtOpenPosition(View child) {
        return child.getTranslationY() == getClosedTranslation();
    }


    private boolean canScrollBy(View child, float distance) {
        // Example: closedTranslation -400, translation -100 and distance 50 give -150, inside
        // [-400, 0], so true; distance 350 gives -450 and false.
        int childPoppedOutHeight = (int) (child.getTranslationY() - distance);
        return (childPoppedOutHeight >= getClosedTranslation()
                && (childPoppedOutHeight <= 0));
    }


    private void settle(CoordinatorLayout parent, View child) {
        // Drops a settle runnable still queued on the child before a new one is made.
        if (settleTask != null) {
            child.removeCallbacks(settleTask);
            settleTask = null;
        }

        settleTask = new SettleScrollRunnable(this, parent, child);
        // Example: height 800, scrollRange 200 and translation -240 give ratio 0.4; from state 0
        // that is at least 0.3, so it settles to bottom. From state 1 a ratio up to 0.85 settles
        // to top; other cases call neither method.
        float ratio = Math.abs(child.getTranslationY() / (child.getHeight() - scrollRange));
        if (mCurState == 0 && ratio >= .3f) {
            settleTask.settleToBottom(300);
        } else if (mCurState == 1 && ratio <= .85f) {
            settleTask.settleToTop(300);
        }
    }

    SettleScrollRunnable settleTask;

    private void init(Context context) {
        scroller = new OverScroller(context.getApplicationContext());
        // Both limits come from dimension resources; the setters below replace them.
        closedTranslation = context.getResources().getDimensionPixelOffset(2131099806);
        scrollRange = context.getResources().getDimensionPixelOffset(2131099807);
    }

    private void setState(int curState) {
        // Repeating the same state is ignored, so the listener hears only changes: 0 calls
        // onExpand, any other value onCollapse.
        if (this.mCurState == curState) {
            return;
        }
        this.mCurState = curState;
        if (this.stateListener != null) {
            if (this.mCurState == 0) {
                this.stateListener.onExpand();
            } else {
                this.stateListener.onCollapse();
            }
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View directTargetChild, View view, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {

        // Positive dyUnconsumed lowers translationY; a step that would leave [closedTranslation,
        // 0] snaps to closedTranslation for positive dy and to 0 otherwise.
        if (canScrollBy(directTargetChild, dyUnconsumed)) {
            directTargetChild.setTranslationY(directTargetChild.getTranslationY() - dyUnconsumed);
        } else {
            float trY = dyUnconsumed > 0 ? getClosedTranslation() : 0;
            directTargetChild.setTranslationY(trY);
        }


        float dis = directTargetChild.getTranslationY();
        // Example: translation -300 with height 800 and scrollRange 200 gives ratio -0.5 and alpha
        // 0.75.
        float ratio = dis / (directTargetChild.getHeight() - scrollRange);
        // Assigned directly, so no ScrollStateListener call happens here.
        if (dis == 0) {
            mCurState = 0;
        } else if (dis == getClosedTranslation()) {
            //已经折叠
            //判断已经完全折叠
            mCurState = 1;
        }

        directTargetChild.setAlpha(1.0f - ratio * ratio);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View directTargetChild, View target, int dx, int dy, int[] consumed) {
        float dis = directTargetChild.getTranslationY();
        // Negative dy returns without consuming, so the descendant scrolls first; canScrollBy
        // keeps the translation at or above closedTranslation.
        boolean canBeScroll = dis >= getClosedTranslation() && dy < 0;
        if (canBeScroll) {
            return;
        }

        if (canScrollBy(directTargetChild, dy)) {
            directTargetChild.setTranslationY(directTargetChild.getTranslationY() - dy);
            // Reporting dy as consumed stops the descendant from also scrolling by it; the snap
            // branch reports nothing consumed.
            consumed[1] = dy;
        } else {
            float trY = dy > 0 ? getClosedTranslation() : 0;
            directTargetChild.setTranslationY(trY);
        }

        float ratio = directTargetChild.getTranslationY() / (directTargetChild.getHeight() - scrollRange);
        directTargetChild.setAlpha(1.0f - ratio * ratio);

        if (directTargetChild.getTranslationY() == 0) {
            mCurState = 0;
        } else if (directTargetChild.getTranslationY() == getClosedTranslation()) {
            //已经折叠
            //判断已经完全折叠
            mCurState = 1;
        }
    }


    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View directTargetChild, View target, float velocityX, float velocityY) {
        // Returning true consumes the fling while the view sits between its two ends; at 0 or at
        // closedTranslation the descendant flings.
        float ov = directTargetChild.getTranslationY();
        if (ov == 0) {
            //全部展开
            return false;
        }
        return !isAtOpenPosition(directTargetChild);
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }


    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {
        // Any ACTION_MOVE marks a drag; onStopNestedScroll() clears the flag after calling settle.
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            dragging = true;
        }
        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        super.layoutChild(parent, child, layoutDirection);
        // Weak references keep this behavior from holding the views alive after they leave the
        // layout.
        layoutRef = new WeakReference<>(parent);
        childRef = new WeakReference<>(child);
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View directTargetChild, View target) {

        if (dragging) {
            // settle sees mCurState as the scroll callbacks left it; a nested scroll with no
            // preceding ACTION_MOVE skips settling.
            settle(coordinatorLayout, directTargetChild);
            dragging = false;
        }
        float dis = directTargetChild.getTranslationY();
        // Linear here, unlike the squared curve in the scroll callbacks: translation -300 over 600
        // gives 0.5.
        directTargetChild.setAlpha(dis / (directTargetChild.getHeight() - scrollRange) + 1f);

    }


    public boolean isClosed() {
        return mCurState == 1;
    }

    public void setScrollRange(int scrollRange) {
        this.scrollRange = scrollRange;
    }


    public void setClosedTranslation(int closedTranslation) {
        this.closedTranslation = closedTranslation;
    }

}
