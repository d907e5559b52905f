/*
 * Robolectric tests of the health list screen in its two states. Before any blood-pressure record
 * exists, the first row is an entry with a red dot that opens the begin-measuring screen. After a
 * WeChat login and one saved record with a recorded measure time, the first row is a card showing
 * the user's name. The card's body opens history and its button opens measuring. A last
 * measurement two days old puts a reward-video dialog in front of measuring, and once the video is
 * watched the button opens measuring directly again.
 */
package com.ixtetro.icontrol.health;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ixtetro.bpg.BeginSoftBpMeasureActivity;
import com.ixtetro.bpg.BpTestSupport;
import com.ixtetro.bpg.SoftBpMeasureActivity;
import com.ixtetro.bpg.SoftBpgMainActivity;
import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The health list: the entry before the first measurement, the card after it, the reward video that unlocks a day. */
@RunWith(RobolectricTestRunner.class)
public class HealthMainActivityTest {

    /**
     * Runs pending work, then measures and lays out the list at 480x800 by hand so the adapter
     * binds its rows and getChildAt(0) has a child to return. The second idle runs whatever the
     * layout posted.
     */
    private static RecyclerView list(HealthMainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView list = activity.findViewById(R.id.list_healths);
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        shadowOf(Looper.getMainLooper()).idle();
        return list;
    }

    @Test
    public void beforeTheFirstMeasurementTheEntryLeadsToMeasuring() {
        HealthMainActivity activity = Robolectric.buildActivity(HealthMainActivity.class).setup().get();
        View entry = list(activity).getChildAt(0);
        // The red dot marks the entry while nothing has been measured.
        assertEquals(View.VISIBLE, entry.findViewById(R.id.imgview_red_dot).getVisibility());
        entry.findViewById(R.id.llayout_no_soft_bp).performClick();
        assertEquals(BeginSoftBpMeasureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void afterMeasuringTheCardShowsTheUserAndLeadsToHistoryAndMeasuring() {
        // signed in with WeChat on the login screen
        MineTestSupport.loggedOut();
        // Set before the login click so the WeChat login picks up this identity. The name set here
        // is the one the card must show later.
        System.setProperty("wx.openid", "health-openid");
        System.setProperty("wx.name", "小明");
        IxtetroLoginActivity login = Robolectric.buildActivity(IxtetroLoginActivity.class).setup().get();
        MineTestSupport.click(login.findViewById(R.id.weixin_login_btn));
        MineTestSupport.forgetWechatAccount();
        // Login completes asynchronously, and the login screen finishes itself when done.
        MineTestSupport.idleUntil(login::isFinishing);
        BpRecord record = new BpRecord();
        record.setBeats(72);
        record.setMeasure_time(1000);
        // A record under member 0 with measure time 1000, plus the same time stored as the last
        // measurement, gives the list a result, so it builds the card instead of the entry.
        BpDataManager.instance().addRecord(0, record);
        AppStateManager.INSTANCE.recordMeasureTime(1000);

        HealthMainActivity activity = Robolectric.buildActivity(HealthMainActivity.class).setup().get();
        View card = list(activity).getChildAt(0);
        assertEquals("小明", ((TextView) card.findViewById(R.id.user_name)).getText().toString());
        assertEquals(View.GONE, card.findViewById(R.id.no_result_notice).getVisibility());
        card.findViewById(R.id.rlayout_health_soft_bp_item).performClick();
        assertEquals(SoftBpgMainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        card.findViewById(R.id.measure_btn).performClick();
        assertEquals(SoftBpMeasureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // days later the reward video opens measuring, and it stays open for the rest of that day
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Moves the last measurement 2 days back (2*24*3600*1000 = 172,800,000 ms). That is old
        // enough that the measure button asks for a reward video first; the trailing L makes the
        // final product long.
        AppStateManager.INSTANCE.recordMeasureTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        // The next reward video the ad SDK hands out is one that reports having been watched.
        TTAdNative.preparedRewardVideoAd = BpTestSupport.watchedRewardVideo();
        card.findViewById(R.id.measure_btn).performClick();
        // The dialog's button plays the prepared video, and the idle that follows delivers its
        // completion.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_reward_click).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SoftBpMeasureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second click on the same day goes straight to measuring.
        card.findViewById(R.id.measure_btn).performClick();
        assertEquals(SoftBpMeasureActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
