// Stand-in for the Xiaomi Mimo ad SDK's IRewardVideoAdWorker: shows a loaded reward video. The stand-in never
// loads one (no code of the app creates a worker of this kind).
package com.miui.zeus.mimo.sdk.ad;

public interface IRewardVideoAdWorker {

    void show();

    boolean isReady();

    int getVideoStatus();
}
