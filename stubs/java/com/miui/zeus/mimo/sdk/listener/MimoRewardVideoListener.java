// Stand-in for the Xiaomi Mimo ad SDK's MimoRewardVideoListener: reward video events on top of the ad events.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoRewardVideoListener extends MimoAdListener {

    void onVideoStart();

    void onVideoPause();

    void onVideoComplete();
}
