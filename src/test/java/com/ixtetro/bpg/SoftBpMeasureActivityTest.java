/*
 * Drives the measuring screen by pushing NV21 frames through the Robolectric shadow of its static
 * camera, advancing the main looper 33 ms after each frame. A brightness wave mixing 1.2 Hz and
 * 0.25 Hz must finish the screen, show about 72 beats, start the result screen with a matching
 * record and store exactly one record for the member. Empty frames kept up past WAIT_MS must show
 * the error layout and release the camera, and retry must hide the error and reopen it.
 */
package com.ixtetro.bpg;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.List;

/** Measuring with the camera, fed preview frames through Robolectric's camera. */
@RunWith(RobolectricTestRunner.class)
public class SoftBpMeasureActivityTest {

    /**
     * 33 ms per frame, about 30 frames a second. It is also the step of simulated time in every
     * loop.
     */
    private static final long FRAME_MS = 33;

    private SoftBpMeasureActivity activity;

    @Before
    public void openScreen() {
        // Camera permission is granted before setup so the screen can open the camera during
        // creation.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        FamilyMember member = BpTestSupport.addMember("妈妈");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SoftBpMeasureActivity.class);
        intent.putExtra("intentMember", JSON.toJSONString(member));
        activity = Robolectric.buildActivity(SoftBpMeasureActivity.class, intent).setup().get();
    }

    private void frame(byte[] data) {
        // The preview callback receives the frame synchronously; camera is the static field the
        // screen nulls when it releases the camera.
        shadowOf(SoftBpMeasureActivity.camera).invokePreviewCallback(data);
        // idleFor advances SystemClock too, so elapsedRealtime read in the test loop moves 33 ms
        // per frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MS));
    }

    @Test
    public void aPulseOf72WithBreathing15ShowsAndStoresThoseRates() {
        // At most 1000 frames, that is 33 s of simulated time. The loop stops as soon as the
        // screen finishes.
        for (int i = 0; i < 1000 && !activity.isFinishing(); i++) {
            double t = SystemClock.elapsedRealtime() / 1000.0;
            // 1.2 Hz × 60 = 72 beats a minute, and 0.25 Hz × 60 = 15 breaths a minute. Brightness
            // stays within 100 ± 6.
            double y = 100 + 3 * Math.cos(2 * Math.PI * 1.2 * t) + 3 * Math.sin(2 * Math.PI * 0.25 * t);
            frame(BpTestSupport.fingerFrame(y));
        }

        assertTrue(activity.isFinishing());
        String shownBeats = ((TextView) activity.findViewById(R.id.txt_soft_bp_measure_rate)).getText().toString();
        // A tolerance of one beat allows for the rate estimate.
        assertEquals(72, Integer.parseInt(shownBeats), 1);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SoftBpResultActivity.class.getName(), result.getComponent().getClassName());
        BpRecord record = JSON.parseObject(result.getStringExtra("softBpResult"), BpRecord.class);
        assertEquals(72, record.getBeats(), 1);
        assertEquals(15, record.getBreath(), 1);
        assertTrue(record.getSpo2() >= 95 && record.getSpo2() <= 100);

        // The member id comes from the result intent, so the store is queried under the id the
        // screen used.
        long memberId = JSON.parseObject(result.getStringExtra("intentMember"), FamilyMember.class).getId();
        // Asks for every time from 0 to Long.MAX_VALUE: one measurement must have stored exactly
        // one record.
        List<BpRecord> stored = BpDataManager.instance().getRecords(memberId, 0, Long.MAX_VALUE);
        assertEquals(1, stored.size());
        assertEquals(record.getBeats(), stored.get(0).getBeats());
    }

    @Test
    public void noFingerFor30SecondsFailsAndRetryOpensTheCameraAgain() {
        // Runs until the camera is released or i × 33 ms exceeds WAIT_MS by a second, so the loop
        // cannot run forever.
        for (int i = 0; SoftBpMeasureActivity.camera != null && i * FRAME_MS <= SoftBpPresenterImpl.WAIT_MS + 1000; i++) {
            frame(BpTestSupport.emptyFrame());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.rlayout_bpg_error).getVisibility());
        // After the timeout the screen must have released and nulled the camera.
        assertEquals(null, SoftBpMeasureActivity.camera);

        activity.findViewById(R.id.btn_retry).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rlayout_bpg_error).getVisibility());
        // Retry must set the static camera again.
        assertTrue(SoftBpMeasureActivity.camera != null);
    }
}
