package com.ixtetro.ttqian.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.android.permission.AVCallFloatView;
import com.android.permission.FloatWindowController;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.bean.FloatPosition;
import com.ixtetro.ttqian.main.MainActivity;
import com.ixtetro.util.HomeKeyService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.time.Duration;

/**
 * The coupon float button: the home key (HomeKeyService, started by the main screen) starts FloatCouponService, which puts the button over
 * other apps; a tap opens the coupon panel, a drag snaps it to the edge and keeps the place, a drop on the bottom
 * strip opens the desktop-shortcut dialog (once; later a confirm comes first).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
public class FloatCouponTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ShadowSettings.setCanDrawOverlays(true);
        AppStateManager.INSTANCE.setFloatCouponEnabled(true);
        AppStateManager.INSTANCE.setShortcutDialogShown(false);
    }

    @After
    public void tearDown() {
        FloatWindowController.getInstance().removeFloatWindow();
    }

    private void pressHome() {
        app.sendBroadcast(new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS).putExtra("reason", "homekey"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The home key with the service running, then the service it asks for: returns the float button in its window. */
    private AVCallFloatView floatButton() {
        Robolectric.buildService(HomeKeyService.class).create();
        pressHome();
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(FloatCouponService.class.getName(), started.getComponent().getClassName());
        Robolectric.buildService(FloatCouponService.class, started).create().startCommand(0, 1);
        shadowOf(Looper.getMainLooper()).idle();
        ShadowWindowManagerImpl windows = Shadow.extract(app.getSystemService(Context.WINDOW_SERVICE));
        for (View view : windows.getViews()) {
            if (view instanceof AVCallFloatView) {
                return (AVCallFloatView) view;
            }
        }
        throw new AssertionError("no float button window");
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Grabs the button at (10,10) of itself and lets it go at window position (x, y). */
    private static void drag(View view, int x, int y) {
        touch(view, MotionEvent.ACTION_DOWN, 10, 10);
        touch(view, MotionEvent.ACTION_MOVE, x + 10, y + 10);
        touch(view, MotionEvent.ACTION_UP, x + 10, y + 10);
    }

    private Intent nextStartedActivity() {
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void homeKeyShowsTheFloatButtonAndATapOpensTheCouponPanel() {
        // the main screen starts the home-key watcher
        BackendServer.start();
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(HomeKeyService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AVCallFloatView button = floatButton();
        assertEquals(View.VISIBLE, button.getVisibility());

        touch(button, MotionEvent.ACTION_DOWN, 10, 10);
        touch(button, MotionEvent.ACTION_UP, 10, 10);
        assertEquals(FloatCouponStartUpHelpActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /** Rule: without the overlay permission, or with the float coupon switched off, the home key shows nothing. */
    @Test
    public void noOverlayPermissionOrSwitchedOffShowsNothing() {
        Robolectric.buildService(HomeKeyService.class).create();
        ShadowSettings.setCanDrawOverlays(false);
        pressHome();
        assertNull(shadowOf(app).getNextStartedService());

        ShadowSettings.setCanDrawOverlays(true);
        FloatWindowController.getInstance().setFloatWindowEnabled(false);
        pressHome();
        assertNull(shadowOf(app).getNextStartedService());
    }

    /** Rule: a drag snaps the button to the nearer side edge; the place is saved and the next button starts there. */
    @Test
    public void aDraggedButtonSnapsToTheEdgeAndComesBackThere() throws InterruptedException {
        AVCallFloatView button = floatButton();
        drag(button, 700, 900);
        // the snap animation runs on wall-clock time: step the looper until it has reached the right edge
        WindowManager.LayoutParams window = (WindowManager.LayoutParams) button.getLayoutParams();
        long end = System.currentTimeMillis() + 5000;
        while (window.x != 1080 - button.getWidth() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            Thread.sleep(16);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));

        FloatPosition saved = AppStateManager.INSTANCE.getFloatPosition();
        assertEquals(1080 - button.getWidth(), saved.getX());
        assertEquals(900, saved.getY());

        FloatWindowController.getInstance().removeFloatWindow();
        WindowManager.LayoutParams params = (WindowManager.LayoutParams) floatButton().getLayoutParams();
        assertEquals(saved.getX(), params.x);
        assertEquals(900, params.y);
    }

    /** Rule: a drop on the bottom strip opens the shortcut dialog once; afterwards a confirm comes first. */
    @Test
    public void theShortcutDialogIsShownOnceThenAConfirmComesFirst() {
        AVCallFloatView button = floatButton();
        drag(button, 300, 1800);
        Intent dialog = nextStartedActivity();
        assertEquals(CouponShortCutCreateDialog.class.getName(), dialog.getComponent().getClassName());
        assertTrue(AppStateManager.INSTANCE.isShortcutDialogShown());
        assertEquals(View.GONE, button.getVisibility());

        // closing the dialog brings the button back
        Robolectric.buildActivity(CouponShortCutCreateDialog.class, dialog).setup().destroy();
        assertEquals(View.VISIBLE, button.getVisibility());

        drag(button, 300, 1800);
        assertNull(nextStartedActivity());
        assertTrue(FloatWindowController.getInstance().isConfirmShowing());

        drag(button, 300, 1800);
        assertEquals(CouponShortCutCreateDialog.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertFalse(FloatWindowController.getInstance().isConfirmShowing());
    }

    /** The dialog's create button pins a desktop shortcut that opens the coupon panel. */
    @Test
    public void theShortcutDialogPinsAShortcutToTheCouponPanel() {
        shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(true);
        CouponShortCutCreateDialog dialog = Robolectric.buildActivity(CouponShortCutCreateDialog.class).setup().get();
        dialog.findViewById(R.id.confirm_btn).performClick();
        assertEquals(FloatCouponStartUpHelpActivity.class.getName(),
                app.getSystemService(ShortcutManager.class).getPinnedShortcuts().get(0).getIntent().getComponent().getClassName());
        assertTrue(dialog.isFinishing());
    }
}
