/*
 * Intercepts every link navigation in the WebView. If the flush-ads time stored in VariableManager
 * falls on today, it only shows the ad warning dialog and the link is not loaded. Otherwise it
 * resets the activity's per-page reading state, loads the URL in the same WebView, and shows
 * either the big sand reward or the normal sand progress layout. It then logs whether the link was
 * news or an ad. Returning true means the WebView never handles the navigation itself.
 */
package com.ixtetro.ttqian.webact;

import android.text.format.DateUtils;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.utils.ToutiaoConfig;
import com.ixtetro.ttqian.utils.webview.MallWebViewClient;
import com.ixtetro.ttqian.utils.webview.WebErrorListener;

class WebBrowserWithTitleForOuterWebActivity$4 extends MallWebViewClient {
    final WebBrowserWithTitleForOuterWebActivity activity;

    public void onReceivedError(WebView webview, int i, String s, String s1)
    {
        super.onReceivedError(webview, i, s, s1);
    }

    public void onReceivedHttpError(WebView webview, WebResourceRequest webresourcerequest, WebResourceResponse webresourceresponse)
    {
        super.onReceivedHttpError(webview, webresourcerequest, webresourceresponse);
    }

    public boolean shouldOverrideUrlLoading(WebView webview, String s)
    {
        // DateUtils.isToday compares a millisecond timestamp with the current local day.
        if (DateUtils.isToday(VariableManager.INSTANCE.getFlushAdsTime()))
        {
            activity.showAdWarningDialog();
        } else {
            activity.linkClicked = true;
            if (activity.goldAnimator != null && activity.goldAnimator.isRunning()) {
                activity.goldAnimator.cancel();
            }
            activity.goldSandsRequested = false;
            activity.mUrl = s;
            activity.progressRequested = false;
            // Progress carries over into the new page, except that a full 100 starts again from 0.
            activity.todaySands = activity.mSandGetProgressView.getProgress() == 100 ? 0 : activity.mSandGetProgressView.getProgress();
            activity.mSandGetProgressView.setProgress(activity.todaySands);
            VariableManager.INSTANCE.setLastViewNewsTime(activity.todaySands);
            // A URL containing the configured video string gets a cap of 100 at once.
            if (ToutiaoConfig.getInstance().getVideo() != null && activity.mUrl.contains(ToutiaoConfig.getInstance().getVideo())) {
                activity.mProgressMax = 100;
            } else {
                // Other links cap progress at 25 above the carried value, at most 100. For
                // example, todaySands 60 gives 85 and 80 gives 100.
                activity.mProgressMax = activity.todaySands + 25 < 100 ? activity.todaySands + 25 : 100;
            }
            activity.lastScrollY = 0;
            // Pending messages 5 and 3 and running animations are cleared before loading, so
            // timers posted for the previous page do not run after the switch.
            activity.mHandler.removeMessages(5);
            activity.getGoldSandsLayout.clearAnimation();
            activity.mSandProgressLayout.clearAnimation();
            activity.getGoldSandsLayout.setVisibility(View.GONE);
            activity.mScrollTipsView.setVisibility(View.GONE);
            activity.mSandProgressLayout.setVisibility(View.VISIBLE);

            activity.mHandler.removeMessages(3);
            webview.loadUrl(s);

            if (VariableManager.INSTANCE.isMustWatchVideo()) {
                activity.mSandProgressLayout.setVisibility(View.GONE);
                StatisticsUtils.onEventWithValue("首页模块", "大球", "展示");
                activity.showBigSandReward();
                // On the first big-sand display, message 7 is sent now and any pending message 6
                // is dropped.
                if (VariableManager.INSTANCE.isUserFirstShowBigSandTips()) {
                    activity.mHandler.sendEmptyMessage(7);
                    activity.mHandler.removeMessages(6);
                }
            } else {
                activity.hideBigSand();
                activity.mSandProgressLayout.setVisibility(View.VISIBLE);
            }
            String s1;
            // A link counts as news only if its URL contains the configured news string.
            // Everything else, including when that string is null, is logged as an ad click.
            if (ToutiaoConfig.getInstance().getNews() != null && activity.mUrl.contains(ToutiaoConfig.getInstance().getNews())) {
                StatisticsUtils.onEventWithValue("看头条", "头条子页面", "新闻点击");
                s1 = "点击：内页资讯";
            } else {
                StatisticsUtils.onEventWithValue("看头条", "头条子页面", "广告点击");
                s1 = "点击：内页广告";
            }
            StatisticsUtils.onEventWithValue("首页模块", "看头条", s1);
        }
        return true;
    }

    /**
     * The error listener is handed to MallWebViewClient; both error overrides here only call
     * through to the superclass.
     */
    WebBrowserWithTitleForOuterWebActivity$4(WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity, WebErrorListener weberrorlistener )
    {
        super(weberrorlistener);
        activity= webbrowserwithtitleforouterwebactivity;
    }
}
