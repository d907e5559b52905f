// Stand-in for the Xiaomi Mimo ad SDK's AdWorkerFactory: its workers never fill; a load answers onAdFailed on the
// main thread and no ad view exists, so the app's no-ad path runs.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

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
}
