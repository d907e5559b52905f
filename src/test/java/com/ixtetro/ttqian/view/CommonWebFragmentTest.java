/*
 * Builds the web tab fragment by class name with a "url" argument, attaches it to a plain
 * FragmentActivity, and checks three things: the address loaded, the MallInterface bridge on its
 * WebView, and the picture-source dialog shown for a file upload.
 */
package com.ixtetro.ttqian.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.webkit.WebView;

import com.ixtetro.ttqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The web tab fragment (nothing creates it yet): loads its "url" argument with the bridge; the page can upload a picture. */
@RunWith(RobolectricTestRunner.class)
public class CommonWebFragmentTest {

    @Test
    public void theTabLoadsItsUrlArgumentWithTheBridge() throws Exception {
        Fragment fragment;
        try {
            // Reflection turns a missing class into an assertion failure with a clear message, not
            // an error that stops compiling.
            fragment = (Fragment) Class.forName("com.ixtetro.ttqian.view.CommonWebFragment").newInstance();
        } catch (ClassNotFoundException e) {
            throw new AssertionError("CommonWebFragment is not in the build", e);
        }
        String url = "https://h5.mall.example/h5/playmoney/mall/index.html";
        Bundle args = new Bundle();
        args.putString("url", url);
        fragment.setArguments(args);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).create().start().get();
        // commitNow attaches the fragment at once, so its view and WebView exist on the next line.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        WebView webView = fragment.getView().findViewById(R.id.webView);
        assertEquals(url, shadowOf(webView).getLastLoadedUrl());
        assertEquals("com.ixtetro.ttqian.utils.webview.MallInterface", shadowOf(webView).getJavascriptInterface("MallInterface").getClass().getName());
        // The page's file upload asks where the picture comes from.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, null, null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
    }
}
