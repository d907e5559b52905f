/*
 * Tests the mission-center tab inside MainActivity: its watch-video dialog and the subsidy dialog
 * the page asks for. start() launches the main screen with the backend running and idles the
 * looper, then taskTab finds the fragment by type among those the fragment manager holds. The
 * video test sends event 1021 to show the dialog, reports completion through
 * MissionRewardVideoListener, and checks both the local newcomer progress and the server's video
 * count. The subsidy test opens the dialog first as a guest, who is sent to log in, then again
 * after logging in, when "more" switches to the task list.
 */
package com.ixtetro.ttqian.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.main.MainActivity;
import com.ixtetro.ttqian.subsidy.SubsidyTaskDialog;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mission-center tab of the main screen: its watch-video groups (event 1021, as the Mine
 * tab and the page send it) and the subsidy steps its page asks for (showSubsidyInfo → 9003).
 */
@RunWith(RobolectricTestRunner.class)
public class MissionCenterFragmentTest {

    /**
     * Scans the fragments by type rather than by tag or position; if the tab was never added, the
     * test fails with "no task tab".
     */
    private static MissionCenterFragment taskTab(MainActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof MissionCenterFragment) {
                return (MissionCenterFragment) fragment;
            }
        }
        throw new AssertionError("no task tab");
    }

    private static MainActivity start() {
        BackendServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Idles so fragment transactions and posted startup work finish before a test looks for
        // the tab.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void watchVideoPlaysAndTheCompletedVideoIsCountedInTheGroup() throws Exception {
        MainActivity activity = start();
        // The nanoTime suffix gives a new openid on each run, so the server creates a fresh
        // account whose video count starts at zero.
        User user = MineTestSupport.login("wx-mission-" + System.nanoTime(), "任务中心");
        // a newcomer's video task of 8, as the newcomer status stores it
        VariableManager.INSTANCE.setNewcomerTaskViewVideoTotal(8);

        new Event(1021).send();
        MissionCenterFragment tab = taskTab(activity);
        assertTrue(tab.videoTaskDialog.isShowing());
        // The action button asks for a rewarded video; the idle lets the request run, after which
        // videoRequested is set.
        tab.videoTaskDialog.findViewById(R.id.actionButton).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(tab.videoRequested);

        // the SDK reports the video watched to the end
        new MissionRewardVideoListener(tab, tab.rewardVideoWorker).onVideoComplete();
        // Completion is reported to the server, and the looper is idled until the local newcomer
        // progress reaches 1 of the 8 set above.
        MineTestSupport.idleUntil(() -> VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess() == 1);
        // The completion clears the request flag but keeps the dialog open for the next video.
        assertFalse(tab.videoRequested);
        assertTrue(tab.videoTaskDialog.isShowing());
        // Asks the backend the way the H5 page does; its videos count for this user must match the
        // one completed video.
        assertEquals(1, MineTestSupport.page("shtj/ttq/get_tasks", MineTestSupport.params(user.getId())).getJSONObject("data").getIntValue("videos"));

        // the newcomer tasks done but nothing withdrawn yet: the next video is the group's second step
        VariableManager.INSTANCE.setNewcomerTaskDone(true);
        // The same action button is kept so its label can be read after the second video.
        TextView action = tab.videoTaskDialog.findViewById(R.id.actionButton);
        action.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        new MissionRewardVideoListener(tab, tab.rewardVideoWorker).onVideoComplete();
        MineTestSupport.idleUntil(() -> tab.videoTaskDialog.isShowing());
        assertEquals(2, VariableManager.INSTANCE.getVarWatchVideoNotWithdraw());
        // The label shows the group's progress as the app formats it after the second video, while
        // the not-withdrawn counter holds 2.
        assertEquals("继续看视频(4/2)", action.getText().toString());
    }

    @Test
    public void thePageShowsTheSubsidyStepsAndAGuestIsSentToLogIn() {
        MainActivity activity = start();
        // Logged out, so the tab treats the page's calls as coming from a guest.
        VariableManager.INSTANCE.logout();
        new Event(1017).send();
        MissionCenterFragment tab = taskTab(activity);

        // showSubsidyInfo is the call the page makes through mallInterface; it returns true and
        // shows a SubsidyTaskDialog.
        assertTrue(tab.mallInterface.showSubsidyInfo());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SubsidyTaskDialog);
        assertTrue(dialog.isShowing());
        // no subsidy data yet: the start panel, not the task list
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.rlayout_start).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.task_content).getVisibility());

        // As a guest, "more" starts the login screen for a result, with request code 102 and
        // where_flag_frome 10002.
        MineTestSupport.click(dialog.findViewById(R.id.btn_more));
        ShadowActivity.IntentForResult login = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(102, login.requestCode);
        assertEquals(10002, login.intent.getIntExtra("where_flag_frome", 0));

        MineTestSupport.click(dialog.findViewById(R.id.img_close));
        // Dismissal can be posted, so the looper is idled until the dialog is gone.
        MineTestSupport.idleUntil(() -> !dialog.isShowing());

        // logged in, "more" leaves the start panel for the task list
        MineTestSupport.login("wx-subsidy-" + System.nanoTime(), "补贴");
        assertTrue(tab.mallInterface.showSubsidyInfo());
        // The earlier dialog reference is checked, so the tab shows the same dialog instance again
        // rather than a new one.
        assertTrue(dialog.isShowing());
        MineTestSupport.click(dialog.findViewById(R.id.btn_more));
        // Logged in, "more" swaps the panels in place instead of starting the login screen.
        assertEquals(View.GONE, dialog.findViewById(R.id.rlayout_start).getVisibility());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.task_content).getVisibility());
    }
}
