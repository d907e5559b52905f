/*
 * Player-event callback shared by the detail adapter's video rows. When a video plays to the end,
 * it reports that player's play position to the adapter's item listener, if one is set.
 */
package com.ixtetro.funny.view.detail;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.ixtetro.funny.video.GifunVideoPlayer;

class DetailPlayerCallback extends com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack {
    final DetailAdapter adapter;

    DetailPlayerCallback(DetailAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPrepared(String url, Object... objects) {
        super.onPrepared(url, objects);
        // The caller must put the player at index 1 of objects, because it is cast to
        // GifunVideoPlayer here.
        GifunVideoPlayer player = (GifunVideoPlayer) objects[1];
        if (player.isIfCurrentIsFullscreen()){

        }
    }

    @Override
    public void onAutoComplete(String url, Object... objects) {
        super.onAutoComplete(url, objects);
        // The listener is read through the adapter each time the event fires, so it picks up
        // whatever listener the adapter holds at that moment.
        if (adapter.listener != null){
            GSYBaseVideoPlayer player = (GSYBaseVideoPlayer) objects[1];
            adapter.listener.onPlayPositionChanged(player.getPlayPosition());
        }
    }

    @Override
    public void onEnterFullscreen(String url, Object... objects) {
        super.onEnterFullscreen(url, objects);
    }

    @Override
    public void onQuitFullscreen(String url, Object... objects) {
        super.onQuitFullscreen(url, objects);
    }
}
