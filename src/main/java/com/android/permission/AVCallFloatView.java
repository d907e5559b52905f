/*
 * Turns an overlay button in its own window into a draggable control. Moves change the window
 * position through the shared layout params. A tap toggles the coupon panel and saves the
 * position. Any other release either snaps the window to the left or right edge or, over the
 * create area, asks for confirmation or opens the shortcut dialog. setParams must supply the
 * params the window was added with before any touch, and setIsShowing(true) is needed for the snap
 * to animate. The icon turns highlighted on touch down and reverts after six idle seconds.
 */
package com.android.permission;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.coupon.CouponFloatController;
import com.ixtetro.ttqian.coupon.CouponShortCutCreateDialog;
import com.ixtetro.ttqian.data.bean.FloatPosition;

public class AVCallFloatView extends FrameLayout {

    private ImageView iconImageView;

    /**
     * Screen coordinates at touch down, compared with the current rawX/rawY to tell a tap from a
     * drag.
     */
    private float downRawX;
    private float downRawY;
    private float rawX;
    private float rawY;

    private WindowManager windowManager;
    private WindowManager.LayoutParams mParams;

    private ResetIconRunnable resetIconTask;
    /**
     * Finger offset inside the view, subtracted so the grabbed point stays under the finger while
     * dragging.
     */
    private float localTouchX, localTouchY;
    private boolean isAnimating = false;
    private boolean isShowing = false;
    /**
     * Loaded in the constructor, or newly created if none is stored; updated and saved after a tap
     * or a finished snap.
     */
    FloatPosition positionInfo;

    public AVCallFloatView(Context context) {
        super(context);

        windowManager = null;
        // Stays null until setParams provides the window's layout params.
        mParams = null;

        initView();
        positionInfo = AppStateManager.INSTANCE.getFloatPosition();
        if(positionInfo == null){
            positionInfo = new FloatPosition();
        }
    }

    private void updateWindowPosition() {

        // Example: finger at raw (500, 800) that grabbed the view at local (40, 30) puts the
        // window origin at (460, 770).
        mParams.x = (int) (rawX - localTouchX);
        mParams.y = (int) (rawY - localTouchY);
        windowManager.updateViewLayout(this, mParams);
    }

    private void initView() {

        windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);

        View content = LayoutInflater.from(getContext()).inflate(R.layout.float_btn_layout, null);

        iconImageView = (ImageView) content.findViewById(R.id.img_float_icon);

        addView(content);

        resetIconTask = new ResetIconRunnable();
        // Switches to the idle icon after 6000 ms unless a touch down removes the task first.
        postDelayed(resetIconTask, 6000);
    }

    // Animates the window towards the nearest screen edge
    private void snapToEdge() {

        // Touches are swallowed while this is true; only EdgeSnapRunnable clears it, at its final
        // step or when the view is not showing.
        isAnimating = true;
        Point displaySize = new Point();
        windowManager.getDefaultDisplay().getSize(displaySize);
        int displayW = displaySize.x;
        int displayH = displaySize.y;


        int centerX = mParams.x + getWidth() / 2;
        // dpToPx(0) yields 0, so the window ends flush with the screen edge.
        int edge = dpToPx(0);

        int distanceX = 0;

        int distanceY = 0;


        // The window goes left when its centre is in the left half, otherwise right. Example:
        // displayW 1080, width 100, x 700 gives centre 750, so distanceX = 1080 - 700 - 100 = 280,
        // ending at x 980.
        if (centerX <= getWidth() / 2 + edge || centerX <= displayW / 2) {

            distanceX = edge - mParams.x;
        } else if (centerX > displayW / 2) {

            int space = displayW - getWidth() / 2 - edge;

            distanceX = displayW - mParams.x - getWidth() - edge;
        }

        // Vertical movement happens only when the window pokes past the top or bottom edge;
        // otherwise distanceY stays 0.
        if (mParams.y < edge) {

            distanceY = edge - mParams.y;
        } else if (mParams.y + getHeight() + edge >= displayH) {

            distanceY = displayH - edge - mParams.y - getHeight();
        }

        int maxDistance;
        float lastTime;
        // Duration in ms scales with the larger move: a full width takes 600 ms, a full height 900
        // ms. Example: 280 of 1080 px gives 155 ms. Equal magnitudes use the vertical formula, and
        // no move at all gives 0 ms, so the first run jumps straight to the end.
        if (Math.abs(distanceX) > Math.abs(distanceY)) {

            lastTime = ((float) distanceX / displayW) * 600;

            maxDistance = (int) lastTime;
        } else {

            lastTime = ((float) distanceY / displayH) * 900;

            maxDistance = (int) lastTime;
        }

        post(new EdgeSnapRunnable(Math.abs(maxDistance), distanceX, distanceY, System.currentTimeMillis()));
    }

    public int dpToPx(float dp) {

        // Adds 0.5 before truncating to round; e.g. density 2.75 and 10 dp give 27.5 + 0.5, so 28
        // px.
        return (int) (getContext().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {

        // Consuming events during a snap keeps a new drag from fighting the animation.
        if (isAnimating) {

            return true;
        }

        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN:

                localTouchX = event.getX();
                localTouchY = event.getY();
                downRawX = event.getRawX();
                downRawY = event.getRawY();
                rawX = event.getRawX();
                rawY = event.getRawY();

                // Cancels the pending icon reset; it is rescheduled only when the finger lifts
                // outside the create area.
                removeCallbacks(resetIconTask);
                iconImageView.setImageResource(R.drawable.img_float_hong);
                break;

            case MotionEvent.ACTION_MOVE:

                rawX = event.getRawX();
                rawY = event.getRawY();
                updateWindowPosition();

                // The hint appears once the finger has moved more than 10 raw px on either axis,
                // with text chosen by whether the window's rectangle is in the create area.
                if (Math.abs(downRawX - rawX) > 10 || Math.abs(downRawY - rawY) > 10) {
                    FloatWindowController.getInstance().showHintView();
                    if (FloatWindowController.getInstance().isInCreateArea(mParams.x, mParams.y, getWidth(), getHeight())) {
                        FloatWindowController.getInstance().setHintText(R.string.float_help_create_short_cut);
                    } else {
                        FloatWindowController.getInstance().setHintText(R.string.float_help_close_hint);
                    }
                }
                break;

            case MotionEvent.ACTION_UP:
                // The window's position, not the finger's, decides the create area. If the dialog
                // was shown before and no confirmation is visible, the confirmation appears.
                // Otherwise the dialog activity starts, is marked shown and the float is hidden.
                if (FloatWindowController.getInstance().isInCreateArea(mParams.x, mParams.y, getWidth(), getHeight())) {
                    if (AppStateManager.INSTANCE.isShortcutDialogShown() && !FloatWindowController.getInstance().isConfirmShowing()) {
                        FloatWindowController.getInstance().showConfirm(true);
                    } else {
                        Intent intent = new Intent(getContext(), CouponShortCutCreateDialog.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.putExtra("needCloseFloatBtn", true);
                        getContext().startActivity(intent);
                        AppStateManager.INSTANCE.setShortcutDialogShown(true);
                        FloatWindowController.getInstance().hideHintView();
                        FloatWindowController.getInstance().setFloatVisible(false);
                    }
                } else {
                    // Movement within the system touch slop counts as a tap, which toggles the
                    // panel and saves the position without snapping.
                    if (Math.abs(downRawX - rawX) <= ViewConfiguration.get(getContext()).getScaledTouchSlop() && Math.abs(downRawY - rawY) <= ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
                        if (CouponFloatController.getInstance().isPanelShowing()) {
                            CouponFloatController.getInstance().hidePanel();
                        }else{
                            CouponFloatController.getInstance().showPanel();
                        }
                        positionInfo.setX(mParams.x);
                        positionInfo.setY(mParams.y);
                        AppStateManager.INSTANCE.saveFloatPosition(positionInfo);
                    } else {

                        snapToEdge();
                    }
                    FloatWindowController.getInstance().hideHintView();
                    postDelayed(resetIconTask, 6000);
                }
                break;
        }

        return true;
    }


    /**
     * Moves the window in frames about 16 ms apart; maxDistance holds the duration in
     * milliseconds.
     */
    private class EdgeSnapRunnable implements Runnable {

        private int maxDistance;
        private long startTime;
        private Interpolator interpolator;
        private int distanceX;
        private int distanceY;
        private int startX;
        private int startY;

        public EdgeSnapRunnable(int maxDistance, int distanceX, int distanceY, long startTime) {

            this.maxDistance = maxDistance;
            this.startTime = startTime;
            interpolator = new AccelerateDecelerateInterpolator();
            this.distanceX = distanceX;
            this.distanceY = distanceY;
            // The start is read when snapToEdge builds this runnable, so the offsets are relative
            // to the release position.
            startX = mParams.x;
            startY = mParams.y;
        }

        @Override
        public void run() {

            // Once time is up, the window is set exactly on the target if interpolation stopped
            // short. Example: at 77 of 155 ms the fraction is about 0.5, which the interpolator
            // maps to about 0.495, so moveX is about 138 of 280.
            if (System.currentTimeMillis() >= startTime + maxDistance) {

                if (mParams.x != startX + distanceX || mParams.y != startY + distanceY) {

                    mParams.x = startX + distanceX;
                    mParams.y = startY + distanceY;
                    windowManager.updateViewLayout(AVCallFloatView.this, mParams);
                }
                storeFinalPosition();

            } else {

                float valuePercent = (System.currentTimeMillis() - startTime) / (float) maxDistance;
                int moveX = (int) (distanceX * interpolator.getInterpolation(valuePercent));
                int moveY = (int) (distanceY * interpolator.getInterpolation(valuePercent));
                mParams.x = startX + moveX;
                mParams.y = startY + moveY;

                // When not showing, the loop stops without updating the window or posting again,
                // and the target position is stored as the final one.
                if (!isShowing) {

                    mParams.x = startX + distanceX;
                    mParams.y = startY + distanceY;
                    storeFinalPosition();
                    return;
                }

                windowManager.updateViewLayout(AVCallFloatView.this, mParams);
                postDelayed(this, 16);
            }
        }

        /** Saves the window's position as the float's position and ends the snap. */
        private void storeFinalPosition() {
            positionInfo.setX(mParams.x);
            positionInfo.setY(mParams.y);
            AppStateManager.INSTANCE.saveFloatPosition(positionInfo);
            isAnimating = false;
        }

    }

    /**
     * Scheduled 6 s after construction and after each release outside the create area.
     */
    private class ResetIconRunnable implements Runnable {

        @Override
        public void run() {

            iconImageView.setImageResource(R.drawable.img_float_bai);
        }
    }

    public void setIsShowing(boolean isShowing) {
        this.isShowing = isShowing;
    }

    /**
     * This view changes x and y on this object directly and hands it back to updateViewLayout.
     */
    public void setParams(WindowManager.LayoutParams params) {
        this.mParams = params;
    }
}
