/*
 * Starts the real main activity under Robolectric, with fresh preferences and the test backend,
 * and waits until the funny home fragment and its recommend page exist. The tests then drive the
 * home's tabs, pager and feeds through their views. The controller field holds the running
 * activity, and close tears it down and logs out after each test. Started screens are read from
 * Robolectric's queue of started intents: openFunny empties the queue after startup, and opened
 * skips entries until one of the wanted class turns up. Tests that depend on the server's per-user
 * feed cursor log in a new user with a nanoTime name, or drain the feed first.
 */
package com.ixtetro.funny.view.home;

import static com.ixtetro.funny.view.detail.DetailTestSupport.child;
import static com.ixtetro.funny.view.detail.DetailTestSupport.drag;
import static com.ixtetro.funny.view.detail.DetailTestSupport.idle;
import static com.ixtetro.funny.view.detail.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.funny.cache.ViewRecordCache;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;

import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * The funny home as the start screen shows it (the headline tab's first page), its tabs
 * and newcomer icon, and each of its feeds loading from the server, opening a tapped item, loading
 * more and refreshing. A tall screen keeps a whole batch of rows laid out.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FunnyMainFragmentTest {

    /**
     * Set by openFunny; it stays null when a test fails before the activity is built, which close
     * checks.
     */
    private ActivityController<? extends Activity> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        VariableManager.INSTANCE.logout();
    }

    /**
     * The start screen: MainActivity opens on the headline tab, whose pager shows the funny home
     * as its first page; returns the funny home once its recommend page is made.
     */
    private Fragment openFunny() throws Exception {
        // Both classes are looked up by name, so a build without them fails with a plain assertion
        // message instead of a ClassNotFoundException.
        Class<? extends Activity> main;
        try {
            Class.forName("com.ixtetro.funny.view.home.FunnyMainFragment");
            main = Class.forName("com.ixtetro.ttqian.main.MainActivity").asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError("the funny home or the main screen is not in the build", e);
        }
        // Preferences and backend are prepared before setup, which runs the activity through
        // create, start and resume.
        MineTestSupport.freshPreferences();
        BackendServer.start();
        controller = Robolectric.buildActivity(main).setup();
        // Waits for both: a funny home whose view exists, and its recommend page as a child
        // fragment.
        idle(() -> funny() != null && child(funny(), "RecommendFragment") != null);
        // screens the start itself opened are not the ones a tap here opens
        while (shadowOf(controller.get()).getNextStartedActivity() != null) {
        }
        return funny();
    }

    /**
     * Searches the activity's top-level fragments by simple class name and skips any whose view is
     * not made yet; returns null until one qualifies.
     */
    private Fragment funny() {
        for (Fragment fragment : ((FragmentActivity) controller.get()).getSupportFragmentManager().getFragments()) {
            if (fragment.getClass().getSimpleName().equals("FunnyMainFragment") && fragment.getView() != null) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void theHomeShowsItsTabsAndTheNewcomerIconAsksALoggedOutUserToLogIn() throws Exception {
        Fragment funny = openFunny();
        View root = funny.getView();
        TabLayout tabs = root.findViewById(R.id.funny_tab);
        assertEquals(3, tabs.getTabCount());
        assertEquals("推荐", tabs.getTabAt(0).getText().toString());
        assertEquals("影评", tabs.getTabAt(1).getText().toString());
        assertEquals("段子", tabs.getTabAt(2).getText().toString());
        assertEquals(View.VISIBLE, root.findViewById(R.id.story_tab_view).getVisibility());

        View newcomer = root.findViewById(R.id.img_new);
        assertEquals(View.VISIBLE, newcomer.getVisibility());
        // No user logs in during this test, so the newcomer icon leads to the login screen.
        newcomer.performClick();
        // The condition holds at once; it is there only to let posted work run before the check.
        idle(() -> true);
        // opened throws when the login screen was not started, and that throw is the check here.
        Intent login = opened("com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity");
    }

    @Test
    public void theRecommendFeedShowsItsCardsOpensATappedItemAndLoadsMoreToTheEnd() throws Exception {
        // The feed is drained for user id 0, so that the recommend feed of this logged-out screen
        // starts with its first batch.
        drain("film/getRecommendResources", 0);
        Fragment funny = openFunny();
        View feed = child(funny, "RecommendFragment").getView();
        idle(() -> text(feed, "老板说今天加班，我说好的，然后默默把闹钟调到了明天。") != null);
        idle(() -> text(feed, "特效之外，是关于孤独与勇气的故事。") != null);
        assertNotNull(text(feed, "星海远航：启航片段"));
        assertNotNull(text(feed, "精彩小视频"));

        text(feed, "老板说今天加班，我说好的，然后默默把闹钟调到了明天。").performClick();
        Intent joke = opened("com.ixtetro.funny.view.detail.JokeDetailActivity");
        // Joke 501 is the item shown with this text; its Post comes back serialized under the joke
        // key.
        assertEquals(501, JSON.parseObject(joke.getStringExtra("intent_param_joke")).getLongValue("id"));

        ((View) text(feed, "海边的日落").getParent()).performClick();
        // After the story opens, list 0 of ViewRecordCache holds four entries.
        Intent story = opened("com.ixtetro.funny.view.detail.FullScreenStoryVideoActivity");
        assertEquals(401, story.getLongExtra("intent_param_story_id", 0));
        assertEquals(4, ViewRecordCache.getInstance().getCachedList(0).size());

        // the second batch (the authors block) comes with a refresh or a load-more, then the end
        View list = feed.findViewById(R.id.recycler_recommend);
        // The authors block may already be on screen after the first loads, so it is looked for
        // before any drag too.
        boolean authors = text(feed, "推荐作者") != null;
        // Ten drags at most, stopping early once the end label shows; each drag moves the list by
        // -600, and a second of looper time lets the load-more response land.
        for (int i = 0; i < 10 && text(feed, "没有更多了") == null; i++) {
            drag(list, -600);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            authors |= text(feed, "推荐作者") != null;
        }
        assertTrue(authors);
        assertNotNull(text(feed, "没有更多了"));
    }

    @Test
    public void theFilmReviewPageListsReviewsOpensOneAndRefreshes() throws Exception {
        MineTestSupport.login("funny-reviews-" + System.nanoTime(), "看影评的人");
        Fragment funny = openFunny();
        // the pager has made the page and its first load; selecting it shows the cached batch too
        idle(() -> child(funny, "FilmReviewListFragment") != null
                && text(child(funny, "FilmReviewListFragment").getView(), "第二遍看才发现的细节。") != null);
        ((ViewPager) funny.getView().findViewById(R.id.funny_vp)).setCurrentItem(1);
        // Page index 1 of the pager is the film review tab.
        View page = child(funny, "FilmReviewListFragment").getView();
        idle(() -> true);

        ((View) text(page, "特效之外，是关于孤独与勇气的故事。").getParent()).performClick();
        Intent review = opened("com.ixtetro.funny.view.detail.MovieDetailActivity");
        assertEquals(201, JSON.parseObject(review.getStringExtra("intent_param_film")).getLongValue("id"));

        // the first pull reaches the end of the server's round, the next one starts it again
        final int shown = count(page, "第二遍看才发现的细节。");
        // shown, counted before any pull, is the number of rows showing this review, and is the
        // baseline for the last check.
        SwipeRefreshLayout refresh = page.findViewById(R.id.refreshlayout);
        // The first pull reaches the end of the round: the page shows a toast and turns its
        // spinner off.
        pull(refresh);
        idle(() -> "暂无更多数据".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(refresh.isRefreshing());
        pull(refresh);
        // The restarted round's first batch brings the review again, so its count rises by exactly
        // one.
        idle(() -> count(page, "第二遍看才发现的细节。") == shown + 1);
    }

    @Test
    public void theJokePageListsJokesAndOpensOne() throws Exception {
        MineTestSupport.login("funny-jokes-" + System.nanoTime(), "看段子的人");
        Fragment funny = openFunny();
        idle(() -> child(funny, "JokeRecommendFragment") != null);
        ((ViewPager) funny.getView().findViewById(R.id.funny_vp)).setCurrentItem(2);
        View page = child(funny, "JokeRecommendFragment").getView();
        // A new user is logged in, so the joke feed starts at its first batch.
        idle(() -> text(page, "导航说前方五百米右转，我右转了，它说：您已偏离路线。") != null);
        assertNotNull(text(page, "段子手小林"));

        text(page, "减肥第一天，晚饭只吃了一点点，就一点点，一点点三份。").performClick();
        Intent joke = opened("com.ixtetro.funny.view.detail.JokeDetailActivity");
        // Joke 502 is the item with the tapped text.
        assertEquals(502, JSON.parseObject(joke.getStringExtra("intent_param_joke")).getLongValue("id"));
    }

    @Test
    public void theStoryTabShowsTheStoryGridAndOpensAStory() throws Exception {
        MineTestSupport.login("funny-stories-" + System.nanoTime(), "看小视频的人");
        Fragment funny = openFunny();
        // The story tab sits outside the pager's tabs; tapping it brings up the story grid
        // fragment.
        funny.getView().findViewById(R.id.story_tab_view).performClick();
        idle(() -> child(funny, "StoryVideoListFragment") != null);
        View grid = child(funny, "StoryVideoListFragment").getView();
        idle(() -> text(grid, "雨中的城市") != null);

        ((ViewGroup) text(grid, "海边的日落").getParent()).getChildAt(0).performClick();
        // The click goes to the first child of the title's parent, and the story opens with its id
        // and source 0.
        Intent story = opened("com.ixtetro.funny.view.detail.FullScreenStoryVideoActivity");
        assertEquals(401, story.getLongExtra("intent_param_story_id", 0));
        assertEquals(0, story.getIntExtra("intent_param_story_from", -1));
        // Only a lower bound is checked for the recorded list here.
        assertTrue(ViewRecordCache.getInstance().getCachedList(0).size() >= 4);
    }

    @Test
    public void leavingTheStoryTabThroughThePagerShowsThePagesAgain() throws Exception {
        MineTestSupport.login("funny-story-back-" + System.nanoTime(), "回到影评的人");
        Fragment funny = openFunny();
        idle(() -> child(funny, "FilmReviewListFragment") != null);
        funny.getView().findViewById(R.id.story_tab_view).performClick();
        idle(() -> child(funny, "StoryVideoListFragment") != null);
        // Showing the story grid hides the pager's pages.
        assertTrue(child(funny, "FilmReviewListFragment").isHidden());

        ((ViewPager) funny.getView().findViewById(R.id.funny_vp)).setCurrentItem(1);
        idle(() -> true);
        // Selecting a pager page leaves the story grid: both pager fragments are shown again and
        // the grid is hidden.
        assertFalse(child(funny, "FilmReviewListFragment").isHidden());
        assertFalse(child(funny, "RecommendFragment").isHidden());
        assertTrue(child(funny, "StoryVideoListFragment").isHidden());
    }

    /** The screen this one started, of the given class (others the start screen opened are passed over). */
    private Intent opened(String className) {
        // Takes started intents in order, so any intent skipped or returned here is gone for a
        // later call.
        for (Intent intent; (intent = shadowOf(controller.get()).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && className.equals(intent.getComponent().getClassName())) {
                return intent;
            }
        }
        throw new AssertionError(className + " was not started");
    }

    private static int count(View root, String text) {
        // Counts this view if it is a TextView with exactly this text, then adds the counts of all
        // children, so repeated rows each count.
        int n = root instanceof TextView && text.equals(((TextView) root).getText().toString()) ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                n += count(((ViewGroup) root).getChildAt(i), text);
            }
        }
        return n;
    }

    /**
     * Pull to refresh: the layout turns its spinner on and tells its refresh listener when the
     * spinner's view animation ends. View animations do not run here (and a drag on this tall,
     * fully shown list is a load-more as well), so the pull is done as its end does it.
     */
    private static void pull(SwipeRefreshLayout refreshLayout) throws Exception {
        // The spinner goes on first, the state the layout is in when it would call its listener.
        refreshLayout.setRefreshing(true);
        // mListener is the layout's private field for the registered OnRefreshListener; it is read
        // by reflection since the class has no getter for it.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(refreshLayout)).onRefresh();
    }

    /** Calls a feed until the server's round for this user ends, so the next call gets the first batch. */
    private static void drain(String feed, long userId) throws Exception {
        // start returns the server's base address, which every request below uses.
        BackendServer.start();
        // At most ten requests, stopping at the first response whose data.resources array is
        // empty, the end of the round for that user.
        for (int i = 0; i < 10; i++) {
            JSONObject params = new JSONObject();
            params.put("user_id", userId);
            HttpURLConnection connection = (HttpURLConnection) new URL(BackendServer.start() + "/Gifun/" + feed).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                // The body is the form field params, holding the URL-encoded JSON with user_id.
                out.write(("params=" + URLEncoder.encode(params.toJSONString(), "UTF-8")).getBytes(StandardCharsets.UTF_8));
            }
            try (InputStream in = connection.getInputStream()) {
                if (JSON.parseObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                        .getJSONObject("data").getJSONArray("resources").isEmpty()) {
                    return;
                }
            }
        }
    }
}
