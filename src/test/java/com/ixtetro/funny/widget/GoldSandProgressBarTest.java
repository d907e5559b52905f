/*
 * Robolectric tests that drive the gold-sand ring against the backend replacement. Each test logs
 * a user in and builds the ring by reflection inside a bare activity. It marks how many ads were
 * watched, starts the ring with onResume, then moves the main looper clock past one fill. The
 * result is read from the dialog that appears, from the ring's own child views, from the
 * VariableManager flags, and from the user's sand as the get_user_sand page reports it.
 */
package com.ixtetro.funny.widget;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.page;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.view.CircleProgressBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The gold-sand ring of the funny screens: it fills, then claims the sand the screen
 * collected (view_news); a big result turns it into the big-sand ball, whose watch-video dialog
 * offers the videos (no fill).
 */
@RunWith(RobolectricTestRunner.class)
public class GoldSandProgressBarTest {

    /**
     * The app keeps its state in one preferences file and a cached user: every test starts logged
     * out with a fresh ring.
     */
    @Before
    public void loggedOutWithAFreshRing() {
        MineTestSupport.loggedOutWithAFreshRing();
    }

    /**
     * Set by showRing and read later by the tests that look up child views, so showRing must run
     * before any bar.findViewById.
     */
    private View bar;

    /** The ring in a screen, after the screen's ads were watched `ads` times; its onResume starts it. */
    private View showRing(int ads) throws Exception {
        // The ring is looked up by name at run time, so this class compiles without it. A missing
        // class then fails the test with a clear message instead of a ClassNotFoundException.
        Class<?> type;
        try {
            type = Class.forName("com.ixtetro.funny.widget.GoldSandProgressBar");
        } catch (ClassNotFoundException e) {
            throw new AssertionError("GoldSandProgressBar is not in the build", e);
        }
        // Started before the ring exists, so any request the ring makes from construction on
        // reaches the backend replacement.
        BackendServer.start();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        bar = (View) type.getConstructor(Context.class).newInstance(activity);
        activity.setContentView(bar);
        // Drains the layout and any work posted while the content view was attached, before the
        // ring is told about ads.
        shadowOf(Looper.getMainLooper()).idle();
        // setHasWatchAd is called once per watched ad, so ads=3 makes three calls. The first test
        // then expects a claim of 3 sand.
        for (int i = 0; i < ads; i++) {
            type.getMethod("setHasWatchAd", boolean.class).invoke(bar, true);
        }
        // onResume is what starts the fill. Without it, fill() would advance the clock over an
        // idle ring.
        type.getMethod("onResume").invoke(bar);
        return bar;
    }

    private static void fill() {
        // Moves the main looper's virtual clock on by 31 seconds and runs every delayed step
        // posted in that span. The tests rely on this span being long enough for the ring to reach
        // full.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    }

    private static int sand(long userId) throws Exception {
        // Asks the backend replacement for the user's mall sand and reads the int under data.sand.
        return page("shtj/mall/get_user_sand", params(userId)).getJSONObject("data").getIntValue("sand");
    }

    @Test
    public void aFullRingClaimsTheCollectedSand() throws Exception {
        User user = MineTestSupport.login("ring-openid", "金沙圈用户");
        showRing(3);
        fill();
        // The claim result arrives asynchronously, so this waits until a dialog is both created
        // and showing before reading it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog gain = ShadowDialog.getLatestDialog();
        assertEquals("3", ((TextView) gain.findViewById(R.id.txt_view_sand)).getText().toString());
        assertEquals(3, sand(user.getId()));
        // After a claim the collected-sand counter is back at 0, so the next turn starts empty.
        assertEquals(0, VariableManager.INSTANCE.getGasForSand());
    }

    @Test
    public void withNothingCollectedTheRingStartsOverWithoutAClaim() throws Exception {
        User user = MineTestSupport.login("ring-empty-openid", "空圈用户");
        showRing(0);
        fill();
        // Three more seconds let the ring restart after reaching full. A progress under 100 shows
        // it was reset rather than left at full, and the sand stays at 0 because nothing was
        // claimed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        int progress = ((CircleProgressBar) bar.findViewById(R.id.progress_bar)).getProgress();
        assertTrue("ring runs again from 0, at " + progress, progress < 100);
        assertEquals(0, sand(user.getId()));
    }

    @Test
    public void aBigResultShowsTheBallAndItsVideoOffer() throws Exception {
        User user = MineTestSupport.login("ring-big-openid", "大球圈用户");
        // Four view_news calls, each with flag 2 and one ad, build up collected sand on the
        // backend before the ring exists. That is enough for the big result.
        for (int i = 0; i < 4; i++) {
            page("shtj/ttq/view_news", params(user.getId(), "url", "url", "flag", 2, "ads", 1));
        }
        showRing(1);
        fill();
        View ball = bar.findViewById(R.id.big_sand_con);
        // The ball appears only once the claim result comes back, so this polls for it.
        idleUntil(() -> ball.getVisibility() == View.VISIBLE);
        assertTrue(VariableManager.INSTANCE.isMustWatchVideo());
        // The ball takes the ring's place: the progress container is hidden while the
        // must-watch-video flag is set.
        assertEquals(View.GONE, bar.findViewById(R.id.progress_container).getVisibility());

        // The click shows the watch-video dialog at once, so it is read without idling.
        ball.performClick();
        Dialog offer = ShadowDialog.getLatestDialog();
        assertTrue(offer.isShowing());
        assertEquals("+20", ((TextView) offer.findViewById(R.id.txt_view_video_sand1)).getText().toString());
        assertEquals("+10", ((TextView) offer.findViewById(R.id.txt_view_video_sand4)).getText().toString());
        View start = offer.findViewById(R.id.btn_start_watch);
        // Starting a video disables the button while it plays. It is enabled again afterwards and
        // the offer stays open for the next video.
        start.performClick();
        assertFalse(start.isEnabled());
        idleUntil(start::isEnabled);
        assertTrue(offer.isShowing());
    }
}
