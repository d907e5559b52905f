/*
 * Delayed Runnable that starts a video only if the player's vertical centre on screen is still
 * inside the owner's band from minVisibleY to maxVisibleY when it runs. autoPlayVisible posts it,
 * and loadPage clears its player so that it does nothing.
 */
package com.ixtetro.funny.view.home;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

class AutoPlayTask implements Runnable {
    final VideoListPresenterImpl owner;

    GSYBaseVideoPlayer player;

    public AutoPlayTask(VideoListPresenterImpl presenter, GSYBaseVideoPlayer player) {
        this.owner = presenter;
        this.player = player;
    }

    @Override
    public void run() {
        if (player != null) {
            //期望区域
            int[] location = new int[2];
            player.getLocationOnScreen(location);
            int h = player.getHeight() / 2;
            int centerY = location[1] + h;
            boolean inVisibleBand = centerY >= owner.minVisibleY && centerY <= owner.maxVisibleY;
            if (inVisibleBand) {
                owner.tryAutoPlay(player, player.getContext());
            }
        }
    }
}
