/*
 * Carries the adapter and activity to the UI thread, where the ad stored on the adapter is played
 * in that activity.
 */
package com.ixtetro.icontrol.health;

import android.app.Activity;

/**
 * Shows the loaded reward video on the UI thread.
 */
class ShowRewardVideoRunnable implements Runnable {

    private final IxtetroHealthAdapter adapter;
    private final Activity activity;

    ShowRewardVideoRunnable(IxtetroHealthAdapter adapter, Activity activity) {
        this.adapter = adapter;
        this.activity = activity;
    }

    @Override
    public void run() {
        // The field is read when run, so the ad must still be set; onAdClose nulls it.
        adapter.mttRewardVideoAd.showRewardVideoAd(activity);
    }
}
