/*
 * Listens for the result of a rewarded video ad load. On failure it records a "fetch failed"
 * statistics event, logs the code and message, and toasts the message on the owning activity. On
 * success it attaches interaction and download listeners built around this object and then shows
 * the ad on that activity right away. The cached callback only logs.
 */
package com.ixtetro.ttqian.webact;

import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.util2.ToastUtil;

class WebBrowserWithTitleForOuterWebActivity$13
    implements TTAdNative.RewardVideoAdListener {

    WebBrowserWithTitleForOuterWebActivity$13( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }

    @Override
    public void onError(int i, String s) {
        StatisticsUtils.onEventWithParam("任务模块", "看视频", "视频拉取", "失败");
        Log.e( "WebBrowserWithTitle", (new StringBuilder()).append("onError: ").append(i).append(" ").append(s).toString() );
        // Concatenating with "" turns a null message into the text "null" rather than passing null
        // to the toast.
        ToastUtil.showToast(activity, "" + s);
    }

    public void onRewardVideoAdLoad(TTRewardVideoAd ttrewardvideoad)
    {
        // Both listeners are set before showRewardVideoAd, so they are already in place for any
        // callbacks that showing the ad triggers.
        ttrewardvideoad.setRewardAdInteractionListener(new WebBrowserWithTitleForOuterWebActivity$13$1(this));
        ttrewardvideoad.setDownloadListener(new WebBrowserWithTitleForOuterWebActivity$13$2(this));
        ttrewardvideoad.showRewardVideoAd(activity);
    }

    public void onRewardVideoCached()
    {
        Log.e( "WebBrowserWithTitle", (new StringBuilder()).append("onRewardVideoCached: ").toString() );
    }



    final WebBrowserWithTitleForOuterWebActivity activity;
}
