/*
 * Receives the file path of each new screenshot, once per path, from ScreenShotListenManager.
 */
package com.ixtetro.ttqian.utils;

public interface ScreenShotListener {
    void onScreenshot(String path);
}
