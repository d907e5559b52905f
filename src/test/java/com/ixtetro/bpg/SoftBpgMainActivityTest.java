/*
 * Builds the main health screen with a logged-in user and records stored under member ids. It
 * checks that each member sees only their own latest reading, that switching members through the
 * presenter updates the title, the readings and BpDataManager's current member, and that a new
 * test starts measuring for that member. Two days after the last measurement a reward video
 * unlocks new tests for the rest of the day. Deleting through the confirm dialog removes only the
 * shown record, and the next older one is shown.
 */
package com.ixtetro.bpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.view.widget.AdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** History per member, switching member, deleting a record and a new test (a reward video unlocks a day). */
@RunWith(RobolectricTestRunner.class)
public class SoftBpgMainActivityTest {

    /**
     * Reads the text of a TextView found by id on the screen.
     */
    private static String text(SoftBpgMainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsEachMembersOwnHistory() {
        BpTestSupport.login("小明");
        FamilyMember mum = BpTestSupport.addMember("妈妈");
        // Records under id 0 are the account user's own. The times 1000 and 2000 ms set which
        // record is latest.
        BpTestSupport.addRecord(0, 70, 98, 1000);
        BpTestSupport.addRecord(0, 75, 97, 2000);
        BpTestSupport.addRecord(mum.getId(), 88, 96, 1500);

        SoftBpgMainActivity activity = Robolectric.buildActivity(SoftBpgMainActivity.class).setup().get();
        assertEquals("小明", text(activity, R.id.txtview_title));
        // 75 comes from the record at 2000 ms, the latest for the account user; mum's 88 at 1500
        // ms is not shown.
        assertEquals("75", text(activity, R.id.text_beats));
        RecyclerView users = activity.findViewById(R.id.list_user);
        // The user list holds the account user plus mum.
        assertEquals(2, users.getAdapter().getItemCount());

        // The presenter is used directly to switch members without clicking the list.
        activity.presenter.selectMember(mum);
        assertEquals("妈妈", text(activity, R.id.txtview_title));
        assertEquals("88", text(activity, R.id.text_beats));
        assertEquals("96%", text(activity, R.id.text_spo2));
        // The selection is kept in BpDataManager as the current member id.
        assertEquals(mum.getId(), BpDataManager.instance().getCurrentMemberId());

        BpTestSupport.click(activity.findViewById(R.id.new_test_layout));
        android.content.Intent measure = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoftBpMeasureActivity.class.getName(), measure.getComponent().getClassName());
        assertEquals("妈妈", JSON.parseObject(measure.getStringExtra("intentMember"), FamilyMember.class).getName());

        // days later the reward video opens the new test, and it stays open for the rest of that day
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        // The last measurement is moved 172,800,000 ms (two days) back, so the gate applies again.
        AppStateManager.INSTANCE.recordMeasureTime(System.currentTimeMillis() - 2 * 24 * 3600 * 1000L);
        TTAdNative.preparedRewardVideoAd = BpTestSupport.watchedRewardVideo();
        BpTestSupport.click(activity.findViewById(R.id.new_test_layout));
        // The stub video runs to its close at once, so measuring is started within this click.
        BpTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_watch_reward));
        assertEquals(SoftBpMeasureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Only one measuring screen may be queued per watched video.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // A later press on the same day opens measuring without the dialog.
        BpTestSupport.click(activity.findViewById(R.id.new_test_layout));
        assertEquals(SoftBpMeasureActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void deletingRemovesTheShownRecordOnly() {
        BpTestSupport.login("小明");
        BpTestSupport.addRecord(0, 70, 98, 1000);
        BpTestSupport.addRecord(0, 75, 97, 2000);
        SoftBpgMainActivity activity = Robolectric.buildActivity(SoftBpgMainActivity.class).setup().get();

        BpTestSupport.click(activity.findViewById(R.id.delete_layout));
        // Confirms the delete through the positive button of the AdDialog.
        BpTestSupport.click(((AdDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        // Of the two records one remains, and the screen falls back to the older 70-beat reading.
        assertEquals(1, BpDataManager.instance().getRecords(0, 0, Long.MAX_VALUE).size());
        assertEquals("70", text(activity, R.id.text_beats));
    }
}
