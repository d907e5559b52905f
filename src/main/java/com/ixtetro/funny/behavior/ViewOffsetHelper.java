/*
 * Keeps a view shifted by chosen top and left offsets from the position it had after layout, and
 * reapplies that shift when layout moves the view. captureOffsets records the view's laid-out
 * position, so it belongs right after layout. Each setter stores its new offset and applies it at
 * once.
 */
package com.ixtetro.funny.behavior;

import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.ViewParent;

public class ViewOffsetHelper {

    private final View mView;

    private int offsetTop;
    private int offsetLeft;
    private int lastTop;
    private int lastLeft;

    public ViewOffsetHelper(View view) {
        mView = view;
    }

    private void applyOffsets() {
        // Moves the view only by the difference from where it is now. For example, with lastTop
        // 100, a current top of 110 and offsetTop 25, the view moves down 15.
        ViewCompat.offsetTopAndBottom(mView, offsetTop - (mView.getTop() - lastTop));
        ViewCompat.offsetLeftAndRight(mView, offsetLeft - (mView.getLeft() - lastLeft));

        // Manually invalidate the view and parent to make sure we get drawn pre-M
        if (Build.VERSION.SDK_INT < 23) {
            tickleInvalidationFlag(mView);
            final ViewParent vp = mView.getParent();
            if (vp instanceof View) {
                tickleInvalidationFlag((View) vp);
            }
        }
    }

    /**
     * Changing the translation and then restoring it marks the view for redraw without moving it.
     */
    private static void tickleInvalidationFlag(View view) {
        final float y = ViewCompat.getTranslationY(view);
        ViewCompat.setTranslationY(view, y + 1);
        ViewCompat.setTranslationY(view, y);
    }

    /**
     * Returns true only when the offset changed and was applied, so repeating a value does no
     * layout work.
     */
    public boolean setTopAndBottomOffset(int offset) {
        if (this.offsetTop != offset) {
            this.offsetTop = offset;
            applyOffsets();
            return true;
        }
        return false;
    }

    public boolean setLeftAndRightOffset(int offset) {
        if (offsetLeft != offset) {
            offsetLeft = offset;
            applyOffsets();
            return true;
        }
        return false;
    }



    public void captureOffsets() {
        lastTop = mView.getTop();
        lastLeft = mView.getLeft();
        applyOffsets();
    }

}
