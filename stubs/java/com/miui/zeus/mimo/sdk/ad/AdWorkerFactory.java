// Stand-in for the Xiaomi Mimo ad SDK's AdWorkerFactory: its workers never fill; a load answers onAdFailed on the
// main thread and no ad view exists, so the app's no-ad path runs.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoRewardVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * Position ids, counts and ad types are ignored. The reward worker's load does nothing until
 * setListener is called; its show and recycle do nothing, isReady is false and getVideoStatus 0.
 */
public final class AdWorkerFactory {

    private AdWorkerFactory() {
    }

    public static IAdWorker getAdWorker(Context context, ViewGroup container, final MimoAdListener listener,
                                        AdType adType) {
        return new IAdWorker() {
            @Override
            public void load(String positionId, int count) {
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onAdFailed("no ad");
                    }
                });
            }

            @Override
            public View updateAdView(View convertView, int index) {
                return null;
            }
        };
    }

    /** A reward video worker that never fills: load answers onAdFailed on the main thread. */
    public static IRewardVideoAdWorker getRewardVideoAdWorker(Context context, String positionId, AdType adType) {
        return new IRewardVideoAdWorker() {
            private MimoRewardVideoListener listener;

            @Override
            public void setListener(MimoRewardVideoListener listener) {
                this.listener = listener;
            }

            @Override
            public void load() {
                final MimoRewardVideoListener target = listener;
                if (target == null) {
                    return;
                }
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        target.onAdFailed("no ad");
                    }
                });
            }

            @Override
            public void recycle() {
            }

            @Override
            public void show() {
            }

            @Override
            public boolean isReady() {
                return false;
            }

            @Override
            public int getVideoStatus() {
                return 0;
            }
        };
    }
}
