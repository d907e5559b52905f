package com.ixtetro.bpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** J85: the result shows the readings with their levels; sharing waits for a reward video that does not fill. */
@RunWith(RobolectricTestRunner.class)
public class SoftBpResultActivityTest {

    private static SoftBpResultActivity open(int beats, int spo2) {
        BpRecord record = new BpRecord();
        record.setBeats(beats);
        record.setSpo2(spo2);
        FamilyMember self = new FamilyMember();
        self.setName("小明");
        self.setPortrait("");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoftBpResultActivity.class);
        intent.putExtra("softBpResult", JSON.toJSONString(record));
        intent.putExtra("intentMember", JSON.toJSONString(self));
        return Robolectric.buildActivity(SoftBpResultActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheReadingsAndTheShareVideoDoesNotFill() {
        SoftBpResultActivity activity = open(72, 97);
        assertEquals("72", ((TextView) activity.findViewById(R.id.txtview_beats_result)).getText().toString());
        assertEquals("心率正常", ((TextView) activity.findViewById(R.id.txtview_beat_str)).getText().toString());
        assertEquals("97%", ((TextView) activity.findViewById(R.id.txtview_spo2_result)).getText().toString());
        assertTrue(AppStateManager.INSTANCE.getLastBpMeasureTime() != 0);
        assertNull(ShadowDialog.getLatestDialog());

        BpTestSupport.click(activity.findViewById(R.id.btn_ad));
        assertEquals("广告加载失败", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aBloodOxygenUnder93OpensTheWarning() {
        SoftBpResultActivity activity = open(80, 91);
        assertEquals("血氧过低", ((TextView) activity.findViewById(R.id.txtview_spo2_str)).getText().toString());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok) != null);
    }
}
