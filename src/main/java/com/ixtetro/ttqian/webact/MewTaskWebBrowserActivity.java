/*
 * Shows a fixed task page in a WebView with a title bar, a progress bar and an error panel with a
 * retry button. onCreate binds the views, sets the title and the status-bar color, then calls
 * setupWebView. That method turns on JavaScript, storage and geolocation, extends the user agent,
 * and either loads the page or, when isEnvironmentSafe fails, loads a blank page and shows a
 * warning dialog that cannot be cancelled. onReceivedError, or a page title containing "error",
 * switches to the error panel. The MallInterface bridge and the WebView are torn down in
 * onDestroy.
 */
package com.ixtetro.ttqian.webact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.PackageUtil;
import com.ixtetro.util2.SecurityChecker;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;
import com.ixtetro.view.widget.AdDialog;
import com.ixtetro.view.widget.ConfirmDialog;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.io.File;

public class MewTaskWebBrowserActivity extends BaseActivity implements  ErrorListener, MallJsCallback {

    @BindView(R.id.txtview_title)
    TextView txtviewTitle;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.myprogressbar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.webview)
    WebView mWebView;

    MallInterface mallInterface;

    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLaout;

    /**
     * Loaded at start and again by the retry button.
     */
    String url = "https://h5.shop.example/h5/playmoney/ttqian_easy_task/mew_tasks.html";
    /**
     * Set true once progress reaches 100; nothing in this class sets it back to false.
     */
    boolean pageLoaded = false;

    private void setupWebView() {
        // 获取WebSettings对象
        WebSettings webSettings = mWebView.getSettings();
        // 允许javascript执行
        webSettings.setJavaScriptEnabled(true);
        // 允许window.open
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // 数据库
        webSettings.setDatabaseEnabled(true);
        // 设置定位的数据库路径
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database",Context.MODE_PRIVATE).getPath());
        // 允许定位
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        // Appends the app version name and the "Tab" intent extra, which defaults to 0. Example:
        // version 2.1 with no extra gives "<default agent>; ttqian 2.1 ; malltab 0".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; ttqian " + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName + " ; malltab " + getIntent().getIntExtra("Tab", 0));
        mWebView.setWebViewClient(new LocalResourceWebViewClient(this));
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only http and https download URLs are passed to an ACTION_VIEW intent; any other
                // scheme, or a null URL, is ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        // The check runs before any page loads, so a failing device only ever gets about:blank
        // plus the warning dialog.
        if (isEnvironmentSafe()) {
            mWebView.loadUrl(url);
        } else {
            mWebView.loadUrl("about:blank");
            showAbnormalEnvironmentDialog();
        }

        mWebView.setWebChromeClient(webChromeClient);
        mallInterface = new MallInterface(this, this,mWebView);
        // Page scripts reach the bridge as window.MallInterface; onDestroy later calls
        // mallInterface.onDestroy.
        mWebView.addJavascriptInterface(mallInterface, "MallInterface");

    }

    /**
     * Null checks let this run even if a view field was never bound.
     */
    final void showErrorState() {
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }

        if (mErrorLaout != null) {
            mErrorLaout.setVisibility(View.VISIBLE);
        }

        if (btnRetry != null) {
            // A new listener replaces the previous one each time the error state is shown.
            btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //重新加载
                    mErrorLaout.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    // Loading about:blank first clears the failed page before the real URL is
                    // requested again.
                    mWebView.loadUrl("about:blank");
                    mWebView.loadUrl(url);
                }
            });
        }
    }

    private ChromeClient webChromeClient = new ChromeClient(this) {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mMyProgressBar != null) {
                // Progress 100 means loading has finished, so the bar is hidden with GONE.
                if (newProgress == 100) {
                    pageLoaded = true;
                    mMyProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    // Only an INVISIBLE bar is shown again. After a completed load the bar is
                    // GONE, so during a retry it stays hidden while setProgress keeps updating it.
                    if (View.INVISIBLE == mMyProgressBar.getVisibility()) {  //开始加载网页时显示进度条
                        mMyProgressBar.setVisibility(View.VISIBLE);
                    }
                    //更新进度
                    mMyProgressBar.setProgress(newProgress);
                }
            }

        }

        //标题中含有error时显示错误页
        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // The check ignores case: the title "404 Error" lowercases to "404 error" and triggers
            // the error panel, while an empty or null title never does.
            if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                showErrorState();
            }
        }

    };

    private void onLeftButtonClicked(View v) {
        onBackPressed();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Results for request codes 5173 and 5174 go to the chrome client; every other code
            // goes to the superclass.
            case 5173:
            case 5174:
                webChromeClient.onActivityResult(resultCode, data);
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mew_task_web_browser);
        ButterKnife.bind(this);
        txtviewTitle.setText("挑战任务");

        StatusBarUtil.setColor(this, ContextCompat.getColor(TtApplication.getAppContext(), R.color.hui_BBBBBB));
        rlayoutLeftBtn.setOnClickListener(view -> onLeftButtonClicked(view));

        setupWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mallInterface is created in setupWebView, which onCreate always calls, so it is set here
        // unless onCreate failed before that point.
        mallInterface.onDestroy();

        if (mWebView != null) {
            // The WebView is detached from its parent before it is stopped and destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            // Any Throwable from destroy is caught so onDestroy still completes.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    public void downloadApp(String url, String price) {
    }

    @Override
    public void verifyUser() {

    }

    @Override
    public void saveMentorQrCodeImage(String url, int qrcodeSize) {

    }

    @Override
    public void saveGroupInviteQrCodeImage(String url) {

    }

    @Override
    public void openApp(String url) {
    }

    @Override
    public void onReceivedError() {
        showErrorState();
    }


    // 检测 Xposed、多开环境及应用数据目录
    public boolean isEnvironmentSafe() {
        // Returns false if any one test fails: a non-null getXposedVersion result,
        // SecurityChecker.isRiskyDevice returning true, any of the three listed paths existing, or
        // a cache directory outside both data roots. Example: a cache dir of
        // "/data/user/0/<package>/cache" passes the last test.
        Integer xposedVersion = PackageUtil.getXposedVersion(TtApplication.getAppContext());
        String dataDir = TtApplication.getAppContext().getCacheDir().getAbsolutePath();
        if (xposedVersion != null|| SecurityChecker.isRiskyDevice() || (new File("/data/data/com.lbe.parallel/parallel/0/com.ixtetro.ttqian")).exists()|| (new File("/data/data/com.bfire.da.nui/gameplugins/com.ixtetro.ttqian")).exists()||(new File("/data/data/com.qihoo.magic/Plugin/com.ixtetro.ttqian")).exists()
                ||!(dataDir.startsWith("/data/data/" + TtApplication.getAppContext().getPackageName())||dataDir.startsWith("/data/user/0/" + TtApplication.getAppContext().getPackageName()))


                ) {
            return false;
        }
        return true;
    }

    public void showAbnormalEnvironmentDialog() {
        ConfirmDialog  dialog = new ConfirmDialog (this);
        dialog.setTitle("警告");
        dialog.setMessage("检测到您手机环境异常，老用户任务不支持");
        dialog.setButton(R.string.Cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        AdDialog adDialog = dialog.create();
        // With cancel disabled, back presses and outside touches do not close the dialog; only the
        // Cancel button does, and the page stays blank.
        adDialog.setCancelable(false);
        adDialog.show();
    }


    @Override
    public void tabChange(int tab) {

    }

    @Override
    public void syncTaobaoOrders() {

    }
}
