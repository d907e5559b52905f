/*
 * Delayed task posted by VideoAutoPlayManager. When it runs, it starts the player only if the
 * player's vertical center on screen still lies between the manager's topLine and bottomLine.
 */
package com.ixtetro.funny.view.detail;

import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;

class PlayPositionChecker implements Runnable {

    GSYBaseVideoPlayer player;
    final VideoAutoPlayManager owner;

    public PlayPositionChecker(VideoAutoPlayManager owner, GSYBaseVideoPlayer player) {
        this.owner = owner;
        this.player = player;
    }

    @Override
    public void run() {
        if (player != null) {
                int[] pos = new int[2];
                player.getLocationOnScreen(pos);
                // Example: a player at screen y 200 with height 400 has its center at 400, which
                // is inside a band from 0 to 1050.
                int centerY = pos[1] + player.getHeight() / 2;
                boolean inArea = centerY >= owner.topLine && centerY <= owner.bottomLine;
                if (inArea)
                    owner.startPlay(player, player.getContext(), owner.initialized);
        }
    }
}
