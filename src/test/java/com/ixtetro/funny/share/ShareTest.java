package com.ixtetro.funny.share;

import static com.ixtetro.funny.view.detail.DetailTestSupport.child;
import static com.ixtetro.funny.view.detail.DetailTestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixtetro.funny.cache.BitmapCache;
import com.ixtetro.funny.model.Author;
import com.ixtetro.funny.model.FeedItem;
import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.funny.poster.PosterLauncher;
import com.ixtetro.funny.view.home.FunnyMainFragment;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.shuyu.gsyvideoplayer.utils.FileUtils;

import java.io.File;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Sharing a funny item. The joke feed shares a rendered poster to WeChat (no WeChat here:
 * the app's hint, then the share SDK's error), the poster carries the joke's text, the bottom share
 * dialog can be cancelled, a story video is downloaded with a progress dialog before it goes to the
 * chosen app, and the share-picture screen shares the captured image.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN-w360dp-h4000dp")
public class ShareTest {

    private ActivityController<FragmentActivity> controller;

    @Before
    public void storageAllowed() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        VariableManager.INSTANCE.logout();
    }

    private FragmentActivity screen() {
        controller = Robolectric.buildActivity(FragmentActivity.class);
        controller.get().setTheme(R.style.AppTheme);
        return controller.setup().get();
    }

    /** The WeChat icon of a joke in the joke feed renders the joke's poster, writes it and shares it. */
    @Test
    public void aJokeOfTheFeedIsSharedToWeChatAsAPoster() {
        BackendServer.start();
        FragmentActivity activity = screen();
        Fragment funny = FunnyMainFragment.newInstance();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, funny).commitNow();
        funny.setUserVisibleHint(true);
        idle(() -> child(funny, "JokeRecommendFragment") != null);
        ((ViewPager) funny.getView().findViewById(R.id.funny_vp)).setCurrentItem(2);
        String joke = "减肥第一天，晚饭只吃了一点点，就一点点，一点点三份。";
        idle(() -> text(child(funny, "JokeRecommendFragment").getView(), joke) != null);

        View row = (View) text(child(funny, "JokeRecommendFragment").getView(), joke).getParent();
        RecyclerView board = row.findViewById(R.id.share_recycler_view);
        assertEquals(2, board.getAdapter().getItemCount());
        long before = System.currentTimeMillis() - 1000;
        // the first target is WeChat friends
        board.getChildAt(0).performClick();
        idle(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(ShadowToast.showedToast("未安装微信"));
        File poster = newestPoster(before);
        assertNotNull("the poster is written to the player's folder", poster);
        assertEquals(720, decode(poster.getPath()).getWidth());
    }

    /** The poster is drawn around the post's text: more text makes a taller poster with the words on it. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void thePosterCarriesThePostsText() throws Exception {
        screen();
        Bitmap shortPoster = poster("Short joke.");
        Bitmap longPoster = poster("A much longer joke that needs several lines on the poster, "
                + "because it goes on and on about a cat that watched its owner for half an hour "
                + "and then walked away without a word.");
        assertEquals(720, shortPoster.getWidth());
        assertEquals(720, longPoster.getWidth());
        assertTrue(longPoster.getHeight() > shortPoster.getHeight());
        // The text block starts 105dp from the top (scaled from a 360px wide screen to 720): dark
        // glyphs on the poster's background.
        int top = 105 * 2;
        int textPixels = 0;
        for (int y = top; y < top + 30; y++) {
            for (int x = 30; x < 690; x++) {
                int pixel = longPoster.getPixel(x, y);
                if ((pixel & 0xFF) + (pixel >> 8 & 0xFF) + (pixel >> 16 & 0xFF) < 60) {
                    textPixels++;
                }
            }
        }
        assertTrue("glyphs in the text block: " + textPixels, textPixels > 100);
    }

    private Bitmap poster(String content) {
        Author author = new Author();
        author.setName("段子手小林");
        author.setPortrait("");
        Post post = new Post();
        post.setId(503);
        post.setContent(content);
        post.setAuthor(author);
        AtomicReference<String> path = new AtomicReference<>();
        PosterLauncher.sharePosterStyleOne(post, (filePath, bitmap) -> path.set(filePath));
        idle(() -> path.get() != null);
        return decode(path.get());
    }

    private static Bitmap decode(String path) {
        try {
            byte[] jpeg = java.nio.file.Files.readAllBytes(new File(path).toPath());
            return BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** The bottom share dialog lists its targets and its cancel row closes it without sharing. */
    @Test
    public void theShareDialogIsCancelledWithoutSharing() {
        FragmentActivity activity = screen();
        ShareDialog dialog = new ShareDialog(activity);
        dialog.setShareContent(activity, story("https://videos.example/v/401.mp4"));
        dialog.show();
        idle(() -> true);
        assertNotNull(text(dialog.getWindow().getDecorView(), "微信好友"));
        assertNotNull(text(dialog.getWindow().getDecorView(), "朋友圈"));

        dialog.findViewById(R.id.cancel_view).performClick();
        idle(() -> true);
        assertFalse(dialog.isShowing());
        assertNull(ShadowToast.getLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /**
     * Outside China the story's WhatsApp target downloads the video first: a wait dialog shows
     * while the download reports progress, closes when it is done, and the file goes to WhatsApp.
     */
    @Test
    @Config(qualifiers = "en-rUS")
    public void aStoryVideoIsDownloadedWithProgressThenHandedToTheApp() {
        String url = BackendServer.start() + "/apps/story401.apk";
        FragmentActivity activity = screen();
        ShareDialog dialog = new ShareDialog(activity);
        dialog.setShareContent(activity, story(url));
        dialog.show();
        idle(() -> true);

        ((View) text(dialog.getWindow().getDecorView(), "WhatsApp").getParent()).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        assertTrue(wait != dialog && wait.isShowing());
        assertNotNull(text(wait.getWindow().getDecorView(), "请稍候…"));

        idle(() -> shadowOf(activity).peekNextStartedActivity() != null);
        assertFalse(wait.isShowing());
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", send.getPackage());
        assertEquals("video/*", send.getType());
        Uri video = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixtetro.ttqian.provider", video.getAuthority());
        File file = new File(FileUtils.getPath(), video.getLastPathSegment());
        assertTrue(file.getName().startsWith("gifun-") && file.getName().endsWith(".mp4"));
        assertTrue(file.length() > 0);
    }

    /** A story video that cannot be downloaded closes the wait dialog and tells the user; nothing goes to the app. */
    @Test
    @Config(qualifiers = "en-rUS")
    public void aStoryVideoThatCannotBeDownloadedClosesTheWaitAndIsTold() {
        FragmentActivity activity = screen();
        ShareDialog dialog = new ShareDialog(activity);
        dialog.setShareContent(activity, story(BackendServer.start() + "/videos/missing.mp4"));
        dialog.show();
        idle(() -> true);

        ((View) text(dialog.getWindow().getDecorView(), "WhatsApp").getParent()).performClick();
        Dialog wait = ShadowDialog.getLatestDialog();
        idle(() -> !wait.isShowing());
        assertEquals(activity.getString(R.string.funny_home_net_fail), ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** The share-picture screen shows the captured image and shares the file to the tapped target. */
    @Test
    public void theSharePictureScreenSharesTheCapturedImage() throws Exception {
        Bitmap captured = Bitmap.createBitmap(360, 900, Bitmap.Config.ARGB_8888);
        File file = new File(FileUtils.getPath(), "gifun-test-card.jpg");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            captured.compress(Bitmap.CompressFormat.JPEG, 70, out);
        }
        // as the detail screens open it: the bitmap in the cache under 102, the file's path
        BitmapCache.getInstance().putBitmap(102, captured);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SharePicActivity.class);
        intent.putExtra("intent_param_bitmap_key", 102);
        intent.putExtra("itent_param_file_path", file.getPath());
        SharePicActivity activity = Robolectric.buildActivity(SharePicActivity.class, intent).setup().get();
        assertNull(BitmapCache.getInstance().getBitmap(102));

        View friends = (View) text(activity.getWindow().getDecorView(), "微信好友").getParent();
        friends.performClick();
        idle(() -> "分享失败".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowToast.showedToast("未安装微信"));

        activity.findViewById(R.id.close_btn).performClick();
        idle(() -> true);
        assertTrue(activity.isFinishing());
    }

    private static FeedItem story(String url) {
        Author author = new Author();
        author.setName("旅行的猫");
        VideoItem story = new VideoItem();
        story.setId(401);
        story.setIntro("海边的日落");
        story.setPoster("https://images.example/v/401.jpg");
        story.setUrl(url);
        story.setAuthor(author);
        FeedItem item = new FeedItem();
        item.setCategory(4);
        item.setContent(story);
        return item;
    }

    private static File newestPoster(long since) {
        File newest = null;
        File[] files = new File(FileUtils.getPath()).listFiles();
        for (File f : files == null ? new File[0] : files) {
            if (f.getName().startsWith("gifun-") && f.getName().endsWith(".jpg") && f.lastModified() >= since
                    && (newest == null || f.lastModified() > newest.lastModified())) {
                newest = f;
            }
        }
        return newest;
    }

    /** Runs the main looper (frames, posted work, background replies) until done holds, at most 15 s. */
    private static void idle(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (done.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no result within 15 s");
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }
}
