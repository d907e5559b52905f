// Stand-in for the ByteDance ad SDK (openadsdk) TTAdNative: every load answers through onError (no fill), on the
// main thread, so the app's no-ad path runs. A test may hand in one prepared feed ad through preparedFeedAd (or banner
// ad through preparedExpressAd, reward video through preparedRewardVideoAd); the next load of that kind then delivers
// it (a reward video: loaded, then cached) instead of the error.
package com.bytedance.sdk.openadsdk;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {

    static final int NO_FILL = -1;
    static final String NO_FILL_MESSAGE = "no ad";

    /** Test hook: taken (and cleared) by the next loadFeedAd. */
    public static volatile TTFeedAd preparedFeedAd;

    /** Test hook: taken (and cleared) by the next loadBannerExpressAd. */
    public static volatile TTNativeExpressAd preparedExpressAd;

    /** Test hook: taken (and cleared) by the next loadRewardVideoAd. */
    public static volatile TTRewardVideoAd preparedRewardVideoAd;

    private final Handler handler = new Handler(Looper.getMainLooper());

    TTAdNative() {
    }

    public void loadFeedAd(AdSlot adSlot, final FeedAdListener listener) {
        final TTFeedAd ad = preparedFeedAd;
        preparedFeedAd = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                } else {
                    List<TTFeedAd> ads = new ArrayList<>();
                    ads.add(ad);
                    listener.onFeedAdLoad(ads);
                }
            }
        });
    }

    public void loadDrawFeedAd(AdSlot adSlot, final DrawFeedAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onError(NO_FILL, NO_FILL_MESSAGE);
            }
        });
    }

    public void loadBannerExpressAd(AdSlot adSlot, final NativeExpressAdListener listener) {
        final TTNativeExpressAd ad = preparedExpressAd;
        preparedExpressAd = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                } else {
                    List<TTNativeExpressAd> ads = new ArrayList<>();
                    ads.add(ad);
                    listener.onNativeExpressAdLoad(ads);
                }
            }
        });
    }

    public void loadRewardVideoAd(AdSlot adSlot, final RewardVideoAdListener listener) {
        final TTRewardVideoAd ad = preparedRewardVideoAd;
        preparedRewardVideoAd = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (ad == null) {
                    listener.onError(NO_FILL, NO_FILL_MESSAGE);
                } else {
                    listener.onRewardVideoAdLoad(ad);
                    listener.onRewardVideoCached();
                }
            }
        });
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface DrawFeedAdListener {
        void onError(int code, String message);

        void onDrawFeedAdLoad(List<TTDrawFeedAd> ads);
    }

    public interface NativeExpressAdListener {
        void onError(int code, String message);

        void onNativeExpressAdLoad(List<TTNativeExpressAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }
}
