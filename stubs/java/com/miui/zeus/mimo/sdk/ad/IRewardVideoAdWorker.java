// Stand-in for the Xiaomi Mimo ad SDK's IRewardVideoAdWorker: loads and shows a reward video. The stand-in's
// worker (AdWorkerFactory.getRewardVideoAdWorker) never loads one: load answers onAdFailed.
package com.miui.zeus.mimo.sdk.ad;

import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;

public interface IRewardVideoAdWorker {

    void setListener(MimoRewardVideoListener listener);

    void load();

    void recycle();

    void show();

    boolean isReady();

    int getVideoStatus();
}
