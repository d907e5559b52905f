/*
 * Drives the video detail screen, the film detail screen it opens and the auto-playing video list,
 * each started with an intent that clip builds from an item of the recommend feed. The first test
 * walks one path through all of them. It checks the clip's header fields and the coordinator
 * behaviours that tie the related page to the header. It then forces an error and a retry on the
 * related list and taps a related item. Last, the film card opens the film detail, and a review
 * there opens the review detail.
 */
package com.ixtetro.funny.view.detail;

import static com.ixtetro.funny.view.detail.DetailTestSupport.click;
import static com.ixtetro.funny.view.detail.DetailTestSupport.feedItem;
import static com.ixtetro.funny.view.detail.DetailTestSupport.idle;
import static com.ixtetro.funny.view.detail.DetailTestSupport.open;
import static com.ixtetro.funny.view.detail.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.ttqian.R;

import java.io.IOException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Video detail, film detail and auto-playing list: a clip of the recommend feed opened
 * as the feed opens it; its related videos (video/getRelatedVideos) below, a tapped one playing in
 * its place; the film card opens the film detail, which loads film/getDetail into its intro page
 * (intro, people, clips, reviews); the auto list starts with the clip and appends the related ones.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class VideoDetailActivtyTest {

    /**
     * Builds the intent the recommend feed would send: the feed item parsed into MovieItem and
     * serialized under the video-info key, with play position 0 and ad vendor 1; the auto-list
     * test removes the vendor extra again.
     */
    private static Intent clip(long id) throws Exception {
        MovieItem item = JSON.parseObject(feedItem("film/getRecommendResources", id).toJSONString(), MovieItem.class);
        Intent intent = new Intent();
        intent.putExtra("intent_param_video_info", JSON.toJSONString(item));
        intent.putExtra("intent_param_video_play_position", 0);
        intent.putExtra("intent_param_ad_vendor", 1);
        return intent;
    }

    @Test
    public void showsTheClipItsRelatedVideosAndOpensItsFilm() throws Exception {
        Activity detail = open("VideoDetailActivty", clip(301));
        assertEquals("星海远航：启航片段", ((TextView) detail.findViewById(R.id.video_intro_view)).getText().toString());
        assertEquals("影迷阿森", ((TextView) detail.findViewById(R.id.author_name_view)).getText().toString());
        assertEquals("星海远航", ((TextView) detail.findViewById(R.id.film_name_view)).getText().toString());
        assertEquals("8.6", ((TextView) detail.findViewById(R.id.score_text_view)).getText().toString());

        // the related page lays out under the header the behaviours find by its id
        View header = detail.findViewById(R.id.headerMainLayout);
        View content = detail.findViewById(R.id.main_layout);
        CoordinatorLayout parent = (CoordinatorLayout) content.getParent();
        // The page's behaviour has to report the header as a dependency, or the coordinator never
        // calls it back when the header moves.
        assertTrue(((CoordinatorLayout.LayoutParams) content.getLayoutParams()).getBehavior().layoutDependsOn(parent, content, header));
        // the page follows the header up and, when the header snaps back open, down to 0 again
        CoordinatorLayout.Behavior headerBehavior = ((CoordinatorLayout.LayoutParams) header.getLayoutParams()).getBehavior();
        // Each dy is fed to the header behaviour as unconsumed scroll: 60 moves the header up part
        // way, and -1000 overshoots back, after which the header and the page sit at 0.
        for (int dy : new int[]{60, -1000}) {
            headerBehavior.onNestedScroll(parent, header, content, 0, 0, 0, dy);
            // Dependents are told explicitly, because no layout pass runs between the scroll and
            // the check.
            parent.dispatchDependentViewsChanged(header);
            assertEquals(header.getTranslationY(), content.getTranslationY(), 0);
        }
        assertEquals(0, content.getTranslationY(), 0);

        RecyclerView related = detail.findViewById(R.id.recyclerview);
        // Waits for three related rows before the list is forced into its error state.
        idle(() -> related.getAdapter().getItemCount() == 3);
        // a failed load shows the error page, whose retry loads the related videos again
        new RecommendObserver(((VideoDetailActivty) detail).recommendFragment).onError(new IOException("offline"));
        // The observer above is built over the activity's recommendFragment and fed an IOException
        // directly, so the error path runs without making the server fail; the related list is
        // hidden in response.
        assertEquals(View.GONE, related.getVisibility());
        click(detail.findViewById(R.id.btn_retry));
        // The retry reloads the related videos from the server, which succeeds, so the list
        // becomes visible again with its rows.
        idle(() -> related.getVisibility() == View.VISIBLE);
        assertNotNull(text(detail, "正在播放"));
        assertNotNull(text(detail, "星海远航：舰桥对决"));
        assertNotNull(text(detail, "老街故事：除夕夜"));

        // Tapping the second row plays that related video in place, so the header's intro changes
        // to its title and no new screen starts.
        click(related.getChildAt(1).findViewById(R.id.recommend_video_layout));
        assertEquals("星海远航：舰桥对决", ((TextView) detail.findViewById(R.id.video_intro_view)).getText().toString());

        click(detail.findViewById(R.id.movie_info_view));
        // The film card's intent is taken from Robolectric's queue and then opened as the film
        // screen's own launch.
        Intent filmIntent = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.ixtetro.funny.view.detail.FilmDetailActivity", filmIntent.getComponent().getClassName());

        Activity film = open("FilmDetailActivity", filmIntent);
        assertEquals("星海远航", ((TextView) film.findViewById(R.id.text_film_name)).getText().toString());
        // The film name is shown from the intent at once, but the tag line appears only after
        // film/getDetail returns, hence the wait.
        idle(() -> "科幻 / 冒险".equals(((TextView) film.findViewById(R.id.text_film_tag)).getText().toString()));
        assertEquals("片长：128分钟", ((TextView) film.findViewById(R.id.text_film_origin_duration)).getText().toString());
        assertEquals("上映时间：2018-07-20", ((TextView) film.findViewById(R.id.text_film_origin_date)).getText().toString());
        idle(() -> text(film, "一支探险队驶向未知星域的故事。") != null);
        assertNotNull(text(film, "陈导"));
        assertNotNull(text(film, "舰长"));
        assertNotNull(text(film, "星海远航：启航片段"));
        assertNotNull(text(film, "第二遍看才发现的细节。"));

        // The click goes to the parent of the review text and starts the review detail, with the
        // review serialized under the film key; 203 is the id of the review with this text.
        click((View) text(film, "第二遍看才发现的细节。").getParent());
        Intent review = shadowOf(film).getNextStartedActivity();
        assertEquals("com.ixtetro.funny.view.detail.MovieDetailActivity", review.getComponent().getClassName());
        assertEquals(203, JSON.parseObject(review.getStringExtra("intent_param_film")).getLongValue("id"));
    }

    @Test
    public void theAutoListStartsWithTheClipAndOpensATappedOne() throws Exception {
        Intent intent = clip(301);
        // The auto list gets the same clip intent, minus the ad vendor extra.
        intent.removeExtra("intent_param_ad_vendor");
        Activity list = open("VideoListAutoActivity", intent);
        RecyclerView videos = list.findViewById(R.id.video_list_recycler_view);
        // Three rows: the opening clip first, then the related videos appended after it.
        idle(() -> videos.getAdapter().getItemCount() == 3);
        assertNotNull(text(list, "星海远航：启航片段"));

        click(text(list, "星海远航：舰桥对决"));
        Intent detail = shadowOf(list).getNextStartedActivity();
        assertEquals("com.ixtetro.funny.view.detail.VideoDetailActivty", detail.getComponent().getClassName());
        assertEquals(302, JSON.parseObject(detail.getStringExtra("intent_param_video_info")).getLongValue("id"));
        // The default passed is true, so false shows the list put this extra as false itself.
        assertEquals(false, detail.getBooleanExtra("intent_param_go_comment_page", true));
    }
}
