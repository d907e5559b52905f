/*
 * Hosts the task web page in a WebView and runs the watch-video reward flow for it. onCreateView
 * binds the views, and initWebView sets up the settings, the clients and the "MallInterface"
 * bridge before loading URL. A load error or an error-titled page swaps the WebView for an error
 * layout whose retry button reloads the page. watchVideo picks a group step from VariableManager
 * or watchedCount, showProgress shows that step in the dialog, and the dialog's confirm button
 * calls playVideo, which creates a fresh reward-video worker with MissionRewardVideoListener.
 * onDestroyView shuts down the bridge, destroys the WebView and unbinds the views.
 */
package com.ixtetro.ttqian.task;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.ttqian.view.VideoTaskDialog;
import com.ixtetro.ttqian.view.VideoTaskDialogListener;
import com.ixtetro.ttqian.view.widget.WebViewWithScrollChangeLisnter;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.xiaomi.ad.common.pojo.AdType;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The task tab: the task center page (sign-in, invite, tasks) in a WebView with the JS bridge,
 * and the watch-video groups of four, whose reward videos MissionRewardVideoListener reports.
 */
public class MissionCenterFragment extends Fragment implements ErrorListener, MallJsCallback {

    /**
     * The page loaded at start and again by the retry button.
     */
    static final String URL = "https://h5.mall.example/h5/playmoney/task/index.html";
    /**
     * The slot id handed to the ad factory for every reward video this tab requests.
     */
    static final String REWARD_VIDEO_SLOT = "YOUR_MIMO_TASK_VIDEO_ID";

    /**
     * The progress and error handlers check these views for null before they use them.
     */
    ProgressBar myProgressBar;
    WebViewWithScrollChangeLisnter webView;
    Button btnRetry;
    LinearLayout errorLaout;
    RelativeLayout taskContainer;

    Unbinder unbinder;
    /**
     * Created in initWebView and registered as "MallInterface"; inputInviteCode forwards to it and
     * onDestroyView shuts it down.
     */
    MallInterface mallInterface;
    /**
     * Kept so that onActivityResult can pass the page's picker results to it.
     */
    ChromeClient chromeClient;

    /**
     * Each playVideo call replaces it with a newly created worker; an earlier worker is not
     * reused.
     */
    IRewardVideoAdWorker rewardVideoWorker;
    /** Set when a video is asked for; MissionRewardVideoListener clears it when one completes. */
    boolean videoRequested;
    /** Videos watched in the current group round by a user who has withdrawn. */
    int watchedCount;
    /** 1 when the finished video closes a group of four, sent with the video report. */
    int rewardStep;
    /**
     * Created on the first showProgress call and reused after that; each call replaces its
     * listener, so the buttons act on the latest step.
     */
    VideoTaskDialog videoTaskDialog;

    /**
     * Attaches an empty arguments Bundle; the shown code reads no arguments from it.
     */
    public static MissionCenterFragment newInstance() {
        MissionCenterFragment fragment = new MissionCenterFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mission_center, container, false);
        // Binding must come before initWebView, because that method uses webView and the other
        // views right away.
        unbinder = ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation data is stored in the app's private "database" directory.
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // For example, with version name 1.0 the agent string ends with "; ttqian 1.0".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; ttqian "
                + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName);

        // This fragment is passed in as its ErrorListener, so load errors from the client arrive
        // in onReceivedError.
        webView.setWebViewClient(new LocalResourceWebViewClient(this));
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only http and https links are handed to an outside app through ACTION_VIEW; a
                // null link or any other scheme is ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        chromeClient = new ChromeClient(getActivity()) {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // A value of 100 hides the bar; any lower value shows the bar at that value, for
                // example 40 shows it at 40.
                super.onProgressChanged(view, newProgress);
                if (myProgressBar != null) {
                    if (newProgress == 100) {
                        myProgressBar.setVisibility(View.GONE);
                    } else {
                        myProgressBar.setVisibility(View.VISIBLE);
                        myProgressBar.setProgress(newProgress);
                    }
                }
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Any non-empty title that contains "error" in any letter case, such as "404
                // Error", switches the view to the error layout.
                if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                    showErrorView();
                }
            }
        };
        webView.setWebChromeClient(chromeClient);

        // The bridge is registered before loadUrl, because a JavaScript interface only becomes
        // visible to pages loaded after it is added.
        mallInterface = new MallInterface(getActivity(), this, webView);
        webView.addJavascriptInterface(mallInterface, "MallInterface");
        webView.loadUrl(URL);
    }

    /**
     * Each call also sets a new listener on the retry button, which replaces the one set before.
     */
    final void showErrorView() {
        if (webView != null) {
            webView.setVisibility(View.GONE);
        }
        if (errorLaout != null) {
            errorLaout.setVisibility(View.VISIBLE);
        }
        if (btnRetry != null) {
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    errorLaout.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    // Loading about:blank first clears the failed page from the view before URL is
                    // requested again.
                    webView.loadUrl("about:blank");
                    webView.loadUrl(URL);
                }
            });
        }
    }

    @Override
    public void onReceivedError() {
        // A load error reported by the web client ends in the same error layout as an error title
        // does.
        showErrorView();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // file chooser and camera of the page
        if (requestCode == 5173 || requestCode == 5174) {
            chromeClient.onActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (webView != null) {
            // Tells the page whether the tab is visible: it calls splashscreen(1) when the tab is
            // shown and splashscreen(0) when it is hidden.
            webView.loadUrl("javascript:splashscreen(" + (hidden ? 0 : 1) + ")");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The bridge is shut down before the WebView it works with is torn down.
        mallInterface.onDestroy();
        if (webView != null) {
            ViewParent parent = webView.getParent();
            // The WebView is removed from its parent first, so that it is already detached when
            // destroy runs.
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();
            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.removeAllViews();
            try {
                // Any throw from destroy is swallowed, so the rest of the teardown, including
                // unbind, still runs.
                webView.destroy();
            } catch (Throwable ex) {
            }
        }
        // Unbinding comes last, after every use of the bound views above.
        unbinder.unbind();
    }

    /**
     * Opens the invite-code input of the page.
     */
    public void inputInviteCode() {
        // Does nothing if initWebView has not yet created the bridge.
        if (mallInterface != null) {
            mallInterface.inputInviteCode();
        }
    }

    /**
     * Opens the video dialog at the step of the user's current group: a user who has withdrawn
     * counts here, one who finished the newcomer tasks counts the videos since, a newcomer counts
     * task 5.
     */
    public void watchVideo() {
        int count;
        // A user who has withdrawn counts with watchedCount, which this fragment keeps in memory;
        // the two other states read their counts from VariableManager.
        if (VariableManager.INSTANCE.isNewcomerWithdraw()) {
            count = watchedCount;
        } else if (VariableManager.INSTANCE.isNewcomerTaskDone()) {
            count = VariableManager.INSTANCE.getVarWatchVideoNotWithdraw();
        } else {
            count = VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess();
        }
        // Counts of 5 to 7 become steps 1 to 3 of the second group, so 6 gives 2; counts 0 to 4
        // and 8 pass through unchanged.
        showProgress(count > 4 && count < 8 ? count - 4 : count);
    }

    /**
     * The video dialog at the given step (0..4 of a group, 8 all watched); its button plays the
     * next video, after the eighth it only closes.
     */
    void showProgress(final int progress) {
        // Returns without showing anything when the fragment has no activity, because the dialog
        // needs one.
        if (getActivity() == null) {
            return;
        }
        if (videoTaskDialog == null) {
            videoTaskDialog = new VideoTaskDialog(getActivity());
        }
        videoTaskDialog.setListener(new VideoTaskDialogListener() {
            @Override
            public void close() {
                videoTaskDialog.dismiss();
            }

            @Override
            public void confirm() {
                videoTaskDialog.dismiss();
                // At step 8 the confirm button only closes the dialog; at any other step it also
                // starts the next video.
                if (progress != 8) {
                    playVideo();
                }
            }
        });
        videoTaskDialog.setProgress(progress);
        if (!videoTaskDialog.isShowing()) {
            videoTaskDialog.show();
        }
    }

    void playVideo() {
        // The flag is set before the worker is created, so it is already true when the listener's
        // callbacks arrive.
        videoRequested = true;
        rewardVideoWorker = AdWorkerFactory.getRewardVideoAdWorker(getActivity(), REWARD_VIDEO_SLOT, AdType.AD_REWARDED_VIDEO);
        // The listener receives both this fragment and the worker it is attached to.
        rewardVideoWorker.setListener(new MissionRewardVideoListener(this, rewardVideoWorker));
        rewardVideoWorker.load();
    }

    // The page's callbacks that this tab has no use for.

    @Override
    public void downloadApp(String url, String savePath) {
    }

    @Override
    public void openApp(String packageName) {
    }

    @Override
    public void saveGroupInviteQrCodeImage(String imageUrl) {
    }

    @Override
    public void saveMentorQrCodeImage(String qrCodeImage, int type) {
    }

    @Override
    public void syncTaobaoOrders() {
    }

    @Override
    public void tabChange(int position) {
    }

    @Override
    public void verifyUser() {
    }
}
