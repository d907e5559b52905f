/*
 * Takes every touch from its child while both are enabled and replays the press itself. The down
 * goes to the child and sets it pressed, or, under a parent that delays pressed state, waits as a
 * pending runnable. A release inside the bounds starts a ripple that grows from the touch point to
 * the farthest corner in RIPPLE_DURATION ms, and only an animation that ends uncancelled posts the
 * click. draw paints the hover rectangle and the ripple circle over the child with one black
 * paint, changing only its alpha.
 */
package com.ixtetro.view.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.AdapterView;
import android.widget.FrameLayout;

/**
 * Wraps one child and draws a material ripple over it when touched. The layout takes the
 * touches of its child: a press is passed on at once (or after the tap timeout inside a
 * scrolling parent, see RippleTouchRunnable), and the click is delivered by RippleClickRunnable
 * once the ripple has spread, either to the child or, in an adapter row, to the AdapterView.
 */
public class MaterialRippleLayout extends FrameLayout {

    /**
     * Alphas are out of 255 on black: 50 for the ripple circle and 30 for the hover rectangle.
     */
    private static final int RIPPLE_DURATION = 250;
    private static final int RIPPLE_ALPHA = 50;
    private static final int HOVER_ALPHA = 30;

    /** The wrapped child. */
    View childView;
    /** A press is waiting for the tap timeout (inside a scrolling parent). */
    boolean prepressed;
    /** Show a light overlay while the finger is down. */
    boolean rippleHover = true;
    /** The layout sits in a row of an AdapterView, which then gets the click. */
    boolean rippleInAdapter = false;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float touchX;
    private float touchY;
    private float radius;
    private boolean hovering;
    private ValueAnimator rippleAnimator;
    private RippleTouchRunnable pendingPress;

    public MaterialRippleLayout(Context context) {
        this(context, null);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialRippleLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without this a FrameLayout with no background skips draw, and the overlays would never
        // show.
        setWillNotDraw(false);
        paint.setColor(Color.BLACK);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // Every addView overload ends here, so a second child, whether inflated from XML or added
        // in code, throws.
        if (getChildCount() > 0) {
            throw new IllegalStateException("MaterialRippleLayout can host only one child");
        }
        childView = child;
        super.addView(child, index, params);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Intercepting takes the whole gesture from the child, which then sees only the events
        // onTouchEvent forwards by hand.
        return isEnabled() && childView != null && childView.isEnabled();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || childView == null || !childView.isEnabled()) {
            return super.onTouchEvent(event);
        }
        // Bounds are inclusive: on a 200 x 100 layout a touch at (200, 100) still counts as
        // inside.
        boolean inside = event.getX() >= 0 && event.getY() >= 0 && event.getX() <= getWidth() && event.getY() <= getHeight();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                if (inScrollingContainer()) {
                    prepressed = true;
                    // The event is copied with obtain because the framework recycles the original
                    // after dispatch, and the runnable uses it after the tap timeout.
                    pendingPress = new RippleTouchRunnable(this, MotionEvent.obtain(event));
                    postDelayed(pendingPress, ViewConfiguration.getTapTimeout());
                } else {
                    // Only the down is forwarded here; the up is never passed to the child.
                    childView.onTouchEvent(event);
                    childView.setPressed(true);
                    if (rippleHover) {
                        startHover();
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                // Leaving the bounds drops the press and hover, but the gesture stays with this
                // layout, and a later up outside starts no ripple.
                if (!inside) {
                    cancelPress();
                }
                return true;
            case MotionEvent.ACTION_UP:
                // Read before cancelPress, which clears both flags.
                boolean wasPressed = prepressed || childView.isPressed();
                cancelPress();
                if (inside && wasPressed) {
                    touchX = event.getX();
                    touchY = event.getY();
                    startRipple();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                cancelPress();
                return true;
            default:
                return true;
        }
    }

    private void cancelPress() {
        if (pendingPress != null) {
            removeCallbacks(pendingPress);
            pendingPress = null;
        }
        prepressed = false;
        childView.setPressed(false);
        hovering = false;
        invalidate();
    }

    /**
     * Lays the light hover overlay over the child until the touch ends.
     */
    void startHover() {
        hovering = true;
        invalidate();
    }

    private void startRipple() {
        // A new tap cancels a running ripple, and that ripple's cancel flag keeps it from posting
        // a click.
        if (rippleAnimator != null) {
            rippleAnimator.cancel();
        }
        // Radius reaching the farthest corner: on 200 x 100 with a touch at (50, 30), hypot(150,
        // 70) is about 165.5, so at its end the circle covers the whole layout.
        float maxRadius = (float) Math.hypot(Math.max(touchX, getWidth() - touchX), Math.max(touchY, getHeight() - touchY));
        rippleAnimator = ValueAnimator.ofFloat(0, maxRadius);
        rippleAnimator.setDuration(RIPPLE_DURATION);
        rippleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                radius = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        rippleAnimator.addListener(new AnimatorListenerAdapter() {
            // ValueAnimator.cancel calls onAnimationCancel before onAnimationEnd, so this
            // per-animator flag tells a finished ripple from an interrupted one.
            private boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                radius = 0;
                invalidate();
                if (!canceled) {
                    post(new RippleClickRunnable(MaterialRippleLayout.this));
                }
            }
        });
        rippleAnimator.start();
    }

    /**
     * The nearest AdapterView above this layout, or null when there is none.
     */
    AdapterView findParentAdapterView() {
        ViewParent parent = getParent();
        // Walks up to the root, so an AdapterView several levels above is found, not only a direct
        // parent.
        while (parent != null) {
            if (parent instanceof AdapterView) {
                return (AdapterView) parent;
            }
            parent = parent.getParent();
        }
        return null;
    }

    private boolean inScrollingContainer() {
        ViewParent parent = getParent();
        // The walk stops at the first parent that is not a ViewGroup, the view root. Scrolling
        // containers such as ScrollView and ListView return true from
        // shouldDelayChildPressedState.
        while (parent instanceof ViewGroup) {
            if (((ViewGroup) parent).shouldDelayChildPressedState()) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    @Override
    public void draw(Canvas canvas) {
        // Overlays are drawn after super.draw so they lie over the child.
        super.draw(canvas);
        if (hovering) {
            paint.setAlpha(HOVER_ALPHA);
            canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        }
        if (radius > 0) {
            paint.setAlpha(RIPPLE_ALPHA);
            canvas.drawCircle(touchX, touchY, radius, paint);
        }
    }
}
