/*
 * Reaches the mall browser only the way a user does, by logging in and tapping withdraw on the
 * wallet. openFromWalletWithdraw then rebuilds the intent that click started as a controller for
 * the class named in its component. Each test chooses create() or setup() on that controller. The
 * tests check the page, bridge and client the browser starts with, that a load error shows the
 * error layout and retry reloads, that a storage request is made and a denial is answered with a
 * toast, and that an image which cannot be fetched produces the "not saved" toast.
 */
package com.ixtetro.ttqian.webact;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.click;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** The mall browser: opened by the wallet's withdraw button (one of openMallBrowser's callers), its error page and storage requests. */
@RunWith(RobolectricTestRunner.class)
public class MallBrowserActivityTest {

    static final String CASH_PAGE = "https://h5.shop.example/h5/playmoney/coupon/ubi_cash.html";

    /** Wallet → withdraw; the started intent then opens its screen the way Android does (by its component). */
    static ActivityController<? extends Activity> openFromWalletWithdraw() {
        // The wallet class is looked up by name, like every screen in these tests.
        Class<? extends Activity> wallet = MineTestSupport.screen("com.ixtetro.ttqian.userinfo.MyWalletActivity");
        // The login happens before the wallet is set up, so the wallet is built with that session
        // already stored.
        MineTestSupport.login("mall-openid", "商城用户");
        click(Robolectric.buildActivity(wallet).setup().get().findViewById(R.id.withdraw_btn));
        // This is null if the click started nothing, and the next line would then throw a
        // NullPointerException rather than fail an assertion.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The controller is returned before any lifecycle step, so each test decides how far the
        // browser runs.
        return Robolectric.buildActivity(MineTestSupport.screen(intent.getComponent().getClassName()), intent);
    }

    @Test
    public void withdrawOpensTheCashPageWithTheBridgeAndClients() {
        // create() is enough here, so loading the URL and attaching the bridge and client must
        // both happen in onCreate.
        Activity browser = openFromWalletWithdraw().create().get();
        ShadowWebView web = shadowOf((WebView) browser.findViewById(R.id.webview));
        assertEquals(CASH_PAGE, web.getLastLoadedUrl());
        assertEquals("com.ixtetro.ttqian.utils.webview.MallInterface", web.getJavascriptInterface("MallInterface").getClass().getName());
        // This is the client whose asset serving LocalResourceWebViewClientTest checks.
        assertEquals("com.ixtetro.webview.LocalResourceWebViewClient", web.getWebViewClient().getClass().getName());
    }

    @Test
    public void aLoadErrorShowsTheErrorPageWhoseRetryReloads() {
        // setup() runs the whole lifecycle up to resume, so the retry button can take a click.
        Activity browser = openFromWalletWithdraw().setup().get();
        WebView webView = browser.findViewById(R.id.webview);
        // The deprecated four-argument callback is fed the code -2, which is
        // WebViewClient.ERROR_HOST_LOOKUP, to match the DNS failure text.
        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", CASH_PAGE);
        View errorPage = browser.findViewById(R.id.error_layout);
        assertEquals(View.VISIBLE, errorPage.getVisibility());
        // The error layout also changes the title to the app or network error string.
        assertEquals(browser.getString(R.string.string_app_error_or_net_error), ((TextView) browser.findViewById(R.id.txtview_title)).getText().toString());

        click(browser.findViewById(R.id.btn_retry));
        // Retry must hide the error layout again as well as load the page.
        assertEquals(View.GONE, errorPage.getVisibility());
        assertEquals(CASH_PAGE, shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void aQrCodeSaveAsksForStorageAndADenialIsToldToTheUser() {
        Activity browser = openFromWalletWithdraw().setup().get();
        ((MallJsCallback) browser).saveMentorQrCodeImage("https://h5.shop.example/qr.png", 1);
        // The activity itself is the MallJsCallback. Without storage permission, the save asks for
        // it with request code 6, which the next step answers.
        assertEquals(6, shadowOf(browser).getLastRequestedPermission().requestCode);

        // The answer uses the same code, 6, so it reaches the branch that handles the storage
        // request.
        browser.onRequestPermissionsResult(6, new String[]{WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(browser.getString(R.string.string_alert_appfunctionfails), ShadowToast.getTextOfLatestToast());
    }

    /** An image the page asks to save that cannot be fetched (no server, or an error page) is told as not saved. */
    @Test
    public void anImageThatCannotBeFetchedIsToldAsNotSaved() {
        // Storage is granted before the browser is built, so the save goes straight to the
        // download instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(WRITE_EXTERNAL_STORAGE);
        Activity browser = openFromWalletWithdraw().setup().get();
        MallInterface bridge = (MallInterface) shadowOf((WebView) browser.findViewById(R.id.webview)).getJavascriptInterface("MallInterface");
        // The first URL points at port 1 on localhost, where nothing answers. The second reaches
        // the backend server, which answers with an error page.
        for (String url : new String[]{"http://localhost:1/qr.png", BackendServer.start() + "/qr.png"}) {
            // The reset makes idleUntil wait for this URL's toast rather than the toast left by
            // the previous iteration.
            ShadowToast.reset();
            bridge.saveImageToLocal(url);
            // The download finishes asynchronously, so the test waits until a toast appears
            // instead of checking at once.
            idleUntil(() -> ShadowToast.getLatestToast() != null);
            // The URL is the assertion message, so a failure names which of the two cases broke.
            assertEquals(url, "保存图片失败", ShadowToast.getTextOfLatestToast());
        }
    }
}
