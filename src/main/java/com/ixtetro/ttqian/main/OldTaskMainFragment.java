/*
 * Hosts a web page in a WebView inside a fragment, with a progress bar, an error panel with a
 * retry button, and a warning dialog shown instead of the page when the device checks fail.
 * onAttach builds the chrome client first, then onCreateView binds the views and calls
 * initWebView, which configures the WebView, loads the page and exposes a MallInterface object to
 * page scripts. The pageLoaded flag, set when progress reaches 100, decides what showing, hiding
 * or resuming does: reload an unfinished page, or call the page's splashscreen function.
 * onDestroyView detaches and destroys the WebView.
 */
package com.ixtetro.ttqian.main;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.PackageUtil;
import com.ixtetro.util2.SecurityChecker;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.view.widget.AdDialog;
import com.ixtetro.view.widget.ConfirmDialog;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.io.File;

public class OldTaskMainFragment extends Fragment implements ErrorListener, MallJsCallback {

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.my_progressBar)
    ProgressBar mMyProgressBar;

    @BindView(R.id.btn_retry)
    Button mBtnRetry;

    @BindView(R.id.layout_error)
    LinearLayout mErrorLaout;


    /**
     * Page loaded at start and again by the retry button.
     */
    String url="https://h5.shop.example/h5/playmoney/ttqian_easy_task/mew_tasks.html";
    MallInterface mallInterface;

    /**
     * Set to true only in onProgressChanged at 100; nothing here sets it back to false, so after
     * one full load, showing or resuming no longer reloads the page.
     */
    boolean pageLoaded = false;


    /**
     * The arguments bundle is empty; the fragment reads its tab from the activity's intent
     * instead.
     */
    public static OldTaskMainFragment newInstance() {
        OldTaskMainFragment fragment = new OldTaskMainFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    /** 状态栏显示模式。0：不变模式  1：变色模式 */
    int statusBarMode = 0;

    /**
     * Mirrors the last onHiddenChanged value so onResume can skip the script call while the
     * fragment is hidden.
     */
    private boolean hidden = false;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 这两个请求码的结果交给 chromeClient 处理
        if (requestCode == 5173 || requestCode == 5174) {
            // chromeClient is created in onAttach, so it is set by the time any result can arrive.
            chromeClient.onActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before onCreateView, because initWebView installs this client; onAttach always
        // comes first in the fragment lifecycle.
        chromeClient = newChromeClient();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.activity_main_mall, container, false);
        ButterKnife.bind(this, view);
        initWebView();
        return view;
    }


    private void initWebView() {
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true); // 设置支持Javascript
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 设置JS可以打开窗口
        webSettings.setDatabaseEnabled(true);

        // Geolocation data goes to the app's private "database" directory, which getDir creates if
        // absent.
        String dir = getActivity().getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dir);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // 设置UA
        String ua = webSettings.getUserAgentString() + "; ttqian " + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName;
        // Example: with version name 2.1 and no "Tab" extra, the user agent ends with "; ttqian
        // 2.1 ; malltab 0".
        int tab = getActivity().getIntent().getIntExtra("Tab", 0);
        ua += " ; malltab " + tab;
        webSettings.setUserAgentString(ua);

        mWebView.setWebViewClient(new LocalResourceWebViewClient(this));

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String s, String s1, String s2, long l) {
                // Only http and https downloads are handed to another app via ACTION_VIEW; any
                // other scheme or a null URL is ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        // The check runs before any page load; on failure a blank page is loaded and the dialog is
        // shown instead of the real page.
        if (isNormalEnvironment()) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl("about:blank");
            showEnvironmentWarning();
        }


        mWebView.setWebChromeClient(chromeClient);

        // The interface gets the activity, this fragment as its callback and the WebView, and page
        // scripts reach it under the name "MallInterface".
        mallInterface = new MallInterface(getActivity(), this, mWebView);
        mWebView.addJavascriptInterface(mallInterface, "MallInterface");
    }

    private ChromeClient chromeClient;

    /** Made in onAttach, once the fragment has its activity (the file chooser shows its dialog there). */
    private ChromeClient newChromeClient() { return new ChromeClient(getActivity()) {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mMyProgressBar != null) {
                // Progress 100 marks the page loaded and sets the bar to GONE. Lower values show
                // the bar only when it is INVISIBLE, so once it is GONE after a full load, later
                // reloads leave it hidden and only update its value.
                if (newProgress == 100) {
                    pageLoaded = true;
                    mMyProgressBar.setVisibility(View.GONE);
                } else {
                    if (View.INVISIBLE == mMyProgressBar.getVisibility()) {
                        mMyProgressBar.setVisibility(View.VISIBLE);
                    }
                    mMyProgressBar.setProgress(newProgress);
                }
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String s) {
            super.onReceivedTitle(view, s);
            // Matches any case, so a title such as "404 Error" switches to the error panel.
            if (!TextUtils.isEmpty(s) && s.toLowerCase().contains("error")) {
                showErrorView();
            }
        }
    }; }


    /**
     * Each call replaces the retry listener. Retry hides the panel, shows the WebView and loads
     * about:blank before the real URL, so the failed page is cleared before the new request
     * starts.
     */
    final void showErrorView() {
        if (mWebView != null)
            mWebView.setVisibility(View.GONE);
        if (mErrorLaout != null)
            mErrorLaout.setVisibility(View.VISIBLE);
        if (mBtnRetry != null) {
            mBtnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mErrorLaout.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.loadUrl("about:blank");
                    mWebView.loadUrl(url);
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mallInterface is set in initWebView, so it exists whenever a view was created.
        mallInterface.onDestroy();

        if (mWebView != null) {
            // The WebView is removed from its parent and stopped before destroy; any Throwable
            // from destroy is caught so teardown still completes.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        if (!this.hidden) { // 页面暂离,恢复
            // A page that never reached 100 percent is reloaded each time the fragment is shown
            // again.
            if (!pageLoaded) {
                mWebView.reload();
            }

            if (statusBarMode == 1)
                StatusBarUtil.setStatusBarColor(getActivity(), ContextCompat.getColor(TtApplication.getAppContext(), R.color.main_background));

            if (!pageLoaded)
                return;

            // The script call needs the page's own splashscreen function, so it runs only after a
            // full load; it passes 1 on showing and 0 on hiding.
            mWebView.loadUrl("javascript:splashscreen(" + 1 + ")");
        } else {
            if (!pageLoaded)
                return;

            mWebView.loadUrl("javascript:splashscreen(" + 0 + ")");

        }
    }

    @Override
    public void onReceivedError() {
        showErrorView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // An unfinished page is reloaded; a loaded page gets splashscreen(1) only while the
        // fragment is not hidden.
        if (!pageLoaded && mWebView != null) {
            mWebView.reload();
        } else if (!hidden && pageLoaded) { // 页面恢复,暂离
            mWebView.loadUrl("javascript:splashscreen(" + 1 + ")");
        }
    }

    /**
     * Returns false at the first failing check: PackageUtil reports a framework version,
     * SecurityChecker flags the device, one of three fixed directories exists, or the cache
     * directory is outside this package's data directory. For example a cache at
     * "/data/user/0/<package>/cache" passes the last check.
     */
    public boolean isNormalEnvironment() {
        Integer xposedVersion = PackageUtil.getXposedVersion(TtApplication.getAppContext());
        // /data/user/0/com.ixtetro.ttqian/cache
        String absolutePath = TtApplication.getAppContext().getCacheDir().getAbsolutePath();
        // 判断 Xposed
        if (xposedVersion != null) {
            return false;
        }

        if (SecurityChecker.isRiskyDevice()) {
            return false;
        }

        // 判断平行空间一
        File file = new File("/data/data/com.lbe.parallel/parallel/0/com.ixtetro.ttqian");
        if (file.exists()) {
            return false;
        }

        File file2 = new File("/data/data/com.bfire.da.nui/gameplugins/com.ixtetro.ttqian");
        if (file2.exists()) {
            return false;
        }

        // 判断 360 插件大师
        File file3 = new File("/data/data/com.qihoo.magic/Plugin/com.ixtetro.ttqian");
        if (file3.exists()) {
            return false;
        }

        // 缓存目录须在本应用的数据目录下
        if (!absolutePath.startsWith("/data/data/" + TtApplication.getAppContext().getPackageName())
                && !absolutePath.startsWith("/data/user/0/" + TtApplication.getAppContext().getPackageName())) {
            return false;
        }

        return true;
    }

    /**
     * The dialog cannot be cancelled by back or outside touch; only its OK button closes it.
     */
    public void showEnvironmentWarning() {
        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitle("警告");
        confirmDialog.setMessage("检测到您手机环境异常，老用户任务不支持");
        confirmDialog.setButton(R.string.button_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AdDialog adDialog = confirmDialog.build();
        adDialog.setCancelable(false);
        adDialog.show();
    }

    @Override
    public void downloadApp(String appName, String url) {

    }

    @Override
    public void openApp(String s) {

    }

    @Override
    public void syncTaobaoOrders() {

    }

    @Override
    public void saveMentorQrCodeImage(String url, int mentorId) {

    }

    @Override
    public void saveGroupInviteQrCodeImage(String groupInviteUrl) {

    }

    @Override
    public void tabChange(int index) {

    }

    @Override
    public void verifyUser() {

    }
}
