/*
 * Runnable that RewardVideoListener posts to the UI thread after a video completes; running it
 * dismisses that listener's dialog.
 */
package com.ixtetro.funny;

class VideoCompleteTask implements Runnable {

    final RewardVideoListener listener;

    VideoCompleteTask(RewardVideoListener listener){
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.dialog.dismissDialog();
    }
}
