/*
 * Tests the app's start under Robolectric: the main screen, loaded by class name, is built against
 * the started BackendServer, and each test begins from fresh preferences and has its screen
 * destroyed afterwards. Tab clicks, a TAB_INDEX extra and sent Event objects are checked by which
 * fragment is shown in frame_container and which tab is selected. Dialogs are found by walking
 * their view trees for a text, which is how the upgrade answer and the first-run notice with its
 * follow-up are checked. Several checks idle the main looper first, because clicks and event
 * deliveries post their work there.
 */
package com.ixtetro.ttqian.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

/**
 * The start: application, main screen with its tabs and pages, the event router, the upgrade
 * check and the start-up notice. The launcher is started by its name, as the manifest names it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * The last screen built by start, kept so close can take it down; null when a test never
     * reached start.
     */
    private ActivityController<? extends Activity> controller;

    @Before
    public void freshState() throws Exception {
        // The app keeps its preferences behind a singleton made with the first application.
        MineTestSupport.freshPreferences();
    }

    @After
    public void close() {
        // Pause, stop and destroy in order take the screen through its full lifecycle, so nothing
        // it registered is left for the next test.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Starts the backend before the screen so its first requests are answered; a null intent
     * builds with the default launch intent, otherwise the given intent and its extras, such as
     * TAB_INDEX, reach the screen on creation.
     */
    private FragmentActivity start(Intent intent) throws Exception {
        BackendServer.start();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.ixtetro.ttqian.main.MainActivity");
        controller = intent == null ? Robolectric.buildActivity(main).setup() : Robolectric.buildActivity(main, intent).setup();
        // Runs the posted start-up work, such as the first fragment transaction, before the caller
        // looks at the pages.
        shadowOf(Looper.getMainLooper()).idle();
        return (FragmentActivity) controller.get();
    }

    /**
     * Tabs hide pages rather than remove them, so a page counts only when it is added, not hidden
     * and placed in frame_container; returns its simple class name, or null when none qualifies.
     */
    private static String shownPage(FragmentActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.isAdded() && !fragment.isHidden() && fragment.getId() == R.id.frame_container) {
                return fragment.getClass().getSimpleName();
            }
        }
        return null;
    }

    /**
     * Idling after the click lets the tab's fragment transaction commit before the caller checks
     * the shown page.
     */
    private static void click(FragmentActivity activity, int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens the same "state_variable" preference file the app writes, in private mode (0), to read
     * app_update_time.
     */
    private static SharedPreferences state() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("state_variable", 0);
    }

    @Test
    public void startShowsTheTabsAndEachTabItsPage() throws Exception {
        FragmentActivity activity = start(null);
        assertSame(RuntimeEnvironment.getApplication(), TtApplication.getInstance());
        assertTrue(activity.findViewById(R.id.bottom_menu).isShown());
        // The bottom menu has seven child views, while six tabs are clicked below.
        assertEquals(7, ((ViewGroup) activity.findViewById(R.id.bottom_menu)).getChildCount());
        assertEquals("WatchNewsFragment", shownPage(activity));
        assertTrue(activity.findViewById(R.id.rlayout_top).isSelected());

        // tabs and pages pair by index; top comes last, so the loop ends back on the start page
        // and also checks that an already-built page can be shown again.
        int[] tabs = {R.id.rlayout_return_money, R.id.rlayout_easy, R.id.rlayout_video, R.id.rlayout_task,
                R.id.rlayout_mine, R.id.rlayout_top};
        String[] pages = {"CommonWebFragment", "OldTaskMainFragment", "StoryVideoListFragment",
                "MissionCenterFragment", "PersonalInfoFragment", "WatchNewsFragment"};
        for (int i = 0; i < tabs.length; i++) {
            click(activity, tabs[i]);
            assertEquals(pages[i], shownPage(activity));
            assertTrue(activity.findViewById(tabs[i]).isSelected());
        }
    }

    @Test
    public void aRecreatedMainScreenKeepsOnePageOfEachTab() throws Exception {
        FragmentActivity activity = start(null);
        click(activity, R.id.rlayout_mine);
        // After recreation the restored fragments have to be reused: with the start page and the
        // mine page built, exactly two pages should sit in frame_container and only one be
        // visible, not a second copy of either.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        activity = (FragmentActivity) controller.get();
        click(activity, R.id.rlayout_mine);
        int pages = 0, shown = 0;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.frame_container) {
                pages++;
                shown += fragment.isHidden() ? 0 : 1;
            }
        }
        assertEquals(2, pages);
        assertEquals(1, shown);
    }

    @Test
    public void eventsAndTabIndexOpenTheirTab() throws Exception {
        // TAB_INDEX is given as the string "1002", and it opens the task page.
        FragmentActivity activity = start(new Intent().putExtra("TAB_INDEX", "1002"));
        assertEquals("MissionCenterFragment", shownPage(activity));

        new Event(1020).send();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PersonalInfoFragment", shownPage(activity));
        assertTrue(activity.findViewById(R.id.rlayout_mine).isSelected());

        // Event 1003 carries 3 as its object; the red dot is checked without an idle, so its
        // effect has to be applied as the event is sent.
        Event unread = new Event(1003);
        unread.setObject(3);
        unread.send();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.red_dot_coupon).getVisibility());
    }

    @Test
    public void upgradeCheckIsAnsweredByTheBackend() throws Exception {
        BackendServer.start();
        // Robolectric's clock starts on the day of the epoch; the last check (never = 0) must be
        // another day for the once-a-day check to run.
        ShadowSystemClock.advanceBy(Duration.ofDays(2));
        start(null);
        // Up to 100 rounds of a 50 ms sleep and an idle, about 5 s of real time, since the
        // backend's answer arrives in wall-clock time, not on the looper's clock.
        for (int i = 0; i < 100 && shownDialogWith("新版本") == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(shownDialogWith("新版本"));
        // A stored app_update_time above 0 shows the check recorded when it ran.
        assertTrue(state().getLong("app_update_time", 0) > 0);
    }

    /**
     * Only dialogs still showing count; returns the first one whose views contain the text, or
     * null.
     */
    private static Dialog shownDialogWith(String text) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing() && hasText(dialog.getWindow().getDecorView(), text)) {
                return dialog;
            }
        }
        return null;
    }

    /**
     * Walks the tree depth first and matches a substring in any TextView, so buttons and other
     * TextView subclasses count too.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (hasText(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void firstRunNoticeLeadsToThePromo() throws Exception {
        start(null);
        Dialog notice = shownDialogWith("用户协议");
        assertNotNull(notice.findViewById(R.id.richTextView));
        assertTrue(notice.isShowing());

        // Confirming must close the notice and open the promo dialog, found as the latest dialog
        // by its btnActionConfirm view.
        notice.findViewById(R.id.txtview_confirm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(notice.isShowing());
        Dialog promo = ShadowDialog.getLatestDialog();
        assertNotNull(promo.findViewById(R.id.btnActionConfirm));
        assertTrue(promo.isShowing());
    }
}
