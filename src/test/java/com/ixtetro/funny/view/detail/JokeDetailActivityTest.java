/*
 * Drives the joke detail screen and the picture viewer under Robolectric. Each joke test builds
 * its launch intent the way the feed does: a feed item from DetailTestSupport.feedItem is parsed
 * into a Post and passed back as a JSON string extra. The first test follows a picture tap from
 * the detail into the viewer and then closes both screens. The second checks the translated label,
 * and that the viewer's title reflects a given start position. The third puts a fake template ad
 * on TTAdNative before opening, so the banner fills, then plays the dislike callback the ad
 * captured.
 */
package com.ixtetro.funny.view.detail;

import static com.ixtetro.funny.view.detail.DetailTestSupport.click;
import static com.ixtetro.funny.view.detail.DetailTestSupport.feedItem;
import static com.ixtetro.funny.view.detail.DetailTestSupport.open;
import static com.ixtetro.funny.view.detail.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixtetro.funny.model.Post;
import com.ixtetro.ttqian.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Joke detail and picture viewer: a joke of the joke feed opened as the feed opens it
 * (the Post as JSON), its author, text, pictures, share board and ad slot (no fill: stays empty);
 * a picture tap opens the viewer on that picture.
 */
@RunWith(RobolectricTestRunner.class)
public class JokeDetailActivityTest {

    @Test
    public void showsTheJokeAndOpensItsPictureInTheViewer() throws Exception {
        // The feed item is turned into a Post and back into JSON, so the extra holds a serialized
        // Post, the shape the feed puts under this key.
        Post joke = JSON.parseObject(feedItem("joke/getData", 503).toJSONString(), Post.class);
        Intent intent = new Intent();
        intent.putExtra("intent_param_joke", JSON.toJSONString(joke));
        Activity detail = open("JokeDetailActivity", intent);

        assertNotNull(text(detail, "这只猫已经看了我半小时了。"));
        assertEquals("影迷阿森", ((TextView) detail.findViewById(R.id.text_joke_detail_author)).getText().toString());
        // Joke 503 is not translated, so the translate label is gone; the second test checks the
        // opposite case with joke 501.
        assertEquals(View.GONE, detail.findViewById(R.id.tv_ai_translate).getVisibility());
        assertTrue(((RecyclerView) detail.findViewById(R.id.layout_sharebox).findViewById(R.id.share_recycler_view)).getAdapter().getItemCount() > 0);
        // No ad is prepared in this test, so the banner container gets no child view.
        assertEquals(0, ((ViewGroup) detail.findViewById(R.id.layout_feed_native_banner_ad_container)).getChildCount());

        RecyclerView pictures = detail.findViewById(R.id.recycler_joke_detail_img);
        // Joke 503 has exactly one picture, so the picture list lays out a single row, whose image
        // is tapped next.
        assertEquals(1, pictures.getChildCount());
        click(pictures.getChildAt(0).findViewById(R.id.img_conent_pic));
        // Robolectric records the started intent instead of showing the screen; the intent is
        // handed to open so the viewer is built from exactly what the detail sent.
        Intent viewer = shadowOf(detail).getNextStartedActivity();
        assertEquals("com.ixtetro.funny.view.detail.PictureListDetailActivity", viewer.getComponent().getClassName());

        Activity pictureList = open("PictureListDetailActivity", viewer);
        // One picture and a start at that picture give the position/count title 1/1.
        assertEquals("1/1", ((TextView) pictureList.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(1, ((RecyclerView) pictureList.findViewById(R.id.recycler)).getAdapter().getItemCount());
        click(pictureList.findViewById(R.id.btn_close));
        assertTrue(pictureList.isFinishing());

        // The left control of the share bar works as back: tapping it finishes the detail screen.
        click(detail.findViewById(R.id.img_joke_detail_share_left));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aTranslatedJokeShowsItsLabelAndTheViewerStartsAtTheTappedPicture() throws Exception {
        Post joke = JSON.parseObject(feedItem("joke/getData", 501).toJSONString(), Post.class);
        Intent intent = new Intent();
        intent.putExtra("intent_param_joke", JSON.toJSONString(joke));
        Activity detail = open("JokeDetailActivity", intent);
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_ai_translate).getVisibility());
        // Joke 501 carries no pictures, so the picture adapter is empty.
        assertEquals(0, ((RecyclerView) detail.findViewById(R.id.recycler_joke_detail_img)).getAdapter().getItemCount());

        Intent viewer = new Intent();
        // The viewer is opened directly, with three picture addresses as a JSON array string,
        // apart from any detail screen.
        viewer.putExtra("intent_param_pic", JSON.toJSONString(new String[]{"https://images.example/a.jpg", "https://images.example/b.jpg", "https://images.example/c.jpg"}));
        viewer.putExtra("intent_param_pic_position", 2);
        Activity pictureList = open("PictureListDetailActivity", viewer);
        // The start position is zero-based: 2 is the third of three pictures, so the title reads
        // 3/3.
        assertEquals("3/3", ((TextView) pictureList.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void aBannerAdShowsAndAReasonPickedInItsDislikePopupTakesItAway() throws Exception {
        // the ad SDK fills the banner slot with a template ad that renders into a view
        final TTAdDislike.DislikeInteractionCallback[] dislike = new TTAdDislike.DislikeInteractionCallback[1];
        // The view the fake ad hands back on render, kept so the test can check that the banner
        // holds this very instance.
        final View adView = new View(org.robolectric.RuntimeEnvironment.getApplication());
        // Assigned before open, so the ad is already in place when the detail screen asks for its
        // banner.
        TTAdNative.preparedExpressAd = new TTNativeExpressAd() {
            ExpressAdInteractionListener listener;

            public void setSlideIntervalTime(int intervalMillis) { }

            // render reports success at once, to whatever listener the screen registered, with the
            // fixed view and a 360 by 90 size; setExpressInteractionListener must come first, or
            // listener is still null.
            public void render() { listener.onRenderSuccess(adView, 360, 90); }

            public void setExpressInteractionListener(ExpressAdInteractionListener listener) { this.listener = listener; }

            public int getInteractionType() { return 2; }

            public void setDownloadListener(TTAppDownloadListener listener) { }

            public List<FilterWord> getFilterWords() { return null; }

            public void setDislikeDialog(TTDislikeDialogAbstract dialog) { }

            // The one-element array lets the anonymous ad hand the screen's dislike callback out
            // to the test body.
            public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) { dislike[0] = callback; }
        };
        Post joke = JSON.parseObject(feedItem("joke/getData", 503).toJSONString(), Post.class);
        Intent intent = new Intent();
        intent.putExtra("intent_param_joke", JSON.toJSONString(joke));
        Activity detail = open("JokeDetailActivity", intent);
        ViewGroup banner = detail.findViewById(R.id.layout_feed_native_banner_ad_container);
        // Runs the looper until the rendered ad view is the container's only child.
        DetailTestSupport.idle(() -> banner.getChildCount() == 1);
        assertSame(adView, banner.getChildAt(0));

        // the user picks a reason in the SDK's popup
        dislike[0].onSelected(0, "不感兴趣");
        // Picking the reason at index 0 removes the ad view, leaving the container empty.
        assertEquals(0, banner.getChildCount());
    }
}
