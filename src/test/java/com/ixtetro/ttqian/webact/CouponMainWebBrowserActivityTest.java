/*
 * Builds the coupon home screen, then checks the page address and title it loads and the
 * MallInterface bridge on its WebView. It also checks that a login prompt dialog shows once the
 * page reports it has fully loaded.
 */
package com.ixtetro.ttqian.webact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.view.LoginDialog;
import com.ixtetro.util2.SharedPrefsManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The order-to-earn coupon home: its page with the bridge, and the WeChat login prompt once the page has loaded. */
@RunWith(RobolectricTestRunner.class)
public class CouponMainWebBrowserActivityTest {

    @Test
    public void couponHomeLoadsItsPageAndAsksForAWeChatLogin() {
        // Stores a login count of 1 in the state preferences before the screen is built. This is
        // the state in which the test expects the prompt.
        SharedPrefsManager.getInstance().getStateVariablePrefs().edit().putInt(VariableManager.VAR_KEY_WX_LOGIN_COUNT, 1).apply();
        Activity home = Robolectric.buildActivity(MineTestSupport.screen("com.ixtetro.ttqian.webact.CouponMainWebBrowserActivity")).create().start().get();
        WebView webView = home.findViewById(R.id.webview_browser);
        ShadowWebView web = shadowOf(webView);
        // showTab=0 in the query string selects the tab the page opens on.
        assertEquals("https://h5.mall.example/h5/playmoney/coupon/index.html?showTab=0", web.getLastLoadedUrl());
        assertEquals("下单赚", ((TextView) home.findViewById(R.id.txtview_title)).getText().toString());
        assertEquals("com.ixtetro.ttqian.utils.webview.MallInterface", web.getJavascriptInterface("MallInterface").getClass().getName());

        // A progress of 100 makes the page count as loaded, and the prompt is expected right after
        // that.
        web.getWebChromeClient().onProgressChanged(webView, 100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        assertTrue(dialog.isShowing());
    }
}
