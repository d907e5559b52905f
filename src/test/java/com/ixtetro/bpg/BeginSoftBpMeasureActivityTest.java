/*
 * Drives the measurement start screen under Robolectric. With an account user logged in, the
 * screen shows that name, switches to the member the picker returns, and passes that member to the
 * measuring screen as fastjson text under "intentMember". Once the last measurement lies on an
 * earlier day, the start button goes through a tip dialog and a reward video: an unfilled ad gives
 * a toast and opens nothing, while a watched video opens measuring and later presses that day
 * start it directly. State is shared through the AppStateManager.INSTANCE singleton and the static
 * TTAdNative.preparedRewardVideoAd. Without a login, the member row is hidden and the button leads
 * to the login screen.
 */
package com.ixtetro.bpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Start a measurement for a chosen member; after the first day the reward video gates it, then unlocks the day. */
@RunWith(RobolectricTestRunner.class)
public class BeginSoftBpMeasureActivityTest {

    @Test
    public void measuresThePickedMemberAndLaterOnlyAfterTheRewardVideo() {
        // Logging in comes before the activity is built, because the name shown at setup (checked
        // below) is the account user's.
        BpTestSupport.login("小明");
        FamilyMember mum = BpTestSupport.addMember("妈妈");
        BeginSoftBpMeasureActivity activity = Robolectric.buildActivity(BeginSoftBpMeasureActivity.class).setup().get();
        TextView name = activity.findViewById(R.id.txtview_user_name);
        assertEquals("小明", name.getText().toString());

        activity.findViewById(R.id.change_user_btn).performClick();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyMemberSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The picker's answer is fed back the way the picker produces it: RESULT_OK, with the
        // member serialized by fastjson under "intentMember".
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intentMember", JSON.toJSONString(mum)));
        assertEquals("妈妈", name.getText().toString());

        activity.findViewById(R.id.test_btn).performClick();
        Intent measure = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoftBpMeasureActivity.class.getName(), measure.getComponent().getClassName());
        assertEquals("妈妈", JSON.parseObject(measure.getStringExtra("intentMember"), FamilyMember.class).getName());

        // the device clock shows today's date
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // Sets the last measurement 2 × 24 × 3600 × 1000 = 172,800,000 ms back, so it falls on an
        // earlier day and the start is gated again.
        AppStateManager.INSTANCE.recordMeasureTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        activity.findViewById(R.id.test_btn).performClick();
        Dialog tip = ShadowDialog.getLatestDialog();
        tip.findViewById(R.id.btn_tip_begin_use).performClick();
        // Idling the main looper lets the posted ad-load callbacks run before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast());
        // The failed ad must leave no measuring screen queued.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // a watched video opens measuring, and it stays open for the rest of the day
        TTAdNative.preparedRewardVideoAd = BpTestSupport.watchedRewardVideo();
        activity.findViewById(R.id.test_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_tip_begin_use).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(SoftBpMeasureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second press on the same day clicks no dialog, yet measuring opens: the watched video
        // unlocked the rest of the day.
        activity.findViewById(R.id.test_btn).performClick();
        assertEquals(SoftBpMeasureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void withoutLoginThereIsNoMemberAndStartingOpensTheLogin() {
        // No login is done in this test, so no account user is set when the screen builds.
        BeginSoftBpMeasureActivity activity = Robolectric.buildActivity(BeginSoftBpMeasureActivity.class).setup().get();
        assertEquals(View.GONE, activity.findViewById(R.id.llayout_user).getVisibility());

        activity.findViewById(R.id.test_btn).performClick();
        assertEquals(IxtetroLoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
