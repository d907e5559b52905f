// Stand-in for GSYVideoPlayer's GSYMediaPlayerListener (no registry serves GSYVideoPlayer): what the video manager
// tells the player that currently owns it.
package com.shuyu.gsyvideoplayer.listener;

public interface GSYMediaPlayerListener {

    void onPrepared();

    void onAutoCompletion();

    /** Playback was taken away or released; the player goes back to its normal state. */
    void onCompletion();

    void onError(int what, int extra);

    void onVideoPause();

    void onVideoResume();

    void onBackFullscreen();
}
