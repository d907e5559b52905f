// Stand-in for GSYVideoPlayer's GSYVideoManager (no registry serves GSYVideoPlayer): plays one video at a time
// with android.media.MediaPlayer and reports to the player that owns it (listener) and to the small player behind
// a fullscreen one (lastListener).
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;

import com.shuyu.gsyvideoplayer.listener.GSYMediaPlayerListener;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;

import java.lang.ref.WeakReference;
import java.util.Map;

/**
 * Plays each video with android.media.MediaPlayer on the calling thread in this stub, whereas the
 * library's manager drives a swappable player kernel, IJKPlayer by default, through its own
 * handler thread.
 */
public class GSYVideoManager implements GSYVideoViewBridge {

    private static GSYVideoManager videoManager;

    protected Context context;

    private MediaPlayer mediaPlayer;
    private boolean prepared;
    private Surface surface;
    private boolean needMute;
    private int playPosition = -1;
    private WeakReference<GSYMediaPlayerListener> listener;
    private WeakReference<GSYMediaPlayerListener> lastListener;

    public GSYVideoManager() {
    }

    public static synchronized GSYVideoManager instance() {
        if (videoManager == null) {
            videoManager = new GSYVideoManager();
        }
        return videoManager;
    }

    /** Nothing needs setting up before the first video; kept for subclasses that call it. */
    protected void init() {
    }

    public void initContext(Context context) {
        this.context = context.getApplicationContext();
    }

    @Override
    public GSYMediaPlayerListener listener() {
        return listener == null ? null : listener.get();
    }

    @Override
    public GSYMediaPlayerListener lastListener() {
        return lastListener == null ? null : lastListener.get();
    }

    @Override
    public void setListener(GSYMediaPlayerListener listener) {
        this.listener = listener == null ? null : new WeakReference<>(listener);
    }

    @Override
    public void setLastListener(GSYMediaPlayerListener lastListener) {
        this.lastListener = lastListener == null ? null : new WeakReference<>(lastListener);
    }

    @Override
    public void prepare(String url, Map<String, String> headers) {
        releasePlayer();
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                prepared = true;
                GSYMediaPlayerListener current = listener();
                if (current != null) {
                    current.onPrepared();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                GSYMediaPlayerListener current = listener();
                if (mp == mediaPlayer && current != null) {
                    current.onAutoCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                GSYMediaPlayerListener current = listener();
                if (mp == mediaPlayer && current != null) {
                    current.onError(what, extra);
                }
                return true;
            }
        });
        try {
            player.setDataSource(context, Uri.parse(url), headers);
            player.setSurface(surface);
            applyMute();
            player.prepareAsync();
        } catch (Exception e) {
            GSYMediaPlayerListener current = listener();
            if (current != null) {
                current.onError(MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    @Override
    public void setDisplay(Surface surface) {
        this.surface = surface;
        if (mediaPlayer != null) {
            mediaPlayer.setSurface(surface);
        }
    }

    @Override
    public void start() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.start();
        }
    }

    @Override
    public void pause() {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.pause();
        }
    }

    @Override
    public void seekTo(long position) {
        if (mediaPlayer != null && prepared) {
            mediaPlayer.seekTo((int) position);
        }
    }

    @Override
    public long getCurrentPosition() {
        return mediaPlayer != null && prepared ? mediaPlayer.getCurrentPosition() : 0;
    }

    @Override
    public int getDuration() {
        return mediaPlayer != null && prepared ? mediaPlayer.getDuration() : 0;
    }

    /** The media player of the current video, or null when none is loaded. */
    public MediaPlayer getPlayer() {
        return mediaPlayer;
    }

    public void setNeedMute(boolean needMute) {
        this.needMute = needMute;
        applyMute();
    }

    @Override
    public int getPlayPosition() {
        return playPosition;
    }

    @Override
    public void setPlayPosition(int playPosition) {
        this.playPosition = playPosition;
    }

    /** Stops the current video: its player goes back to normal and the media player is released. */
    public void stop() {
        GSYMediaPlayerListener current = listener();
        if (current != null) {
            current.onCompletion();
        }
        releaseMediaPlayer();
    }

    @Override
    public void releaseMediaPlayer() {
        releasePlayer();
        playPosition = -1;
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        prepared = false;
    }

    private void applyMute() {
        if (mediaPlayer != null) {
            float volume = needMute ? 0f : 1f;
            mediaPlayer.setVolume(volume, volume);
        }
    }
}
