/*
 * Lays out a horizontal RecyclerView like LinearLayoutManager and, after every horizontal scroll
 * and layout pass, scales and fades each item by how far its center is from the middle of the
 * list. The item covering the middle is shown at full size and reported to an optional
 * ScaleListener. Other items shrink linearly, reaching 1 - scaleFactor at a distance of focusRatio
 * times half the width.
 */
package com.elnotra.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

public class HorizontalScaleLayoutManager extends LinearLayoutManager {
    
    private float scaleFactor = 0.4f;    // 缩放因子
    /**
     * Fraction of half the width over which scaling ramps down; beyond that distance items stay at
     * the minimum scale.
     */
    private float focusRatio = 0.4f;
    private boolean alphaEnabled = true;    // 是否需要透明度变化
    private boolean scrollingForward = true;

    public interface ScaleListener{
        void onChildScale(float offset);
    }

    public HorizontalScaleLayoutManager(Context context,int orientation,boolean reverseLayout){
        super(context, orientation, reverseLayout);


    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getOrientation() == HORIZONTAL) {
            scrollingForward = dx > 0;
            int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
            float midpoint = getWidth() / 2.f;
            float d0 = focusRatio * midpoint;
            for (int i = 0; i < getChildCount(); ++i) {
                // Each item view must be a ViewGroup whose first child is the view that gets
                // scaled.
                ViewGroup child = (ViewGroup) getChildAt(i);
                // 对每个子视图的第一个子View进行缩放
                View childview = child.getChildAt(0);
                float childMidpoint =
                        (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.f;
                // Distance is capped at d0, so scale never drops below 1 - scaleFactor. Example: a
                // width of 1000 gives midpoint 500 and d0 200; an item centred at 600 that does
                // not cover the middle gets d = 100 and scale 1 - 0.4 × 0.5 = 0.8.
                float d = Math.min(d0, Math.abs(midpoint - childMidpoint));
                float scale;
                if (getDecoratedLeft(child) <= midpoint && getDecoratedRight(child) > midpoint) {
                    scale = 1f;
                }else {
                    // 离中心越远缩放越小
                    scale = scaleFactor * -1f * d / d0 + 1f;
                }
                childview.setScaleX(scale);
                childview.setScaleY(scale);
                if (alphaEnabled) {
                    childview.setAlpha(scale);
                }

                // Only the item covering the middle reports, passing its distance as a fraction of
                // d0 between 0 and 1; an item centred exactly gives 0.
                if (scale == 1f && scaleListener != null) {
                    scaleListener.onChildScale(d / d0);
                }
            }
            return scrolled;

        } else {
            // Vertical orientation neither scrolls nor scales.
            return 0;
        }
    }

    private ScaleListener scaleListener;

    public void setScaleListener(ScaleListener scaleListener) {
        this.scaleListener = scaleListener;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // A zero scroll applies the scaling to freshly laid-out items without moving them.
        scrollHorizontallyBy(0, recycler, state);
    }

    @Override
    public void scrollToPosition(int position) {

        super.scrollToPosition(position);
    }
}
