/*
 * Checks that FullScreenWebBrowserActivity sorts the URL it is given by host: a store page stays
 * and loads in its WebView, and any other page is handed on to another screen. open builds the
 * screen from an explicit intent that carries the URL under "intent_param_url", finding the class
 * by name through MineTestSupport.screen. The first test also calls each host method the page's
 * bridge exposes. The second test checks that each foreign URL makes the screen finish and pass
 * the same URL on as intent data.
 */
package com.ixtetro.ttqian.webact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.utils.webview.MallInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The full-screen browser (declared; nothing opens it): store pages inside with the bridge and the screen as its host, others outside. */
@RunWith(RobolectricTestRunner.class)
public class FullScreenWebBrowserActivityTest {

    static final String SCREEN = "com.ixtetro.ttqian.webact.FullScreenWebBrowserActivity";

    /**
     * Only create() runs, not start or resume, so every assertion sees what onCreate alone has
     * done with the URL.
     */
    static Activity open(String url) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SCREEN).putExtra("intent_param_url", url);
        return Robolectric.buildActivity(MineTestSupport.screen(SCREEN), intent).create().get();
    }

    @Test
    public void aStorePageOpensInsideWithTheBridge() {
        String url = "https://h5.examplestore.com/h5/coolplay/index.html";
        WebView webView = open(url).findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        // The bridge is compared by class name, so this passes only for exactly the jsbridge class
        // and fails for a subclass.
        assertEquals("com.ixtetro.ttqian.mall.jsbridge.MallJsInterface", shadowOf(webView).getJavascriptInterface("MallInterface").getClass().getName());

        // the page's calls that go to the host screen
        MallInterface bridge = (MallInterface) shadowOf(webView).getJavascriptInterface("MallInterface");
        // Nothing here asserts an effect: these calls pass as long as each reaches the host screen
        // and returns without throwing.
        bridge.verifyUser();
        bridge.downloadApp(1L, "https://h5.examplestore.com/apps/game.apk", "com.example.game");
        bridge.saveMentorQrCodeImage("https://h5.examplestore.com/qr.png", 1);
        bridge.tabChange(1);
    }

    @Test
    public void anyOtherPageGoesOutside() {
        // the second only holds the store's name inside another site's host
        for (String url : new String[]{"https://www.example.org/coolplay.html", "https://examplestore.example.org/coolplay.html"}) {
            Activity browser = open(url);
            // isFinishing being true shows that onCreate gave the URL away instead of loading it.
            assertTrue(browser.isFinishing());
            // getNextStartedActivity is read from this activity's shadow, so each iteration checks
            // the intent started by that iteration's own screen.
            assertEquals(url, shadowOf(browser).getNextStartedActivity().getDataString());
        }
    }
}
