/*
 * Checks HomeLoadPresenterImpl against the test backend through Calls, a HomeListView that logs
 * each view call as a string and keeps each list passed to showStories. Every test first logs in a
 * fresh user, and idleUntil waits until the asynchronous calls land in the log. The cache test
 * uses reflection to swap the FunnyRepository singleton for one whose client points at a port
 * where nothing listens. Afterwards it puts back both the singleton and the server property, so
 * later tests reach the backend again.
 */
package com.ixtetro.funny.view.home;

import static com.ixtetro.ttqian.userinfo.MineTestSupport.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.remote.FunnyRepository;
import com.ixtetro.funny.remote.http.FunnyApiClient;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.userinfo.MineTestSupport;
import com.ixtetro.ttqian.utils.provider.DataProviderImpl;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the feed presenters rest on (the film-review list; the other feeds page the same
 * way): paging ends with an empty batch, after which load-more asks no more; a cached list is
 * shown first and stays when the server then fails.
 */
@RunWith(RobolectricTestRunner.class)
public class FeedPresenterRulesTest {

    /** What the presenter told its view, in order. */
    static class Calls implements HomeListView {
        /**
         * Each entry is a method name, plus its argument for showStories and onItemsInserted, so a
         * test can look for a call by its exact text.
         */
        final List<String> calls = new ArrayList<>();
        /**
         * Lists passed to showStories in call order; index 0 is the first batch.
         */
        final List<List<RecommendItem>> shown = new ArrayList<>();

        @Override
        public void showStories(AdInfo adInfo, List<RecommendItem> stories, int state, boolean refresh) {
            calls.add("showStories " + state);
            shown.add(stories);
        }

        @Override
        public void onItemsInserted(int itemCount) {
            calls.add("inserted " + itemCount);
        }

        @Override
        public void showRefreshing() {
            calls.add("showRefreshing");
        }

        @Override
        public void showNoMore() {
            calls.add("showNoMore");
        }

        @Override
        public void showLoadMoreError() {
            calls.add("showLoadMoreError");
        }

        @Override
        public void showEmptyError() {
            calls.add("showEmptyError");
        }

        /**
         * Not recorded, so spinner changes never appear in calls.
         */
        @Override
        public void setRefreshing(boolean refresh) {
        }
    }

    @Before
    public void login() {
        // each test its own reader, so the server's feed cursor starts at the first batch
        MineTestSupport.login("feed-" + System.nanoTime(), "看影评的人");
    }

    @After
    public void logout() {
        VariableManager.INSTANCE.logout();
    }

    @Test
    public void pagingEndsWithAnEmptyBatchAndLoadMoreThenAsksNoMore() {
        Calls view = new Calls();
        HomeLoadPresenterImpl presenter = new HomeLoadPresenterImpl(view);

        // The first load, with refresh on, gets the server's first batch, which starts with review
        // 201 and is reported as three inserted items.
        presenter.loadMore(true);
        idleUntil(() -> view.calls.contains("inserted 3"));
        assertEquals("showStories 0", view.calls.get(0));
        assertEquals(201, ((FilmRecommend) view.shown.get(0).get(0).getContent()).getId());

        presenter.loadMore(false);
        // The second load-more gets the empty batch that ends paging, reported as showStories with
        // state 2.
        idleUntil(() -> view.calls.contains("showStories 2"));

        int before = view.calls.size();
        // Once paging has ended, load-more reports showNoMore at once and nothing else, so exactly
        // one entry is added, with no wait on the looper.
        presenter.loadMore(false);
        assertEquals("showNoMore", view.calls.get(before));
        assertEquals(before + 1, view.calls.size());
    }

    @Test
    public void theCachedListIsShownAndKeptWhenTheServerFails() throws Exception {
        Calls first = new Calls();
        new HomeLoadPresenterImpl(first).loadMore(true);
        idleUntil(() -> first.calls.contains("inserted 3"));
        // The first successful load has stored its three reviews in SettingsCache, which the later
        // presenter reads.
        assertEquals(3, SettingsCache.getInstance().getFilmReviewList().size());

        // The private static instance field is read first, so the real repository can be put back
        // in the finally block.
        Field instance = FunnyRepository.class.getDeclaredField("instance");
        instance.setAccessible(true);
        Object server = instance.get(null);
        String url = System.getProperty("gifun.server");
        try {
            // the server goes away: a client on a port where nothing listens
            System.setProperty("gifun.server", "http://127.0.0.1:9");
            // The new repository is made while the property names the dead port, so every request
            // it sends fails.
            instance.set(null, new FunnyRepository(new FunnyApiClient(), DataProviderImpl.getInstance()));

            Calls view = new Calls();
            HomeLoadPresenterImpl presenter = new HomeLoadPresenterImpl(view);
            // loadCache reports the cached list synchronously: its first call is already in the
            // log without any wait.
            presenter.loadCache();
            assertEquals("showStories 0", view.calls.get(0));
            assertEquals(3, view.shown.get(0).size());
            assertEquals(201, ((FilmRecommend) view.shown.get(0).get(0).getContent()).getId());

            presenter.loadMore(true);
            // With cached rows shown, the failed request is reported as a load-more error rather
            // than the empty-list error, and the cache keeps its three reviews.
            idleUntil(() -> view.calls.contains("showLoadMoreError"));
            assertFalse(view.calls.contains("showEmptyError"));
            assertNotNull(SettingsCache.getInstance().getFilmReviewList());
            assertEquals(3, SettingsCache.getInstance().getFilmReviewList().size());
        } finally {
            instance.set(null, server);
            // When no server property was set before, a backend is started and its returned
            // address is stored instead.
            System.setProperty("gifun.server", url != null ? url : BackendServer.start());
        }
    }
}
