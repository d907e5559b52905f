/*
 * Acts as the chrome client for the activity's WebView. It drives the page-load progress bar and
 * the handler messages that start sand progress, copies the page title into the title view, and
 * hosts full-screen custom views in the main container. The activity's guideView and
 * customViewCallback are the shared state for custom views: onShowCustomView sets them and
 * onHideCustomView clears them, so at most one custom view is attached. progressRequested makes
 * the content-height trigger fire once until other code resets it. pendingCount holds the last
 * progress value seen.
 */
package com.ixtetro.ttqian.webact;

import android.app.Activity;
import android.view.View;
import android.webkit.WebView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.webview.ChromeClient;

class WebBrowserWithTitleForOuterWebActivity$17 extends ChromeClient
{

    WebBrowserWithTitleForOuterWebActivity$17( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity, Activity hostActivity )
    {
        super( hostActivity );
        activity= webbrowserwithtitleforouterwebactivity;
    }

    public void onHideCustomView()
    {
        // With no custom view attached there is nothing to remove, and no stored callback to
        // notify.
        if (this.activity.guideView == null)
        {
            return;
        } else
        {
            this.activity.mMainContainer.removeView(this.activity.guideView);
            this.activity.guideView = null;
            this.activity.mWebView.setVisibility(View.VISIBLE);
            // Tells the WebView that the host has dismissed its custom view.
            this.activity.customViewCallback.onCustomViewHidden();
            return;
        }
    }

    public void onProgressChanged(WebView webview, int i)
    {
        super.onProgressChanged(webview, i);
        // The first time content height reaches 2000, message 3 is scheduled for 50 ms later.
        // Removing it first keeps only one copy pending.
        if (webview.getContentHeight() >= 2000 && !(this.activity).progressRequested )
        {
            (this.activity).progressRequested = true;
            (this.activity).mHandler.removeMessages(3);
            (this.activity).mHandler.sendEmptyMessageDelayed(3, 50L);
            // On a first visit to the web detail page when no video is required, the sand progress
            // layout is hidden and message 6 is sent immediately.
            if (VariableManager.INSTANCE.isUserFirstEnterWebDetail() && !VariableManager.INSTANCE.isMustWatchVideo())
            {
                (this.activity).mSandProgressLayout.setVisibility(View.GONE);
                (this.activity).mHandler.sendEmptyMessage(6);
            }
        }
        // pendingCount < 100 means the previous report was below 100, so the finishing steps run
        // only once per load even if 100 is reported repeatedly.
        if (i == 100 && (this.activity).pendingCount < 100)
        {
            // A short page whose content height, converted with dpToPx, fits within the screen
            // height plus 300 raises the progress cap to 100. For example, on a 1920 px screen,
            // content up to 2220 px qualifies.
            if (AppUtil.dpToPx((activity.getResources()),webview.getContentHeight()) <= AppUtil.getScreenHeight(this.activity) + 300)
            {
                (this.activity).mProgressMax = 100;
            }
            (this.activity).mHandler.removeMessages(3);
            (this.activity).mHandler.sendEmptyMessageDelayed(3, 50L);
            (this.activity).mHandler.removeMessages(4);
            (this.activity).mHandler.sendEmptyMessageDelayed(4, 1000L);
            (this.activity).mMyProgressBar.setVisibility(View.GONE);
        } else
        {
            // 4 is View.INVISIBLE; the bar comes back into view when a later load reports progress
            // below 100.
            if (4 == (this.activity).mMyProgressBar.getVisibility())
            {
                (this.activity).mMyProgressBar.setVisibility(View.VISIBLE);
            }
            (this.activity).mMyProgressBar.setProgress(i);
        }
        (this.activity).pendingCount = i;
    }

    public void onReceivedTitle(WebView webview, String s)
    {
        super.onReceivedTitle(webview, s);
        (this.activity).mTxtviewTitle.setText(s);
    }

    public void onShowCustomView(View view, android.webkit.WebChromeClient.CustomViewCallback customviewcallback)
    {
        // A second custom view is refused by reporting it hidden at once, so the first one stays
        // in place.
        if (this.activity.guideView != null)
        {
            customviewcallback.onCustomViewHidden();
            return;
        } else
        {

            // INVISIBLE keeps the WebView in the layout so onHideCustomView can simply make it
            // visible again.
            this.activity.mWebView.setVisibility(View.INVISIBLE);
            this.activity.mMainContainer.addView(view);
            this.activity.guideView = view;
            this.activity.guideView.setBackgroundColor(this.activity.getResources().getColor(R.color.black));
            // Kept so that onHideCustomView can notify the WebView when the view is removed.
            this.activity.customViewCallback = customviewcallback;
            return;
        }

    }

    final WebBrowserWithTitleForOuterWebActivity activity;
}
