/*
 * A smooth scroller that ignores the box bounds and returns a delta that moves the first
 * argument's position, the view start, to 30 dp.
 */
package com.ixtetro.funny.widget;

import android.content.Context;
import android.support.v7.widget.LinearSmoothScroller;

import com.ixtetro.util2.AppUtil;
import com.ixtetro.ttqian.TtApplication;

class HeaderOffsetCalculator extends LinearSmoothScroller {
    HeaderOffsetCalculator(Context context) {
        super(context);
    }

    @Override
    public int calculateDtToFit(int view, int parentTop, int parentBottom, int viewTop, int viewBottom) {
        return -view + AppUtil.dipToPx(TtApplication.getAppContext(), 30);
    }
}
