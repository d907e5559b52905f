package com.android.permission;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.graphics.Point;
import android.os.Build;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.bean.FloatPosition;

import java.lang.ref.WeakReference;

/**
 * The coupon float button over other apps (an AVCallFloatView in its own overlay window) and the hint strip at the
 * bottom of the screen: dropping the button on the strip creates a desktop shortcut. After the shortcut dialog has
 * been shown once, a drop on the strip first turns the strip into a confirm; a second drop opens the dialog.
 * Every window goes through the application's WindowManager and needs the overlay permission.
 */
public class FloatWindowController {

    private static FloatWindowController instance;

    private AVCallFloatView floatView;
    private TextView hintView;
    private boolean hintShowing = false;
    private boolean confirmShowing = false;
    private WeakReference<Activity> attachedActivity;

    public static synchronized FloatWindowController getInstance() {
        if (instance == null) {
            instance = new FloatWindowController();
        }
        return instance;
    }

    private Context context() {
        return TtApplication.getAppContext();
    }

    private WindowManager windowManager() {
        return (WindowManager) context().getSystemService(Context.WINDOW_SERVICE);
    }

    private int dpToPx(int dp) {
        return (int) (context().getResources().getDisplayMetrics().density * dp + 0.5f);
    }

    private Point displaySize() {
        Point size = new Point();
        windowManager().getDefaultDisplay().getSize(size);
        return size;
    }

    private static int overlayType() {
        return Build.VERSION.SDK_INT >= 26 ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
    }

    /**
     * Whether the app may draw over other apps (always before Android 6).
     */
    public boolean checkPermission(Context context) {
        return Build.VERSION.SDK_INT < 23 || Settings.canDrawOverlays(context);
    }

    /**
     * Adds the float button at its saved position (first time: 56dp left of the right edge, 360dp above the
     * bottom), or shows it again when it is already there.
     */
    public void showFloatWindow(Context context) {
        if (floatView != null) {
            setFloatVisible(true);
            return;
        }
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT, overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.LEFT | Gravity.TOP;
        FloatPosition position = AppStateManager.INSTANCE.getFloatPosition();
        if (position == null) {
            Point size = displaySize();
            params.x = size.x - dpToPx(56);
            params.y = size.y - dpToPx(360);
        } else {
            params.x = position.getX();
            params.y = position.getY();
        }
        floatView = new AVCallFloatView(context.getApplicationContext());
        floatView.setParams(params);
        floatView.setIsShowing(true);
        windowManager().addView(floatView, params);
    }

    /**
     * Removes the float button and the hint strip.
     */
    public void removeFloatWindow() {
        hideHintView();
        if (floatView != null) {
            floatView.setIsShowing(false);
            windowManager().removeView(floatView);
            floatView = null;
        }
    }

    public void setFloatVisible(boolean visible) {
        if (floatView != null) {
            floatView.setVisibility(visible ? View.VISIBLE : View.GONE);
            floatView.setIsShowing(visible);
        }
    }

    /**
     * Brings the float button back after the shortcut dialog, while the float coupon is on; otherwise removes it.
     */
    public void updateFloatButton(boolean show) {
        if (show && AppStateManager.INSTANCE.isFloatCouponEnabled()) {
            setFloatVisible(true);
        } else {
            removeFloatWindow();
        }
    }

    public void setFloatWindowEnabled(boolean enabled) {
        AppStateManager.INSTANCE.setFloatCouponEnabled(enabled);
        if (!enabled) {
            removeFloatWindow();
        }
    }

    /**
     * The panel activity opened from the float button registers itself here.
     */
    public void attachActivity(Activity activity) {
        attachedActivity = new WeakReference<>(activity);
    }

    /**
     * The attached panel activity while it is open, else null.
     */
    public Activity getAttachedActivity() {
        Activity activity = attachedActivity == null ? null : attachedActivity.get();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return null;
        }
        return activity;
    }

    public void showHintView() {
        if (hintShowing) {
            return;
        }
        hintView = new TextView(context());
        hintView.setGravity(Gravity.CENTER);
        hintView.setTextColor(0xFFFFFFFF);
        hintView.setTextSize(15);
        hintView.setBackgroundColor(0xCC000000);
        hintView.setText(R.string.float_help_close_hint);
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,
                dpToPx(80), overlayType(),
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.BOTTOM;
        windowManager().addView(hintView, params);
        hintShowing = true;
    }

    public void hideHintView() {
        confirmShowing = false;
        if (hintShowing) {
            windowManager().removeView(hintView);
            hintView = null;
            hintShowing = false;
        }
    }

    public void setHintText(int resId) {
        if (hintView != null) {
            hintView.setText(resId);
        }
    }

    /**
     * Whether a window at x, y of the given size reaches into the hint strip at the bottom of the screen.
     */
    public boolean isInCreateArea(int x, int y, int width, int height) {
        return y + height > displaySize().y - dpToPx(80);
    }

    public boolean isConfirmShowing() {
        return confirmShowing;
    }

    /**
     * The confirm is the hint strip asking for a second drop; false hides it.
     */
    public void showConfirm(boolean show) {
        if (show) {
            showHintView();
            hintView.setText(R.string.float_help_confirm_short_cut);
            confirmShowing = true;
        } else {
            hideHintView();
        }
    }
}
