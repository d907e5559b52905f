/*
 * Tests JingDongMainActivity under Robolectric against the started BackendServer. Each test opens
 * the screen with an "intent_param_url" extra, either directly through open or through a bridge
 * page's gotoAppPage call. The shadow web view runs no page, so the tests call onPageFinished
 * themselves and hand the evaluated script's callback the item JSON the page would return. The
 * CouponFloatView found in main_container then decides which activity a click starts. Stored
 * state, namely the agreement flag and the button's place, carries from one screen to the next
 * within a test.
 */
package com.ixtetro.ttqian.coupon;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.utils.webview.BridgePage;
import com.ixtetro.view.widget.CouponFloatView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/**
 * The JD page (declared screen, opened with its url): on an item page the coupon float button shows; the item is
 * read from the loaded page and its coupon looked up; without a coupon the button opens the coupon search for the item.
 */
@RunWith(RobolectricTestRunner.class)
public class JingDongMainActivityTest {

    /**
     * Starts the backend before the screen so its requests have an answer; setup takes the
     * activity through create, start and resume, so the float button and the first load are in
     * place when it returns.
     */
    private static ActivityController<JingDongMainActivity> open(String url) {
        BackendServer.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JingDongMainActivity.class).putExtra("intent_param_url", url);
        return Robolectric.buildActivity(JingDongMainActivity.class, intent).setup();
    }

    /**
     * Looks only at the direct children of main_container and returns null when none is a
     * CouponFloatView, which is how the non-item test checks that the button is absent.
     */
    private static CouponFloatView floatView(JingDongMainActivity page) {
        ViewGroup container = page.findViewById(R.id.main_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof CouponFloatView) {
                return (CouponFloatView) container.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void anItemPageWithoutCouponOpensTheCouponSearchForTheItem() {
        String item = "https://item.m.jd.com/product/100012.html";
        JingDongMainActivity page = open(item).get();
        CouponFloatView button = floatView(page);
        assertNotNull(button);

        WebView webView = page.findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        assertEquals(item, web.getLastLoadedUrl());
        // Nothing fires page events here, so the test calls onPageFinished by hand; the screen
        // must answer by evaluating a script containing getItemInfo(), whose callback is then fed
        // the item JSON directly.
        web.getWebViewClient().onPageFinished(webView, item);
        assertTrue(web.getLastEvaluatedJavascript().contains("getItemInfo()"));
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("{\"skuId\":\"100012\",\"skuName\":\"京东手机\"}");
        // Runs the work posted to the main looper so the outcome of the coupon lookup is applied
        // before the click; for this item it finds no coupon.
        shadowOf(Looper.getMainLooper()).idle();

        button.performClick();
        Intent search = shadowOf(page).getNextStartedActivity();
        assertEquals(CouponSearchDialogActivity.class.getName(), search.getComponent().getClassName());
        // The search gets the item's name (skuName) as its query, not the skuId, together with
        // searchType 1.
        assertEquals("京东手机", search.getStringExtra("couponStr"));
        assertEquals(1, search.getIntExtra("searchType", 0));
    }

    /** A page opens the JD item (gotoAppPage, its url as a JSON value); the item's coupon found, the float button opens the coupon detail. */
    @Test
    public void anItemWithACouponOpensTheCouponDetailFromAPage() {
        // Opens the mall screen on a coupon page with the bridge named "MallInterface"; call then
        // invokes gotoAppPage as the page script would, with the class name and a JSON object of
        // extras.
        BridgePage page = BridgePage.open("com.ixtetro.ttqian.webact.MallBrowserActivity", "https://h5.mall.example/h5/playmoney/coupon/index.html", "MallInterface");
        String item = "https://item.m.jd.com/product/100014.html";
        page.call("gotoAppPage", JingDongMainActivity.class.getName(), "{\"intent_param_url\":\"" + item + "\"}");
        Intent opened = shadowOf(page.activity).getNextStartedActivity();
        // The intent the bridge started is used to build the JD screen, so the url must come
        // through the JSON-to-extras step intact.
        JingDongMainActivity jd = Robolectric.buildActivity(JingDongMainActivity.class, opened).setup().get();

        WebView webView = jd.findViewById(R.id.web_view);
        ShadowWebView web = shadowOf(webView);
        assertEquals(item, web.getLastLoadedUrl());
        web.getWebViewClient().onPageFinished(webView, item);
        web.getLastEvaluatedJavascriptCallback().onReceiveValue("{\"skuId\":\"100014\",\"skuName\":\"京东蓝牙耳机\"}");
        // idleUntil keeps running the looper until couponItem is set, since a single idle may come
        // before the lookup's answer.
        MineTestSupport.idleUntil(() -> jd.couponItem != null);

        floatView(jd).performClick();
        Intent detail = shadowOf(jd).getNextStartedActivity();
        assertEquals(JdCouponDetailDialogActivity.class.getName(), detail.getComponent().getClassName());
        // The detail receives the coupon as a JSON string; its skuId has to match the item read
        // from the page, 100014.
        assertEquals(100014, JSON.parseObject(detail.getStringExtra("jd_coupon")).getLongValue("skuId"));
    }

    /** Rule: a page that is no item page shows the JD agreement, only the first time; it has no float button. */
    @Test
    public void aNonItemPageShowsTheAgreementOnce() {
        // Clears the once flag so this first open counts as the first time the agreement is due.
        AppStateManager.INSTANCE.setAgreementShown(false);
        JingDongMainActivity page = open("https://m.jd.com/").get();
        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement.isShowing());
        assertNull(floatView(page));
        agreement.findViewById(R.id.btn_agreed).performClick();
        assertFalse(agreement.isShowing());

        // Clearing the recorded dialogs means getLatestDialog stays null unless the second open
        // shows a new dialog.
        ShadowDialog.reset();
        open("https://m.jd.com/");
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Rule: a dragged float button keeps its place; the next page puts it there. */
    @Test
    public void aDraggedFloatButtonKeepsItsPlace() {
        String item = "https://item.m.jd.com/product/100013.html";
        ActivityController<JingDongMainActivity> first = open(item);
        View button = floatView(first.get());
        // The margins the button got on opening are the base; the check at the end is relative to
        // them, not to a fixed place.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        int left = params.leftMargin;
        int top = params.topMargin;
        long now = SystemClock.uptimeMillis();
        // Down at (100,100) and up at (60,40): a shift of -40 in x and -60 in y.
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 60, 40, 0));
        button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 60, 40, 0));
        // The first screen is closed fully before the second opens, so the second can only use a
        // place that was stored.
        first.pause().stop().destroy();

        ViewGroup.MarginLayoutParams next = (ViewGroup.MarginLayoutParams) floatView(open(item).get()).getLayoutParams();
        // With a start margin of, for example, left 500 and top 800, the next screen must place
        // the button at left 460 and top 740.
        assertEquals(left - 40, next.leftMargin);
        assertEquals(top - 60, next.topMargin);
    }
}
