/*
 * Opens the film review detail screen and uses idle to run the main looper until the asynchronous
 * detail load has changed the layout. The launch intent comes from DetailTestSupport.review, or
 * from a hand-built ArticleItem serialized under the same extra. The three tests cover the three
 * outcomes of that load. A review with parts shows them in the parts list. A review without parts
 * falls back to its film block. A failed load shows the error block, and a retry fails again and
 * leaves the error block in place.
 */
package com.ixtetro.funny.view.detail;

import static com.ixtetro.funny.view.detail.DetailTestSupport.click;
import static com.ixtetro.funny.view.detail.DetailTestSupport.feedItem;
import static com.ixtetro.funny.view.detail.DetailTestSupport.idle;
import static com.ixtetro.funny.view.detail.DetailTestSupport.open;
import static com.ixtetro.funny.view.detail.DetailTestSupport.review;
import static com.ixtetro.funny.view.detail.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.ttqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Film review detail: a review of the review feed opened as the feed opens it, its detail
 * (filmReview/getDetail) shown as its parts (PicsAdapter) with an ad slot every "density" parts
 * (no fill); a review without parts shows its film; a failed load shows the error block, whose
 * retry loads again.
 */
@RunWith(RobolectricTestRunner.class)
public class MovieDetailActivityTest {

    @Test
    public void showsTheReviewWithItsParts() throws Exception {
        Activity detail = open("MovieDetailActivity", review(201));
        RecyclerView parts = detail.findViewById(R.id.recycler_movies);
        // The detail arrives after the screen opens, so the test waits for the first part's title
        // before it reads any field.
        idle(() -> text(detail, "启航") != null);
        assertEquals("影迷阿森", ((TextView) detail.findViewById(R.id.text_author_float)).getText().toString());
        assertEquals("特效之外，是关于孤独与勇气的故事。", ((TextView) detail.findViewById(R.id.movie_intro)).getText().toString());
        assertEquals(View.VISIBLE, parts.getVisibility());
        // 启航, the review's ad part (no fill: an empty slot), 归来
        assertEquals(3, parts.getAdapter().getItemCount());
        // With parts present, both the film fallback and the error block stay hidden.
        assertEquals(View.GONE, detail.findViewById(R.id.no_film_review_layout).getVisibility());
        assertEquals(View.GONE, detail.findViewById(R.id.llayout_error).getVisibility());
    }

    @Test
    public void aReviewWithoutPartsShowsItsFilm() throws Exception {
        Activity detail = open("MovieDetailActivity", review(203));
        // Review 203 has no parts; the wait ends once its film block has been made visible.
        idle(() -> detail.findViewById(R.id.no_film_review_layout).getVisibility() == View.VISIBLE);
        assertEquals("星海远航", ((TextView) detail.findViewById(R.id.film_name)).getText().toString());
        assertEquals("8.6", ((TextView) detail.findViewById(R.id.text_score)).getText().toString());
        // Without parts the parts list is hidden, so only the film block shows.
        assertEquals(View.GONE, detail.findViewById(R.id.recycler_movies).getVisibility());
    }

    @Test
    public void aReviewTheServerDoesNotKnowShowsTheErrorAndRetries() throws Exception {
        // Only the id is set, and 299 is an id the test server has no review for, so the detail
        // load fails.
        ArticleItem gone = new ArticleItem();
        gone.setId(299);
        Intent intent = new Intent();
        intent.putExtra("intent_param_film", JSON.toJSONString(gone));
        Activity detail = open("MovieDetailActivity", intent);
        idle(() -> detail.findViewById(R.id.llayout_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.recycler_movies).getVisibility());
        assertNotNull(text(detail, "网络不给力，请稍后重试"));

        // The retry loads the same unknown id again, so afterwards the error block is visible once
        // more and the parts list stays hidden.
        click(detail.findViewById(R.id.btn_retry));
        idle(() -> detail.findViewById(R.id.llayout_error).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, detail.findViewById(R.id.recycler_movies).getVisibility());
    }
}
