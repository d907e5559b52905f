/*
 * Keeps one lazily created video manager and exposes static helpers that forward screen and
 * lifecycle events to its registered listeners. Releasing tells the current listener the video
 * completed, then frees the media player. The fullscreen check looks for a fullscreen view inside
 * the activity's content root. When that view is there, it hides the navigation keys and tells the
 * last listener to leave fullscreen. Back-press handling, pause and resume all route through the
 * same instance returned by getInstance.
 */
package com.ixtetro.funny.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.ixtetro.ttqian.R;

public class VideoManager extends com.shuyu.gsyvideoplayer.GSYVideoManager {

    /**
     * Holds the one instance built on the first getInstance call; the lint suppression covers
     * keeping it in a static field.
     */
    @SuppressLint("StaticFieldLeak")
    private static VideoManager videoManager;

    /**
     * Private, so instances come only from getInstance; the inherited init() runs before the
     * instance is stored.
     */
    private VideoManager() {
        init();
    }

    public static String TAG = "GSYVideoManager";

    /**
     * With a listener, completion is reported first and then the player is released; with none,
     * only the release happens.
     */
    public static void releaseVideo() {
        if (VideoManager.getInstance().listener() != null) {
            VideoManager.getInstance().listener().onCompletion();
        }
        VideoManager.getInstance().releaseMediaPlayer();
    }

    /**
     * 单例管理器
     */
    public static synchronized VideoManager getInstance() {
        // The method is synchronized, so two threads cannot both see null here and build two
        // managers.
        if (videoManager == null) {
            videoManager = new VideoManager();
        }
        return videoManager;
    }

    public static boolean exitFullscreen(Context context) {
        boolean isFullScreen = false;
        ViewGroup vp = (ViewGroup) CommonUtil.scanForActivity(context).findViewById(android.R.id.content);
        final View oldF = vp.findViewById(R.id.landfullscreen);
        // The presence of the fullscreen view is the only test; without it the method returns
        // false and touches neither the navigation keys nor any listener.
        if (oldF != null) {
            isFullScreen = true;
            CommonUtil.hideNavKey(context);
            if (VideoManager.getInstance().lastListener() != null) {
                VideoManager.getInstance().lastListener().onBackFullscreen();
            }
        }
        return isFullScreen;
    }

    /**
     * 处理返回键
     *
     * @param context 上下文
     * @return 是否处理了返回键
     */
    public static boolean handleBackPressed(Context context) {
        // Returns true only when a fullscreen view was found, so the caller can treat the back
        // press as consumed.
        return exitFullscreen(context);
    }

    /**
     * 暂停播放
     */
    public static void onPause() {
        if (VideoManager.getInstance().listener() != null) {
            VideoManager.getInstance().listener().onVideoPause();
        }
    }

    /**
     * 恢复暂停
     */
    public static void onResume() {
        if (VideoManager.getInstance().listener() != null) {
            VideoManager.getInstance().listener().onVideoResume();
        }
    }
}
