package com.ixtetro.funny.view.detail;

import static com.ixtetro.funny.view.detail.DetailTestSupport.click;
import static com.ixtetro.funny.view.detail.DetailTestSupport.drag;
import static com.ixtetro.funny.view.detail.DetailTestSupport.feedItem;
import static com.ixtetro.funny.view.detail.DetailTestSupport.idle;
import static com.ixtetro.funny.view.detail.DetailTestSupport.open;
import static com.ixtetro.funny.view.detail.DetailTestSupport.review;
import static com.ixtetro.funny.view.detail.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtetro.ttqian.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * Comments of a film review (the declared screen; nothing opens it) and the replies
 * dialog: comments come 10 a page (filmReview/getComments), the next page is asked for when the
 * list is scrolled to its end and appended, and the last one ends with "no more"; a review without
 * comments shows the empty block; tapping a comment's replies opens them in the dialog.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h4000dp")
public class FilmReviewCommentActivityTest {

    @Test
    public void pagesTheCommentsAndOpensTheRepliesOfOne() throws Exception {
        Activity comments = open("FilmReviewCommentActivity", review(201));
        assertEquals("特效之外，是关于孤独与勇气的故事。", ((android.widget.TextView) comments.findViewById(R.id.film_title_view)).getText().toString());
        RecyclerView list = comments.findViewById(R.id.recycler);
        // page 0: ten comments and the "more" footer
        idle(() -> list.getAdapter().getItemCount() == 11);
        assertNotNull(text(comments, "上拉加载更多"));

        drag(list, -300);
        // page 1 appended: the last two and the "no more" footer
        idle(() -> list.getAdapter().getItemCount() == 13);
        idle(() -> text(comments, "没有更多了") != null);
        assertNotNull(text(comments, "写得真好，周末就去看。"));
        assertNotNull(text(comments, "期待续集！"));

        View withReply = (View) text(comments, "写得真好，周末就去看。").getParent();
        click(withReply.findViewById(R.id.layout_reply));
        Dialog replies = ShadowDialog.getLatestDialog();
        assertTrue(replies.isShowing());
        assertEquals("ResponseListDialog", replies.getClass().getSimpleName());
        assertNotNull(text(replies.getWindow().getDecorView(), "1条回复"));
        assertNotNull(text(replies.getWindow().getDecorView(), "谢谢支持！"));
        click(replies.findViewById(R.id.more_comment_back));
        assertTrue(!replies.isShowing());
    }

    @Test
    public void aReviewWithoutCommentsShowsTheEmptyBlock() throws Exception {
        Activity comments = open("FilmReviewCommentActivity", review(203));
        idle(() -> comments.findViewById(R.id.llayout_none).isShown());
        assertNotNull(text(comments, "暂无评论，快来抢沙发吧"));
        assertEquals(View.GONE, comments.findViewById(R.id.recycler).getVisibility());

        click(comments.findViewById(R.id.img_left));
        assertTrue(comments.isFinishing());
    }
}
