/*
 * Checks how WebBrowserWithTitleActivity treats the URL in its intent. A mall host loads in the
 * screen's WebView with MallInterface bound. Any other host, including one that only contains the
 * mall's name, makes the screen finish and start an ACTION_VIEW intent carrying the URL.
 */
package com.ixtetro.ttqian.webact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The titled browser keeps mall hosts inside and sends other hosts to the outside browser. */
@RunWith(RobolectricTestRunner.class)
public class WebBrowserWithTitleActivityTest {

    static final String SCREEN = "com.ixtetro.ttqian.webact.WebBrowserWithTitleActivity";

    /** The intent BrowserLauncher.openWebBrowser starts. */
    static Activity open(String url) {
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), SCREEN).putExtra("intent_param_url", url);
        // Only create() runs, so both the decision to keep the URL and the hand-off happen in
        // onCreate.
        return Robolectric.buildActivity(MineTestSupport.screen(SCREEN), intent).create().get();
    }

    @Test
    public void aMallHostStaysInsideWithTheBridge() {
        String url = "https://h5.izazamall.com/h5/help.html";
        Activity browser = open(url);
        WebView webView = browser.findViewById(R.id.webview);
        // The screen is not finishing, which shows it kept the URL instead of handing it on.
        assertFalse(browser.isFinishing());
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("com.ixtetro.ttqian.utils.webview.MallInterface", shadowOf(webView).getJavascriptInterface("MallInterface").getClass().getName());
    }

    @Test
    public void anotherHostGoesToTheOutsideBrowser() {
        // the second only holds the mall's name inside another site's host
        for (String url : new String[]{"https://www.example.org/page.html", "https://izazamall.example.org/page.html"}) {
            Activity browser = open(url);
            // Finishing in onCreate shows the URL was handed off before the screen ever showed it.
            assertTrue(browser.isFinishing());
            Intent outside = shadowOf(browser).getNextStartedActivity();
            // The hand-off is a generic ACTION_VIEW with the URL as data, with no particular
            // browser chosen.
            assertEquals(Intent.ACTION_VIEW, outside.getAction());
            assertEquals(url, outside.getDataString());
        }
    }
}
