/*
 * Positions a content view under a header view recognised by a fixed view id, and keeps the
 * content's vertical translation equal to the header's. CoordinatorLayout calls layoutDependsOn to
 * bind the child to that header. It then calls onDependentViewChanged on each header change, which
 * copies the translation and tells any HeaderChangeListener. The superclass measures and places
 * the child through findHeaderView and getScrollRange, where the range is the header height minus
 * headerOffset.
 */
package com.ixtetro.funny.behavior;

import android.content.Context;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.List;

public class ContentBehavior extends HeaderScrollingViewBehavior {

    private Context mContext;
    private int headerOffset = 0;
    HeaderChangeListener listener;

    public ContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;

        loadHeaderOffset();
    }

    private void loadHeaderOffset() {
        // Pixel offset read from a dimension resource; setHeaderOffset can replace it later.
        headerOffset = mContext.getResources().getDimensionPixelOffset(2131099807);
    }

    private int getHeaderOffset() {
        return headerOffset;
    }

    private boolean isHeaderView(View v) {
        // Null gives false, so findHeaderView can pass list entries without a check.
        return v != null && v.getId() == 2131231149;
    }

    private boolean syncHeaderTranslation(CoordinatorLayout parent,
                                          View child, View header) {
        // A nonzero header translation is copied, and so is 0 while the child is still moved; only
        // then is the listener told. Header and child both at 0 return false.
        if (header.getTranslationY() != 0 || child.getTranslationY() != 0) {
            // The cast truncates toward zero, so a header at -12.7 puts the child at -12.
            int trX = (int) header.getTranslationY();
            child.setTranslationY(trX);
            if (listener != null) {
                listener.onHeaderChanged(parent, child, header);
            }
            return true;
        }
        return false;
    }

    public void setListener(HeaderChangeListener l) {
        listener = l;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        return isHeaderView(dependency);
    }


    /**
     * Coordinates of the latest ACTION_DOWN, as the event reports them.
     */
    private float lastTouchX;
    private float lastTouchY;

    @Override
    public boolean onTouchEvent(CoordinatorLayout parent, View child, MotionEvent ev) {

        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            lastTouchX = ev.getX();
            lastTouchY = ev.getY();
        }


        return super.onTouchEvent(parent, child, ev);
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // The result tells CoordinatorLayout whether the child's position changed.
        return syncHeaderTranslation(parent, child, dependency);
    }


    @Override
    protected View findHeaderView(List<View> views) {
        for (int i = 0, z = views.size(); i < z; i++) {
            final View v = views.get(i);
            if (isHeaderView(v)) {
                return v;
            }
        }

        return null;
    }

    public void setHeaderOffset(int headerOffset) {
        this.headerOffset = headerOffset;
    }

    @Override
    protected int getScrollRange(View v) {

        if (isHeaderView(v)) {
            // Example: a header 600 px tall with headerOffset 150 gives 450; an offset larger than
            // the height clamps to 0.
            return Math.max(0, v.getMeasuredHeight() - getHeaderOffset());
        } else {
            return super.getScrollRange(v);
        }
    }
}
