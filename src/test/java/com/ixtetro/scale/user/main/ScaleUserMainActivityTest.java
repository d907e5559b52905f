/*
 * One Robolectric walk through the family member screen: the empty state, adding a member through
 * the edit-profile form, then reopening and deleting it. Each time, the form runs as its own
 * activity, built from the intent the screen started for a result. Because Robolectric does not
 * carry results between activities, the test hands RESULT_OK back with receiveResult. Members and
 * records live in the shared BpDataManager, which the test reads for the new member's id and uses
 * to confirm the deletion also removed the member's record.
 */
package com.ixtetro.scale.user.main;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ixtetro.bpg.SoftBpEditProfileActivity;
import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.AdDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The family members: none yet, add one, delete it with its records. */
@RunWith(RobolectricTestRunner.class)
public class ScaleUserMainActivityTest {

    @Test
    public void addsAMemberAndDeletesItWithItsRecords() {
        ScaleUserMainActivity activity = Robolectric.buildActivity(ScaleUserMainActivity.class).setup().get();
        // the status bar is transparent: the page keeps its title bar below it
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getFitsSystemWindows());
        // With no members, the no-data layout is shown.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlayout_no_data).getVisibility());

        click(activity.findViewById(R.id.btn_add_no));
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        // The form is built from the exact intent the screen sent, so it gets whatever extras the
        // screen put in.
        SoftBpEditProfileActivity form = Robolectric.buildActivity(SoftBpEditProfileActivity.class, add.intent).setup().get();
        ((EditText) form.findViewById(R.id.edittext_member_name)).setText("奶奶");
        form.findViewById(R.id.btn_save).performClick();
        // Saving sets RESULT_OK on the form, and the test then delivers that result to the screen
        // by hand.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        shadowOf(activity).receiveResult(add.intent, Activity.RESULT_OK, null);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlayout_content).getVisibility());
        // The list was empty before, so the first member is the one just added.
        long id = BpDataManager.instance().getFamilyMembers().get(0).getId();
        BpRecord record = new BpRecord();
        record.setBeats(70);
        // A record under the new member, so the deletion below can be checked to remove it too.
        BpDataManager.instance().addRecord(id, record);

        RecyclerView list = activity.findViewById(R.id.recycler_users);
        // Laid out by hand so the RecyclerView binds its first row.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Clicking the row opens the form again for editing, and it comes back filled with the
        // saved name.
        list.getChildAt(0).findViewById(R.id.rlayout_content).performClick();
        ShadowActivity.IntentForResult edit = shadowOf(activity).getNextStartedActivityForResult();
        form = Robolectric.buildActivity(SoftBpEditProfileActivity.class, edit.intent).setup().get();
        assertEquals("奶奶", ((EditText) form.findViewById(R.id.edittext_member_name)).getText().toString());
        form.findViewById(R.id.btn_delete_member).performClick();
        // Deletion asks for confirmation in an AdDialog, and its positive button carries it out.
        click(((AdDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, null);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlayout_no_data).getVisibility());
        // Querying the whole time range, 0 to Long.MAX_VALUE, shows no record left for the deleted
        // id.
        assertEquals(0, BpDataManager.instance().getRecords(id, 0, Long.MAX_VALUE).size());
        activity.onBackPressed();
        // Going back reports RESULT_OK to whoever opened the screen.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }
}
