/*
 * Moves a float button with the finger by rewriting the left and top margins of the params it is
 * given. On release it tells a tap, which becomes performClick, from a drag, whose final margins
 * go to AppStateManager.
 */
package com.ixtetro.view.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.bean.FloatPosition;

/**
 * The coupon float button inside a page (JingDongMainActivity): placed by the margins of its RelativeLayout params,
 * dragged with the finger; a release within touch slop is a click, a drag saves the new place as the float position.
 * setParams must be called before it is touched.
 */
public class CouponFloatView extends FrameLayout {

    private RelativeLayout.LayoutParams mParams;
    private boolean isShowing = false;
    private float downRawX;
    private float downRawY;
    private int downLeft;
    private int downTop;

    public CouponFloatView(Context context) {
        super(context);
        addView(LayoutInflater.from(context).inflate(R.layout.float_btn_layout, this, false));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true while hidden still consumes the gesture, so it reaches no view below.
        if (!isShowing) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves, and coordinates
                // local to it would shift under the finger.
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                downLeft = mParams.leftMargin;
                downTop = mParams.topMargin;
                break;
            case MotionEvent.ACTION_MOVE:
                // Start margin plus total finger travel: down at raw (100, 400) with margins (20,
                // 300) and the finger now at (130, 380) gives margins (50, 280). The params are
                // changed in place and set again so the parent relayouts.
                mParams.leftMargin = downLeft + (int) (event.getRawX() - downRawX);
                mParams.topMargin = downTop + (int) (event.getRawY() - downRawY);
                setLayoutParams(mParams);
                break;
            case MotionEvent.ACTION_UP:
                int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
                // Compares the release point with the down point, so a drag that ends back within
                // touch slop of where it began counts as a click and its place is not saved.
                if (Math.abs(event.getRawX() - downRawX) <= slop && Math.abs(event.getRawY() - downRawY) <= slop) {
                    performClick();
                } else {
                    FloatPosition position = new FloatPosition();
                    position.setX(mParams.leftMargin);
                    position.setY(mParams.topMargin);
                    AppStateManager.INSTANCE.saveFloatPosition(position);
                }
                break;
        }
        return true;
    }

    public void setParams(RelativeLayout.LayoutParams params) {
        this.mParams = params;
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }
}
