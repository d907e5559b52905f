package com.ixtetro.funny.video;

import static com.ixtetro.funny.view.detail.DetailTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.server.BackendServer;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/**
 * The video detail screen plays its clip through the one shared VideoManager, hands it to a
 * fullscreen player and back, pauses with the screen; a failed video offers a retry, and playing
 * over mobile data asks first, once a day.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "zh-rCN")
public class VideoPlayerTest {

    private static final String SCREEN = "com.ixtetro.funny.view.detail.VideoDetailActivty";

    private ActivityController<?> controller;

    @After
    public void close() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        VariableManager.INSTANCE.logout();
    }

    /** The clip of the video card, as the recommend feed hands it to the detail screen. */
    private GifunVideoPlayer open(String url) throws Exception {
        BackendServer.start();
        JSONObject author = new JSONObject();
        author.put("id", 1);
        author.put("name", "影迷阿森");
        author.put("portrait", "");
        JSONObject clip = new JSONObject();
        clip.put("id", 301);
        clip.put("film_id", 101);
        clip.put("intro", "星海远航：启航片段");
        clip.put("url", url);
        clip.put("length", "02:15");
        clip.put("author", author);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Class.forName(SCREEN));
        intent.putExtra("intent_param_video_info", clip.toJSONString());
        @SuppressWarnings("unchecked")
        Class<android.app.Activity> type = (Class<android.app.Activity>) Class.forName(SCREEN);
        controller = Robolectric.buildActivity(type, intent).setup();
        idle(() -> true);
        return controller.get().findViewById(R.id.video_player);
    }

    private static void playable(String url) {
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(135_000, 0));
    }

    @Test
    public void theDetailScreenPlaysTheClipFullscreenAndBack() throws Exception {
        String url = "https://videos.example/c/301.mp4";
        playable(url);
        GifunVideoPlayer player = open(url);
        idle(() -> player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        // the screen shows the clip's intro and author and plays it through the app's one VideoManager
        TextView intro = controller.get().findViewById(R.id.video_intro_view);
        TextView author = controller.get().findViewById(R.id.author_name_view);
        assertEquals("星海远航：启航片段", intro.getText().toString());
        assertEquals("影迷阿森", author.getText().toString());
        assertSame(player, VideoManager.getInstance().listener());

        // the player pauses and resumes with the screen
        controller.pause();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        controller.resume();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        // the fullscreen copy is kept by the player and reports added text to the screen
        player.getFullscreenButton().performClick();
        idle(() -> true);
        assertSame(controller.get(), player.getFullScreenVideoPlayer().getAddTextLisenter());

        // back leaves fullscreen, not the screen; the next back closes the screen
        controller.get().onBackPressed();
        idle(() -> true);
        assertNull(player.getFullScreenVideoPlayer());
        assertFalse(controller.get().isFinishing());
        controller.get().onBackPressed();
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void aFailedVideoIsRetriedAfterTheMobileDataQuestionWhichIsAskedOnceADay() throws Exception {
        // the device clock shows today's date (the player keeps the answer for the calendar day)
        android.os.SystemClock.setCurrentTimeMillis(System.currentTimeMillis());
        String url = "https://videos.example/c/302.mp4";
        GifunVideoPlayer player = open(url);
        idle(() -> player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_ERROR);
        View bar = player.findViewById(R.id.bottom_layout);
        assertEquals(View.VISIBLE, bar.getVisibility());

        // without a network only a hint shows
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo mobile = connectivity.getActiveNetworkInfo();
        assertEquals(ConnectivityManager.TYPE_MOBILE, mobile.getType());
        shadowOf(connectivity).setActiveNetworkInfo(null);
        player.findViewById(R.id.iv_start).performClick();
        idle(() -> true);
        assertEquals("网络不可用，请检查网络设置", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        // on mobile data (the device's default network here) the player asks before it plays
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        playable(url);
        player.findViewById(R.id.iv_start).performClick();
        idle(() -> true);
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(ask.isShowing());
        assertEquals("当前为非WiFi网络，继续播放将消耗流量", shadowOf(ask).getMessage().toString());
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(() -> player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        assertFalse(ask.isShowing());
        assertEquals(View.GONE, bar.getVisibility());
        assertTrue(SettingsCache.getInstance().isPlayWithNoWifi());

        // the answer holds for the rest of the day: the next start plays at once
        VideoManager.releaseVideo();
        assertEquals(GSYBaseVideoPlayer.CURRENT_STATE_NORMAL, player.getCurrentState());
        ShadowAlertDialog.reset();
        View start = startButton(player);
        assertEquals(View.VISIBLE, start.getVisibility());
        start.performClick();
        idle(() -> player.getCurrentState() == GSYBaseVideoPlayer.CURRENT_STATE_PLAYING);
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    /** The player's centre start button. */
    private static View startButton(GSYBaseVideoPlayer player) throws Exception {
        Field field = GSYBaseVideoPlayer.class.getDeclaredField("mStartButton");
        field.setAccessible(true);
        return (View) field.get(player);
    }
}
