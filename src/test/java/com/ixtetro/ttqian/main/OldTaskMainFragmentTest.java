package com.ixtetro.ttqian.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.utils.webview.BridgePage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The easy tab's task page and its standalone screen (JS toOldTaskPage). Both check the
 * environment before the page loads; under Robolectric the app's cache directory lies outside
 * /data/data/&lt;package&gt;, so the check fails as it does in an app cloner: blank page and a
 * warning that cannot be cancelled, the bridge still registered.
 */
@RunWith(RobolectricTestRunner.class)
public class OldTaskMainFragmentTest {

    static final String TASK_PAGE = "https://h5.shop.example/h5/playmoney/ttqian_easy_task/mew_tasks.html";
    static final String WARNING = "检测到您手机环境异常，老用户任务不支持";

    private static void assertBlankWithWarning(WebView webView) {
        assertEquals("about:blank", shadowOf(webView).getLastLoadedUrl());
        assertNotNull(shadowOf(webView).getJavascriptInterface("MallInterface"));
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        assertEquals(WARNING, shadowOf(warning).getMessage().toString());
        assertFalse(shadowOf(warning).isCancelable());
    }

    /** The easy tab shows the task page behind the environment check. */
    @Test
    public void easyTabShowsTaskPageBehindEnvironmentCheck() {
        BackendServer.start();
        FragmentActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rlayout_easy).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        OldTaskMainFragment easy = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof OldTaskMainFragment && !fragment.isHidden()) {
                easy = (OldTaskMainFragment) fragment;
            }
        }
        assertNotNull("easy tab shows no OldTaskMainFragment", easy);
        assertEquals(TASK_PAGE, easy.url);
        assertFalse(easy.isNormalEnvironment());
        assertBlankWithWarning(easy.mWebView);
        // The page's file upload asks where the picture comes from.
        shadowOf(easy.mWebView).getWebChromeClient().onShowFileChooser(easy.mWebView, null, null);
        assertNotNull(ShadowDialog.getLatestDialog().findViewById(R.id.btn_gallery));
    }

    /** Standalone (JS toOldTaskPage): same check and warning; a load error shows the retry, which loads the task page. */
    @Test
    public void toOldTaskPageOpensChallengeTasks() {
        BridgePage page = BridgePage.open("com.ixtetro.ttqian.webact.MallBrowserActivity", "https://h5.mall.example/h5/playmoney/task/index.html", "MallInterface");
        page.call("toOldTaskPage");
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Class<? extends Activity> screen = MineTestSupport.screen("com.ixtetro.ttqian.webact.MewTaskWebBrowserActivity");
        assertEquals(screen.getName(), next.getComponent().getClassName());

        Activity tasks = Robolectric.buildActivity(screen, next).setup().get();
        assertEquals("挑战任务", ((TextView) tasks.findViewById(R.id.txtview_title)).getText().toString());
        WebView webView = tasks.findViewById(R.id.webview);
        assertBlankWithWarning(webView);

        shadowOf(webView).getWebViewClient().onReceivedError(webView, -2, "net::ERR_NAME_NOT_RESOLVED", TASK_PAGE);
        assertEquals(View.VISIBLE, tasks.findViewById(R.id.error_layout).getVisibility());
        tasks.findViewById(R.id.btn_retry).performClick();
        assertEquals(View.GONE, tasks.findViewById(R.id.error_layout).getVisibility());
        assertEquals(TASK_PAGE, shadowOf(webView).getLastLoadedUrl());
    }
}
