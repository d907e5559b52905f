package com.ixtetro.bpg;

import android.app.Activity;

/**
 * Shows the loaded reward video on the UI thread.
 */
class ShowRewardRunnable implements Runnable {

    private final BeginSoftBpMeasureActivity owner;
    private final Activity activity;

    ShowRewardRunnable(BeginSoftBpMeasureActivity owner, Activity activity) {
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public void run() {
        owner.mttRewardVideoAd.showRewardVideoAd(activity);
    }
}
