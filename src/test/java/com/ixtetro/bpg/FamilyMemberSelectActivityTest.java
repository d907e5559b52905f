/*
 * Builds the member picker with a logged-in user and one saved member. It checks that the page
 * fits the system windows, that the account user heads the list, that the add button starts the
 * member form for a result with request code 235, and that tapping a member's row finishes with
 * RESULT_OK and that member as fastjson text under "intentMember".
 */
package com.ixtetro.bpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** Pick a family member (the account user first); adding opens the member form. */
@RunWith(RobolectricTestRunner.class)
public class FamilyMemberSelectActivityTest {

    @Test
    public void picksAMemberAndAddsOne() {
        BpTestSupport.login("小明");
        BpTestSupport.addMember("妈妈");
        FamilyMemberSelectActivity activity = Robolectric.buildActivity(FamilyMemberSelectActivity.class).setup().get();
        // the status bar is transparent: the page keeps its title bar below it
        assertTrue(((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0).getFitsSystemWindows());
        RecyclerView list = activity.findViewById(R.id.recycler_users);
        // The list is measured and laid out by hand in a 480×800 box so the RecyclerView creates
        // its rows before they are counted.
        list.measure(0, 0);
        list.layout(0, 0, 480, 800);
        // Two rows: the account user first, then the one added member.
        assertEquals(2, list.getChildCount());
        assertEquals("小明", ((TextView) list.getChildAt(0).findViewById(R.id.textview_member_name)).getText().toString());

        BpTestSupport.click(activity.findViewById(R.id.btn_add));
        ShadowActivity.IntentForResult add = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(SoftBpEditProfileActivity.class.getName(), add.intent.getComponent().getClassName());
        // 235 is the request code the picker uses for the form; a result under another code would
        // not be matched.
        assertEquals(235, add.requestCode);

        // Row 1 is the added member. Clicking its content area ends the picker with her as the
        // result.
        list.getChildAt(1).findViewById(R.id.rlayout_content).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        FamilyMember picked = JSON.parseObject(shadowOf(activity).getResultIntent().getStringExtra("intentMember"), FamilyMember.class);
        assertEquals("妈妈", picked.getName());
    }
}
