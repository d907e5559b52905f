/*
 * Checks that LocalResourceWebViewClient answers a page's request for a known library from the
 * app's assets. The request is matched on host and path even with a query string present, and the
 * response carries the right MIME type. read drains the returned stream into UTF-8 text so the
 * test can check the asset's content.
 */
package com.ixtetro.webview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;

@RunWith(RobolectricTestRunner.class)
public class LocalResourceWebViewClientTest {

    static String read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        // The loop stops once read returns -1 at end of stream (or 0).
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toString("UTF-8");
    }

    @Test
    public void aLibraryAPageAsksForIsServedFromTheAppsAssets() throws Exception {
        WebView view = new WebView(RuntimeEnvironment.getApplication());
        LocalResourceWebViewClient client = new LocalResourceWebViewClient(null);

        // The query string ?v=3 does not prevent a match, and the script is served as
        // application/x-javascript.
        WebResourceResponse js = client.shouldInterceptRequest(view, "https://www.webshop.example/static/js/jquery.js?v=3");
        assertEquals("application/x-javascript", js.getMimeType());
        // Checking a line from the jQuery file shows that the real asset was served, not an empty
        // response.
        assertTrue(read(js.getData()).contains("window.jQuery = window.$ = jQuery;"));

        WebResourceResponse css = client.shouldInterceptRequest(view, "https://www.webshop.example/static/css/slick-theme.css");
        assertEquals("text/css", css.getMimeType());

        // The same path on another host gives null, which makes WebView fetch the request from the
        // network as usual.
        assertNull(client.shouldInterceptRequest(view, "https://www.example.org/static/js/jquery.js"));
    }
}
