/*
 * Each test starts logged out, with the last ad flush one day back. openHeadlineTab loads
 * WatchNewsFragment by name and fails with a clear message if it is absent. It then starts the
 * backend, builds the main screen, picks that fragment and runs pending main-looper tasks. digit
 * reads which mipmap each digit ImageView was drawn from. The first test stores eight view_news
 * records and checks the tab titles, the counted-up digits and the explanation dialog. The second
 * test drives animateSandCount directly and checks all four digit positions.
 */
package com.ixtetro.ttqian.main;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.page;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.text.format.DateUtils;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;

/**
 * The headline tab of the main screen: two pages (funny feed, headline news), the user's sand
 * counted up digit by digit from the server, and the sand explanation dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class WatchNewsFragmentTest {

    /**
     * The app keeps its state in one preferences file and a cached user: every test starts logged
     * out with a fresh ring, and the last ad flushing was the day before (on the device clock).
     */
    @Before
    public void loggedOutWithAFreshRing() {
        MineTestSupport.loggedOutWithAFreshRing();
        VariableManager.INSTANCE.setFlushAdsTime(ShadowSystem.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
    }

    private ActivityController<? extends Activity> controller;

    /** The main screen, which opens on its headline tab. */
    private View openHeadlineTab() throws Exception {
        // The lookup by name turns a missing class into an AssertionError with a readable message,
        // not a reflection exception.
        Class<?> type;
        try {
            type = Class.forName("com.ixtetro.ttqian.main.WatchNewsFragment");
        } catch (ClassNotFoundException e) {
            throw new AssertionError("WatchNewsFragment is not in the build", e);
        }
        BackendServer.start();
        controller = Robolectric.buildActivity(MineTestSupport.screen("com.ixtetro.ttqian.main.MainActivity")).setup();
        FragmentActivity activity = (FragmentActivity) controller.get();
        Fragment tab = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                tab = fragment;
            }
        }
        assertNotNull("the main screen shows the headline tab", tab);
        // Runs the main-looper tasks queued during setup before the tab's view is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return tab.getView();
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /**
     * Returns the resource id the digit's drawable was created from, so it can be compared with
     * R.mipmap.numN.
     */
    private static int digit(View view, int id) {
        return shadowOf(((ImageView) view.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void theTabCountsUpTheUsersSandAndExplainsIt() throws Exception {
        User user = MineTestSupport.login("watchnews-openid", "头条页用户");
        // Eight records with ads 30 each give 8 × 30 = 240 sand.
        for (int i = 0; i < 8; i++) {
            page("shtj/ttq/view_news", params(user.getId(), "url", "url", "flag", 1, "ads", 30));
        }
        View view = openHeadlineTab();

        TabLayout tabs = view.findViewById(R.id.sprite_maintab);
        assertEquals(2, tabs.getTabCount());
        assertEquals("看头条", tabs.getTabAt(1).getText().toString());

        idleUntil(() -> view.findViewById(R.id.num_hundred).getVisibility() == View.VISIBLE);
        // The count climbs digit by digit, so the two-second idle lets it reach its end before the
        // digits are read: 240 ends as 2, 4, 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.mipmap.num2, digit(view, R.id.num_hundred));
        assertEquals(R.mipmap.num4, digit(view, R.id.num_ten));
        assertEquals(R.mipmap.num0, digit(view, R.id.num_digit));
        // 240 has three digits, so the thousands image stays hidden.
        assertEquals(View.GONE, view.findViewById(R.id.num_thund).getVisibility());

        view.findViewById(R.id.layout_watch_news_tab).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The dialog title shows the same total as the digits: "+240".
        assertEquals("+240", ((TextView) dialog.findViewById(R.id.titile)).getText().toString());
        dialog.findViewById(R.id.gotit).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theSandCounterEndsOnEveryDigitOfTheCount() throws Exception {
        View view = openHeadlineTab();
        for (Fragment fragment : ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WatchNewsFragment) {
                ((WatchNewsFragment) fragment).animateSandCount(4774);
            }
        }
        // 4774 uses all four positions and repeats 4 and 7 in different places, so each position
        // must end on its own digit, not a neighbour's.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(R.mipmap.num4, digit(view, R.id.num_thund));
        assertEquals(R.mipmap.num7, digit(view, R.id.num_hundred));
        assertEquals(R.mipmap.num7, digit(view, R.id.num_ten));
        assertEquals(R.mipmap.num4, digit(view, R.id.num_digit));
    }
}
