package com.ixtetro.ttqian.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import com.ixtetro.ttqian.R;
import com.ixtetro.util2.ClipboardHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/**
 * The coupon popups: the coupon panel's search opens the search dialog with its page and bridge, which gets the
 * product title copied from a shop; links open the titled dialog and the coupon detail popup, and the same coupon clicked again closes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class CouponDialogsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void thePanelsSearchOpensTheSearchDialogWhichGetsTheCopiedProductTitle() {
        // A shop share text, a bracketed title followed by a link. The page must receive the whole
        // string unchanged.
        String copied = "【夏季新款T恤】 https://m.tb.cn/h.abc";
        ClipboardHelper.getInstance().copyText(copied);
        FloatCouponStartUpHelpActivity panel = Robolectric.buildActivity(FloatCouponStartUpHelpActivity.class).setup().get();
        panel.findViewById(R.id.tv_searchcoupon).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent search = shadowOf(app).getNextStartedActivity();
        assertEquals(CouponSearchDialogActivity.class.getName(), search.getComponent().getClassName());
        // The panel finishes itself once it has started the search dialog.
        assertTrue(panel.isFinishing());

        CouponSearchDialogActivity dialog = Robolectric.buildActivity(CouponSearchDialogActivity.class, search).setup().get();
        WebView webView = dialog.findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        assertEquals("https://h5.coupon-app.example/h5/flash_crystal/coupon_search_dialog_app.html", web.getLastLoadedUrl());
        // The bridge the page calls is registered as MallInterface, and its class is checked by
        // name.
        assertEquals("com.ixtetro.ttqian.utils.webview.MallInterface", web.getJavascriptInterface("MallInterface").getClass().getName());

        // Progress 100 is what triggers the title hand-over, so the test calls the chrome client
        // itself, as the WebView would at the end of loading.
        web.getWebChromeClient().onProgressChanged(webView, 100);
        // The title is placed in a single-quoted JS string and followed by a call to
        // searchFromApp.
        assertEquals("javascript:productTitleFromApp='" + copied + "';searchFromApp();", web.getLastLoadedUrl());
        // The clipboard is emptied once its text has been handed to the page.
        assertEquals("", ClipboardHelper.getInstance().getClipText());
    }

    @Test
    public void linksOpenTheTitledDialogAndTheCouponDetailAndTheSameCouponClickedAgainClosesIt() {
        Intent titled = new Intent(Intent.ACTION_VIEW, Uri.parse("ttqian://h5.coupon-app.example/h5/flash_crystal/rule.html?from=link"))
                .setClass(app, BottomDialogWithTitleActivity.class);
        BottomDialogWithTitleActivity dialog = Robolectric.buildActivity(BottomDialogWithTitleActivity.class, titled).setup().get();
        assertEquals("http://h5.coupon-app.example/h5/flash_crystal/rule.html?from=link",
                shadowOf((WebView) dialog.findViewById(R.id.web_view)).getLastLoadedUrl());

        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("ttqian://h5.coupon-app.example/h5/flash_crystal/coupon_detail.html?id=7"))
                .setClass(app, FloatCouponDetailActivity.class).putExtra("taobao_coupon", "{\"id\":7}");
        // The detail popup loads its link the same way and exposes the same MallInterface bridge.
        ActivityController<FloatCouponDetailActivity> controller = Robolectric.buildActivity(FloatCouponDetailActivity.class, link).setup();
        ShadowWebView web = shadowOf((WebView) controller.get().findViewById(R.id.mWebView));
        assertEquals("http://h5.coupon-app.example/h5/flash_crystal/coupon_detail.html?id=7", web.getLastLoadedUrl());
        assertEquals("com.ixtetro.ttqian.utils.webview.MallInterface", web.getJavascriptInterface("MallInterface").getClass().getName());

        // A new intent marked fromClick with another coupon (id 8) and its own URL loads that URL
        // as given, https included, and leaves the popup open.
        controller.newIntent(new Intent(link).putExtra("fromClick", true).putExtra("taobao_coupon", "{\"id\":8}")
                .putExtra("intent_param_url", "https://h5.coupon-app.example/h5/flash_crystal/coupon_detail.html?id=8"));
        assertEquals("https://h5.coupon-app.example/h5/flash_crystal/coupon_detail.html?id=8", web.getLastLoadedUrl());
        assertFalse(controller.get().isFinishing());

        // The same coupon, id 8, arriving again with fromClick and no URL closes the popup.
        controller.newIntent(new Intent(link).putExtra("fromClick", true).putExtra("taobao_coupon", "{\"id\":8}"));
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void theTitledDialogWithoutALinkSaysNoUrlInsteadOfCrashing() {
        // An explicit intent with no data, so the dialog has no link to load.
        Intent empty = new Intent(app, BottomDialogWithTitleActivity.class);
        BottomDialogWithTitleActivity dialog = Robolectric.buildActivity(BottomDialogWithTitleActivity.class, empty).setup().get();
        // Only the start of the toast text is matched.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Not fount available url"));
        assertNull(shadowOf((WebView) dialog.findViewById(R.id.web_view)).getLastLoadedUrl());
    }
}
