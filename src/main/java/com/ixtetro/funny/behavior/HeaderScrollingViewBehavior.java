/*
 * Base for behaviors that place a scrolling view below a header found among its CoordinatorLayout
 * dependencies. onMeasureChild gives a match_parent or wrap_content child the available height
 * minus the header's height plus getScrollRange, so the child can fill the space the header gives
 * up as it scrolls. layoutChild then places the child in a region starting at the header's bottom
 * and moves it up by getChildOffset. Subclasses supply findHeaderView and may override
 * getScrollRange and getRatio.
 */
package com.ixtetro.funny.behavior;

import android.content.Context;
import android.graphics.Rect;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import com.ixtetro.funny.poster.MathUtils;

import java.util.List;

public abstract class HeaderScrollingViewBehavior extends ViewOffsetBehavior<View> {

    private final Rect childRect = new Rect();
    private final Rect resultRect = new Rect();

    private int childOffset = 0;
    private int maxOffset;


    public HeaderScrollingViewBehavior() {
    }

    public HeaderScrollingViewBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private static int resolveGravity(int gravity) {
        // A gravity of 0 means none was set, so the child goes to the start and top.
        return gravity == 0 ? GravityCompat.START | Gravity.TOP : gravity;
    }
    final int getChildOffset(View v) {

        // Passes round(getRatio × maxOffset) to MathUtils.constrain with bounds 0 and maxOffset; a
        // maxOffset of 0 yields 0 directly.
        return maxOffset != 0 ? MathUtils.constrain(Math.round(getRatio(v) * maxOffset), 0, maxOffset) : 0;
    }

    @Override
    public boolean onMeasureChild(CoordinatorLayout parent, View child, int parentWidthMeasureSpec, int widthUsed, int parentHeightMeasureSpec, int heightUsed) {
        final int childLpHeight = child.getLayoutParams().height;
        if (childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT
                || childLpHeight == CoordinatorLayout.LayoutParams.WRAP_CONTENT) {
            // If the child's height is set to match_parent/wrap_content then measure it
            // with the available height

            final List<View> dependencies = parent.getDependencies(child);
            final View header = findHeaderView(dependencies);
            if (header != null) {
                // A header that fits system windows makes the child fit too; returning true skips
                // this measure pass, and the requested layout measures again with the new flag.
                if (ViewCompat.getFitsSystemWindows(header)
                        && !ViewCompat.getFitsSystemWindows(child)) {
                    ViewCompat.setFitsSystemWindows(child, true);

                    if (ViewCompat.getFitsSystemWindows(child)) {
                        // The child now fits system windows, so request a new layout
                        child.requestLayout();
                        return true;
                    }
                }

                // Only after the header is laid out is its height used; otherwise false leaves
                // measuring to CoordinatorLayout.
                if (ViewCompat.isLaidOut(header)) {
                    int availableHeight = View.MeasureSpec.getSize(parentHeightMeasureSpec);
                    if (availableHeight == 0) {
                        // If the measure spec doesn't specify a size, use the current height
                        availableHeight = parent.getHeight();
                    }

                    // Example: 1920 available, a header of 600 and a scroll range of 450 give
                    // 1770.
                    final int height = availableHeight - header.getMeasuredHeight()
                            + getScrollRange(header);
                    // match_parent requests exactly that height; wrap_content takes it as an upper
                    // limit.
                    final int heightMeasureSpec = childLpHeight == CoordinatorLayout.LayoutParams.MATCH_PARENT
                            ? View.MeasureSpec.EXACTLY
                            : View.MeasureSpec.AT_MOST;
                    // Now measure the scrolling view with the correct height
                    parent.onMeasureChild(child, parentWidthMeasureSpec,
                            widthUsed,
                            View.MeasureSpec.makeMeasureSpec(height, heightMeasureSpec),
                            heightUsed);
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    protected void layoutChild(CoordinatorLayout parent, View child, int layoutDirection) {

        final List<View> dependencies = parent.getDependencies(child);
        final View header = findHeaderView(dependencies);
        if (header != null) {
            final CoordinatorLayout.LayoutParams lp = (CoordinatorLayout.LayoutParams) child.getLayoutParams();
            final Rect available = childRect;
            // The region starts at the header's bottom and is a full parent height tall: with
            // parent 1920, header bottom 600 and no padding or margins it spans 600 to 2520.
            available.set(parent.getPaddingLeft() + lp.leftMargin,
                    header.getBottom() + lp.topMargin,
                    parent.getWidth() - parent.getPaddingRight() - lp.rightMargin,
                    parent.getHeight() + header.getBottom()
                            - parent.getPaddingBottom() - lp.bottomMargin);

            final Rect out = resultRect;
            GravityCompat.apply(resolveGravity(lp.gravity), child.getMeasuredWidth(),
                    child.getMeasuredHeight(), available, out, layoutDirection);

            // Upward shift applied to both the top and bottom edges of the child.
            final int overlap = getChildOffset(header);

            child.layout(out.left, out.top - overlap, out.right, out.bottom - overlap);
            // Gap between the child's top before the shift and the header's bottom.
            childOffset = out.top - header.getBottom();
        } else {
            // If we don't have a dependency, let super handle it
            super.layoutChild(parent, child, layoutDirection);
            childOffset = 0;
        }
    }

    float getRatio(View v) {
        // A ratio of 1 makes getChildOffset equal maxOffset.
        return 1f;
    }

    protected abstract View findHeaderView(List<View> dependencies);


    protected int getScrollRange(View v) {
        // With the full header height as range, the measured child height equals the available
        // height.
        return v.getMeasuredHeight();
    }

}
