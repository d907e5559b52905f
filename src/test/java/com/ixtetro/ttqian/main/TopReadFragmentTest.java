/*
 * Each test starts logged out, with the last ad flush one day back. openTopRead then starts the
 * backend, builds the main screen and finds the headline fragment by class name. It waits until
 * that fragment's web view has loaded FEED. The controller field keeps the built activity so
 * @After can pause, stop and destroy it. The tests then call the web view's chrome and view
 * clients by hand (progress, page start and finish, URL overrides) and check the toasts, dialogs
 * and started activities that follow.
 */
package com.ixtetro.ttqian.main;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.page;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.format.DateUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

/**
 * The headline news page in the main screen, as the headline tab's pager places it: it
 * loads the feed, shows the sand and the others'-earnings ticker, opens a tapped article in the
 * article page, refreshes, and on a day of ad flushing refuses ad links with the warning.
 */
@RunWith(RobolectricTestRunner.class)
public class TopReadFragmentTest {

    /**
     * The app keeps its state in one preferences file and a cached user: every test starts logged
     * out with a fresh ring, and the last ad flushing was the day before (on the device clock).
     */
    @Before
    public void loggedOutWithAFreshRing() {
        MineTestSupport.loggedOutWithAFreshRing();
        // A flush time one day back means today is not a flushing day, so ad links are not
        // refused. The third test moves this time to now.
        VariableManager.INSTANCE.setFlushAdsTime(ShadowSystem.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
    }

    static final String FEED = "https://h5.shopzone.example/h5/playmoney/news/index.html";

    private ActivityController<? extends Activity> controller;

    /** The main screen; its headline tab's pager holds the headline page. */
    private View openTopRead() throws Exception {
        BackendServer.start();
        controller = Robolectric.buildActivity(MineTestSupport.screen("com.ixtetro.ttqian.main.MainActivity")).setup();
        FragmentActivity activity = (FragmentActivity) controller.get();
        Fragment topRead = null;
        // The loop keeps the last matching fragment and has no break.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getName().equals("com.ixtetro.ttqian.main.TopReadFragment")) {
                topRead = fragment;
            }
        }
        assertNotNull("the headline page is in the build and on the headline tab", topRead);
        final WebView webView = topRead.getView().findViewById(R.id.wv_top_read);
        // Returning only after FEED has loaded means every test starts from the loaded feed.
        idleUntil(() -> FEED.equals(shadowOf(webView).getLastLoadedUrl()));
        return topRead.getView();
    }

    @After
    public void close() {
        // The field stays null if openTopRead failed before the activity was built.
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void theFeedOpensATappedArticleInTheArticlePage() throws Exception {
        User user = MineTestSupport.login("topread-openid", "看头条用户");
        // One view_news record with ads 10 makes the sand label read "+10", which the test waits
        // for below.
        page("shtj/ttq/view_news", params(user.getId(), "url", "url", "flag", 1, "ads", 10));
        View view = openTopRead();

        TextView sand = view.findViewById(R.id.tv_gold_sands);
        idleUntil(() -> "+10".contentEquals(sand.getText()));
        View ticker = view.findViewById(R.id.layout_vfp_view);
        idleUntil(() -> ticker.getVisibility() == View.VISIBLE);
        assertTrue(((ViewGroup) view.findViewById(R.id.vfp_income_report)).getChildCount() > 0);

        WebView webView = view.findViewById(R.id.wv_top_read);
        // Progress 100 leads to script being evaluated in the page. The two-second idle lets
        // delayed work run, and the assertion message shows the last script if it lacks the
        // ".news-item > a" selector.
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        assertTrue(shadowOf(webView).getLastEvaluatedJavascript(), shadowOf(webView).getLastEvaluatedJavascript().contains(".news-item > a"));

        WebViewClient client = shadowOf(webView).getWebViewClient();
        // The override is checked after a full start and finish of the feed, the same order a real
        // load produces.
        client.onPageStarted(webView, FEED, null);
        client.onPageFinished(webView, FEED);
        String article = "https://h5.shopzone.example/h5/playmoney/news/article/7.html";
        // True means the web view does not load the article itself. Instead it goes to the article
        // screen with the URL in "intent_param_url".
        assertTrue(client.shouldOverrideUrlLoading(webView, article));
        Intent opened = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals("com.ixtetro.ttqian.webact.WebBrowserWithTitleForOuterWebActivity", opened.getComponent().getClassName());
        assertEquals(article, opened.getStringExtra("intent_param_url"));
    }

    @Test
    public void refreshReloadsTheFeed() throws Exception {
        View view = openTopRead();
        WebView webView = view.findViewById(R.id.wv_top_read);
        // Refresh loads FEED again, and the "刷新成功" toast appears only after progress reaches 100.
        view.findViewById(R.id.img_refresh).performClick();
        assertEquals(FEED, shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).getWebChromeClient().onProgressChanged(webView, 100);
        assertEquals("刷新成功", ShadowToast.getTextOfLatestToast());
        // The page's file upload asks where the picture comes from.
        shadowOf(webView).getWebChromeClient().onShowFileChooser(webView, null, null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
    }

    @Test
    public void onADayOfAdFlushingAdLinksGetTheWarning() throws Exception {
        View view = openTopRead();
        // Setting the flush time to the current device time makes today a flushing day, which
        // blocks ad links.
        VariableManager.INSTANCE.setFlushAdsTime(ShadowSystem.currentTimeMillis());
        WebView webView = view.findViewById(R.id.wv_top_read);
        WebViewClient client = shadowOf(webView).getWebViewClient();
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://ads.example/landing.html"));
        // A refused ad link starts no activity and only shows the warning dialog.
        assertNull(shadowOf(controller.get()).getNextStartedActivity());
        Dialog warning = ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals("严禁点广告刷金沙的行为，您今天不再有金沙",
                ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
    }
}
