package com.ixtetro.ttqian.utils.webview;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The ad page in WebBrowserWithTitleForAdWebActivity reports the time of its first touch
 * through window.GetTimeInterface → event 1011 (the screen takes the time and re-arms the report);
 * a zero time is no touch.
 */
@RunWith(RobolectricTestRunner.class)
public class GetTimeInterfaceTest {

    final BridgePage.Events events = new BridgePage.Events();

    @Before
    public void listen() {
        events.register();
    }

    @After
    public void stop() {
        events.unregister();
    }

    @Test
    public void touchTimeOfTheAdPageIsPostedAsEvent1011() {
        BridgePage ad = BridgePage.open("com.ixtetro.ttqian.webact.WebBrowserWithTitleForAdWebActivity",
                "https://ads.example/landing/1.html", "GetTimeInterface");
        ad.callOnBridgeThread("getTouchTime", "0");
        assertEquals(0, events.ids.size());
        ad.callOnBridgeThread("getTouchTime", "1700000000");
        shadowOf(Looper.getMainLooper()).idle();
        ad.callOnBridgeThread("getTouchTime", "1700000005");
        assertEquals(java.util.Arrays.asList(1011, 1011), events.ids);
    }

    /** Rule: without the screen re-arming it, only the first touch is reported. */
    @Test
    public void onlyTheFirstTouchIsReportedUntilReset() {
        GetTimeInterface times = new GetTimeInterface();
        times.getTouchTime("1700000000");
        times.getTouchTime("1700000009");
        assertEquals(1, events.ids.size());
        times.reSetTouchCount();
        times.getTouchTime("1700000012");
        assertEquals(2, events.ids.size());
    }
}
