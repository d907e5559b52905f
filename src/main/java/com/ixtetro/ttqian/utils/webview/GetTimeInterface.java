/*
 * Receives touch times from page JavaScript and posts the first non-zero one as event 1011,
 * ignoring later ones until the count is reset.
 */
package com.ixtetro.ttqian.utils.webview;

import android.webkit.JavascriptInterface;

import com.ixtetro.ttqian.data.bean.Event;

public class GetTimeInterface {

    public int touchCount = 0;

    @JavascriptInterface
    public void getTouchTime(String time) {

        // Only the first non-zero touch time after a reset is reported
        if (!time.equals("0")) {
            if (touchCount == 0) {
                Event event = new Event(1011);
                event.setObject(time);
                event.send();
                touchCount = 1;
            }
        }
    }

    /**
     * Call this before the next session so the next non-zero time is reported again.
     */
    public void reSetTouchCount() {
        touchCount = 0;
    }
}
