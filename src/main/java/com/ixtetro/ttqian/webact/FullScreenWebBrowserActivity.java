/*
 * Shows the page named by the "intent_param_url" extra in a WebView, but only when the URL is http
 * or https and its host matches the examplestore pattern or starts with 192.168.0.; any other URL
 * is handed to an outside viewer and the activity finishes. setupWebView sets up the WebView
 * settings, the client, the download handling and the "MallInterface" JavaScript bridge. An
 * anonymous ChromeClient drives the progress bar and the title, shows an error panel with a retry
 * button, and swaps a full-screen custom view in and out of mMainContainer. onResume and onPause
 * tell the page about visibility, and onDestroy detaches and tears down the WebView.
 */
package com.ixtetro.ttqian.webact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.util2.AppUtil;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.ttqian.utils.webview.MallWebViewClient;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.mall.jsbridge.MallJsInterface;
import com.ixtetro.ttqian.data.bean.mall.banner.BannerItem;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

/**
 * Implements both bridge callback interfaces so that it can be passed as both arguments when the
 * MallJsInterface is built in setupWebView.
 */
public class FullScreenWebBrowserActivity extends BaseActivity implements MallJsInterface.MallCallback, MallJsCallback {


    /**
     * The bound views are filled in by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout mRlayoutRightBtn;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.myProgressBar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.btnRetry)
    Button mBtnRetry;
    @BindView(R.id.errorLaout)
    LinearLayout mErrorLaout;
    /**
     * Holds the WebView during normal display; the ChromeClient temporarily replaces it with a
     * full-screen custom view.
     */
    @BindView(R.id.mainContainer)
    LinearLayout mMainContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cool_play_web_browser);
        StatusBarUtil.setStatusBarColor(FullScreenWebBrowserActivity.this, ContextCompat.getColor(this, R.color.white));

        // Must follow setContentView, because the views are looked up in the inflated layout, and
        // must precede setupWebView, which uses every bound field.
        ButterKnife.bind(this);

        setupWebView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs the page's splashscreen function with 1 each time the activity returns to the
        // foreground; onPause sends 0.
        mWebView.loadUrl("javascript:splashscreen(1)");
    }

    @Override
    protected void onPause() {
        super.onPause();
        mWebView.loadUrl("javascript:splashscreen(0)");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is removed from its parent before it is destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // mallInterface is null when the URL was rejected, because it is only created in the
            // accepted branch of setupWebView.
            if (mallInterface != null)
                mallInterface.release();

            mWebView.stopLoading();
            // JavaScript is switched off first so that no further script runs while the view is
            // being cleared.
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
                // 忽略销毁时的异常
            }
        }
    }

    /**
     * Kept as a field so that the retry button can reload the same address later.
     */
    String url;
    /**
     * Non-null only while a full-screen custom view is shown; the callback stored beside it is the
     * one that must be told when that view is hidden.
     */
    private View customView;
    private WebChromeClient.CustomViewCallback customViewCallback = null;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void setupWebView() {
        url = getIntent().getStringExtra("intent_param_url");
        Uri uri = Uri.parse(url);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        // The regex requires a whole-host match with lowercase letters after the final dot. For
        // example, m.examplestore.com passes, but examplestore.co.uk fails because "co.uk"
        // contains a dot.
        if (("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) && host != null
                && (host.matches("(.+\\.)?examplestore\\.[a-z]+") || host.startsWith("192.168.0."))) {
            mRlayoutLeftBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    FullScreenWebBrowserActivity.this.onBackPressed();
                }
            });

            // The right button is hidden and the title is blanked until onReceivedTitle supplies a
            // title.
            mRlayoutRightBtn.setVisibility(View.GONE);
            mTxtviewTitle.setText("");

            final WebSettings settings = mWebView.getSettings();

            /**
             * 各种配置
             */
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT); //设置 缓存模式
            settings.setAppCachePath(getFilesDir().getAbsolutePath() + "webcache");
            settings.setAppCacheEnabled(true);//开启应用程序缓存 API
            settings.setDatabaseEnabled(true);//启用数据库

            //设置定位的数据库路径
            settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
            //启用地理定位
            settings.setGeolocationEnabled(true);
            //开启 DOM storage API 功能
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            settings.setLoadWithOverviewMode(true);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setAllowFileAccess(true);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // Pages loaded from file URLs are kept from reading other files or other origins.
                settings.setAllowFileAccessFromFileURLs(false);
                settings.setAllowUniversalAccessFromFileURLs(false);
            }

            if (Build.VERSION.SDK_INT >= 21) {
                // Lets an https page load some http subresources, in the compatibility manner.
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // Appends "; ttqian " followed by the app's versionName to the default user agent, so
            // pages can tell that they run inside this app.
            settings.setUserAgentString(settings.getUserAgentString() + "; " + "ttqian" + " " + AppUtil.getOwnPackageInfo(TtApplication.getInstance()).versionName);

            mWebView.setWebViewClient(new MallWebViewClient(null));

            mWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                    // Only http and https downloads are passed on to an ACTION_VIEW intent;
                    // anything else, including null, is ignored.
                    if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) return;
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                }
            });

            mWebView.loadUrl(url);

            mWebView.setWebChromeClient(chromeClient);
            // The activity is passed as both callbacks; the bridge is released in onDestroy.
            mallInterface = new MallJsInterface(this, this, mWebView);
            mWebView.addJavascriptInterface(mallInterface, "MallInterface");
        } else {
            Intent it = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            // A rejected URL opens in whatever app handles it, in its own task, and this activity
            // then finishes so it is never shown.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            this.startActivity(it);
            finish();
        }
    }

    private MallJsInterface mallInterface;
    /**
     * Built as a field initializer, so it exists before onCreate; its overrides read the
     * activity's views and fields directly.
     */
    private ChromeClient chromeClient = new ChromeClient(this) {

        @Override
        public void onProgressChanged(WebView view, int progress) {
            super.onProgressChanged(view, progress);
            // The bar is hidden at 100. For other values it is made visible only if it is
            // INVISIBLE, so at 40 with the bar GONE only the progress value changes and the bar
            // stays hidden.
            if (progress == 100) {
                mMyProgressBar.setVisibility(View.GONE);
            } else {
                if (View.INVISIBLE == mMyProgressBar.getVisibility()) {
                    mMyProgressBar.setVisibility(View.VISIBLE);
                }

                mMyProgressBar.setProgress(progress);
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The check ignores case, so a title of "404 Error" becomes "404 error" and opens the
            // error page instead of being shown as the title.
            if (!TextUtils.isEmpty(title) && (title.toLowerCase().contains("error") || title.toLowerCase().contains("网页无法打开"))) {
                showErrorPage();
            } else {
                mTxtviewTitle.setText(title);
            }
        }

        private void showErrorPage() {
            if (mWebView != null) {
                mMyProgressBar.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
            }

            mErrorLaout.setVisibility(View.VISIBLE);
            mTxtviewTitle.setText(R.string.web_load_error);

            // A fresh listener is attached on each error; it restores the WebView and progress bar
            // before reloading url.
            mBtnRetry.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View paramAnonymousView) {
                    mErrorLaout.setVisibility(View.GONE);
                    mMyProgressBar.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.VISIBLE);
                    // 先清空页面再重新加载
                    mWebView.loadUrl("about:blank");
                    mWebView.loadUrl(url);
                }
            });
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // 如果已有全屏视图，立即通知隐藏新的视图
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The WebView leaves the container while the custom view fills it; onHideCustomView
            // reverses this.
            mMainContainer.removeView(mWebView);
            mMainContainer.addView(view);
            customView = view;
            customViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            if (customView == null) {//不是全屏播放状态
                return;
            }
            mMainContainer.removeView(customView);
            customView = null;
            mMainContainer.addView(mWebView);
            // Tells the WebView, through the callback saved in onShowCustomView, that full-screen
            // mode has ended.
            customViewCallback.onCustomViewHidden();
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the result code and the data reach chromeClient; the request code is not forwarded.
        chromeClient.onActivityResult(resultCode, intent);
    }

    @Override
    public void onItemLoaded(BannerItem item, int position) {

    }

    @Override
    public void onLoadFailed() {

    }

    @Override
    public void onPageChanged(int position) {

    }

    /**
     * These bridge callbacks do nothing in this activity.
     */
    @Override
    public void verifyUser() {
    }

    @Override
    public void tabChange(int position) {
    }

    @Override
    public void openApp(String packageName) {
    }

    @Override
    public void downloadApp(String url, String savePath) {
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
}
