/*
 * Drives the headline article screen the way its feed opens it. Each test starts logged out, with
 * a fresh ring, and with the last ad flush a day in the past. open starts the backend server and
 * builds the screen with setup(). pageLoaded reports a load through the WebChromeClient and then
 * advances the main looper past the ring's run time. sand reads a user's balance back from the
 * backend, so rewards are checked on the server and not only on screen. The tests cover a first
 * reward of +10, no second reward for a reload, a new reward for the next article (giving 20), a
 * login prompt when logged out, and the big-sand ball leading to a video dialog.
 */
package com.ixtetro.ttqian.webact;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.page;
import static com.ixtetro.ttqian.userinfo.MineTestSupport.params;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.view.CircleProgressBar;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystem;
import org.robolectric.shadows.ShadowToast;

/**
 * An article of the headline feed, opened as TopReadFragment opens it: reading fills the
 * gold-sand ring, a full ring claims the reading reward (view_news) once per article, the
 * others'-earnings ticker runs; logged out the claim waits for a login; the big-sand ball leads to
 * a reward video (no fill).
 */
@RunWith(RobolectricTestRunner.class)
public class OuterWebActivityTest {

    /**
     * The app keeps its state in one preferences file and a cached user: every test starts logged
     * out with a fresh ring, and the last ad flushing was the day before (on the device clock).
     */
    @Before
    public void loggedOutWithAFreshRing() {
        // This shared helper clears the preferences file and the cached user.
        MineTestSupport.loggedOutWithAFreshRing();
        // ShadowSystem.currentTimeMillis follows Robolectric's clock, so "a day ago" stays
        // consistent with the later idleFor advances.
        VariableManager.INSTANCE.setFlushAdsTime(ShadowSystem.currentTimeMillis() - DateUtils.DAY_IN_MILLIS);
    }

    static final String SCREEN = "com.ixtetro.ttqian.webact.WebBrowserWithTitleForOuterWebActivity";
    static final String ARTICLE = "https://h5.shopzone.example/h5/playmoney/news/article/1.html";

    private Activity open(String url) {
        // The server is started before the screen is set up, so requests made while the screen is
        // created, such as those for the earnings ticker, can reach it.
        BackendServer.start();
        Class<? extends Activity> screen = MineTestSupport.screen(SCREEN);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("intent_param_url", url);
        // setup() runs create through resume, so the ring and ticker are already running when the
        // test continues.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The page reports its load as WebView does; the ring then runs its 30 s. */
    private static void pageLoaded(Activity activity) {
        WebView webView = activity.findViewById(R.id.webView);
        WebChromeClient chrome = shadowOf(webView).getWebChromeClient();
        // The progress goes through 50 before 100, as a real load reports, so the screen sees a
        // load move on to completion and not only its final value.
        chrome.onProgressChanged(webView, 50);
        chrome.onProgressChanged(webView, 100);
        // 31 s is one second more than the ring's 30 s, so its timer has surely run out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(31));
    }

    private static int sand(long userId) throws Exception {
        // The helper posts the user's id to the backend and reads data.sand as an int; it throws
        // if the response has no data object.
        return page("shtj/mall/get_user_sand", params(userId)).getJSONObject("data").getIntValue("sand");
    }

    @Test
    public void readingAnArticleFillsTheRingAndEarnsSand() throws Exception {
        // Each test logs in with its own openid, so sand counts from different tests never share a
        // user.
        User user = MineTestSupport.login("outer-read-openid", "读资讯用户");
        Activity activity = open(ARTICLE);
        assertEquals(ARTICLE, shadowOf((WebView) activity.findViewById(R.id.webView)).getLastLoadedUrl());

        View ticker = activity.findViewById(R.id.vfpView);
        // The ticker fills from a backend request and only then becomes visible, so the test idles
        // until it shows.
        idleUntil(() -> ticker.getVisibility() == View.VISIBLE);
        assertTrue(((android.view.ViewGroup) activity.findViewById(R.id.income_flipper)).getChildCount() > 0);

        pageLoaded(activity);
        TextView gained = activity.findViewById(R.id.txtview_gold_sands);
        // getText returns a CharSequence, so contentEquals compares it with "+10" without
        // converting it.
        idleUntil(() -> "+10".contentEquals(gained.getText()));
        // After a claim the ring restarts at 0.
        assertEquals(0, ((CircleProgressBar) activity.findViewById(R.id.sandGetProgressView)).getProgress());
        // A balance of 10 shows the claim reached the server, and not only the label.
        assertEquals(10, sand(user.getId()));
    }

    @Test
    public void theReadingRewardIsClaimedOncePerArticle() throws Exception {
        User user = MineTestSupport.login("outer-once-openid", "一篇一次用户");
        Activity activity = open(ARTICLE);
        pageLoaded(activity);
        TextView gained = activity.findViewById(R.id.txtview_gold_sands);
        idleUntil(() -> "+10".contentEquals(gained.getText()));

        // the same article reports its load again: no second reward
        pageLoaded(activity);
        // The extra 3 s give any duplicate claim time to reach the server before the balance is
        // checked to still be 10.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(10, sand(user.getId()));
        assertEquals(0, ((CircleProgressBar) activity.findViewById(R.id.sandGetProgressView)).getProgress());

        // a link to the next article: its ring earns again
        WebView webView = activity.findViewById(R.id.webView);
        String next = "https://h5.shopzone.example/h5/playmoney/news/article/2.html";
        // A result of true means the screen loaded the link in its own WebView, as the next
        // assertion confirms, rather than leaving the navigation to WebView.
        assertTrue(shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, next));
        assertEquals(next, shadowOf(webView).getLastLoadedUrl());
        pageLoaded(activity);
        // The claim is asynchronous, so the balance is polled until it reaches 20, that is 10 from
        // each article.
        idleUntil(() -> {
            try {
                return sand(user.getId()) == 20;
            } catch (Exception e) {
                // The lambda cannot throw the checked exception, so it is wrapped in an
                // AssertionError, which fails the test.
                throw new AssertionError(e);
            }
        });
    }

    @Test
    public void loggedOutAFullRingAsksForTheLogin() throws Exception {
        // No login happens in this test, so the full ring finds no user.
        Activity activity = open(ARTICLE);
        pageLoaded(activity);
        // The newest dialog is the prompt that the full ring opened.
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt.isShowing());
        // The prompt shows the reward that is waiting, +10, before the user logs in.
        assertEquals("+10", ((TextView) prompt.findViewById(R.id.txt_view_sands)).getText().toString());
        // Tapping login both closes the prompt and starts the login screen for a result.
        prompt.findViewById(R.id.btn_login).performClick();
        assertFalse(prompt.isShowing());
        assertEquals("com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity",
                shadowOf(activity).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void theBigSandBallOffersARewardVideo() throws Exception {
        MineTestSupport.login("outer-big-openid", "大球用户");
        // With video watching required, the screen shows the big-sand ball and hides the progress
        // ring, as the next assertions check.
        VariableManager.INSTANCE.setMustWatchVideo(true);
        VariableManager.INSTANCE.setWatchVideoMaxSand(20);
        VariableManager.INSTANCE.setWatchVideoNormalSand(10);
        Activity activity = open(ARTICLE);
        View ball = activity.findViewById(R.id.sandContainer);
        assertTrue(ball.isShown());
        assertFalse(activity.findViewById(R.id.sandGetProgressView).isShown());

        ball.performClick();
        Dialog videos = ShadowDialog.getLatestDialog();
        assertTrue(videos.isShowing());
        videos.findViewById(R.id.actionButton).performClick();
        // The ad layer has no fill in tests, so the outcome is the "no ad" toast and not a video.
        idleUntil(() -> "no ad".equals(ShadowToast.getTextOfLatestToast()));
        // Since no video played, the ball stays in place.
        assertTrue(ball.isShown());
    }
}
