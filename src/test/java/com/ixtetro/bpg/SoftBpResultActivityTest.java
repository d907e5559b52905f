/*
 * Opens the result screen with a record and a member passed as fastjson extras. It checks the
 * texts for the readings and levels, that the measure time is recorded, and that no warning
 * appears at 97%. With no video prepared, the ad button only toasts, while sharing still writes
 * the result card to a file and opens the share page. The right button picks a member and starts
 * measuring them, then finishes. Oxygen at 91% opens the warning dialog, and a watched video opens
 * the share page exactly once.
 */
package com.ixtetro.bpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The result shows the readings with their levels; sharing waits for a reward video that does not fill; measuring again picks a member. */
@RunWith(RobolectricTestRunner.class)
public class SoftBpResultActivityTest {

    /**
     * Only beats and oxygen are set; the record and the member go under "softBpResult" and
     * "intentMember", the keys the screen reads.
     */
    private static SoftBpResultActivity open(int beats, int spo2, FamilyMember self) {
        BpRecord record = new BpRecord();
        record.setBeats(beats);
        record.setSpo2(spo2);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoftBpResultActivity.class);
        intent.putExtra("softBpResult", JSON.toJSONString(record));
        intent.putExtra("intentMember", JSON.toJSONString(self));
        return Robolectric.buildActivity(SoftBpResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheReadingsSharesTheResultCardAndMeasuresAPickedMember() {
        FamilyMember mum = BpTestSupport.addMember("妈妈");
        SoftBpResultActivity activity = open(72, 97, mum);
        assertEquals("72", ((TextView) activity.findViewById(R.id.txtview_beats_result)).getText().toString());
        assertEquals("心率正常", ((TextView) activity.findViewById(R.id.txtview_beat_str)).getText().toString());
        assertEquals("97%", ((TextView) activity.findViewById(R.id.txtview_spo2_result)).getText().toString());
        // Opening the result sets the last measure time that the start screens later gate on.
        assertTrue(AppStateManager.INSTANCE.getLastBpMeasureTime() != 0);
        // At 97% oxygen no warning dialog must show.
        assertNull(ShadowDialog.getLatestDialog());

        BpTestSupport.click(activity.findViewById(R.id.btn_ad));
        // With no reward video prepared, the ad button only toasts and starts nothing.
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // sharing: the result card is saved as the picture, and the share page opens after the (unfilled) video
        BpTestSupport.click(activity.findViewById(R.id.btn_share));
        // The share button inside the dialog is clicked; the share page opens even though the
        // video never fills.
        BpTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share));
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoftBpWechatShareActivity.class.getName(), share.getComponent().getClassName());
        // The picture path in the intent must name a file the screen wrote and filled.
        assertTrue(new File(share.getStringExtra("shareBitmapPath")).length() > 0);

        // the right button measures again for a member picked in the list
        BpTestSupport.click(activity.findViewById(R.id.rlayout_right_btn));
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(FamilyMemberSelectActivity.class.getName(), pick.getComponent().getClassName());
        // The new member is added while the picker is open, so the result can carry a stored
        // member with an id.
        FamilyMember dad = BpTestSupport.addMember("爸爸");
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra("intentMember", JSON.toJSONString(dad)));
        Intent measure = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoftBpMeasureActivity.class.getName(), measure.getComponent().getClassName());
        assertEquals("爸爸", JSON.parseObject(measure.getStringExtra("intentMember"), FamilyMember.class).getName());
        // The result screen closes itself once measuring starts.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aBloodOxygenUnder93OpensTheWarning() {
        FamilyMember self = new FamilyMember();
        self.setName("小明");
        self.setPortrait("");
        // 91 is under the 93 threshold named in the test, so a warning is expected at setup.
        SoftBpResultActivity activity = open(80, 91, self);
        assertEquals("血氧过低", ((TextView) activity.findViewById(R.id.txtview_spo2_str)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The warning dialog must have its confirm button.
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
    }

    @Test
    public void aWatchedRewardVideoOpensTheSharePageOnce() {
        // Storage permission is granted here only, before the result card is saved.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SoftBpResultActivity activity = open(72, 97, BpTestSupport.addMember("妈妈"));
        TTAdNative.preparedRewardVideoAd = BpTestSupport.watchedRewardVideo();
        BpTestSupport.click(activity.findViewById(R.id.btn_share));
        BpTestSupport.click(ShadowDialog.getLatestDialog().findViewById(R.id.btn_share));
        // A second on the looper lets the ad callbacks and the card saving finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoftBpWechatShareActivity.class.getName(), share.getComponent().getClassName());
        // The stub fires show, complete, reward and close in a row, yet the share page is started
        // only once.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
