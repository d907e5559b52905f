/*
 * Hosts a WebView page whose address comes from an intent extra or a deep-link URI, and gives its
 * scripts a MallInterface bridge. When the page reaches full progress, and on every resume after
 * that, a qualifying clipboard text is passed to the page's searchWithProductTitle function and
 * then cleared. The chrome client records progress in mProgress and switches to the in-activity
 * error view when the page title looks like an error. The retry button reloads the same url, and
 * onDestroy tears the WebView down.
 */
package com.ixtetro.ttqian.coupon;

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
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.ClipboardHelper;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.LocalResourceWebViewClient;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import org.json.JSONObject;

public class CouponSearchActivity extends BaseActivity implements MallJsCallback {

    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.my_progressbar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.btn_retry)
    Button mBtnRetry;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLaout;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout mRlayoutRightBtn;

    MallInterface mallInterface;
    /**
     * Last progress reported by the chrome client; onResume checks for 100 so the clipboard search
     * only runs against a loaded page.
     */
    int mProgress = 0;

    /**
     * Address loaded by initWebView and reused by the retry button; stays null or empty when
     * neither source supplies one.
     */
    String url;

    /**
     * JSONObject.quote wraps the text in double quotes and escapes quotes, backslashes and control
     * characters, so clipboard content arrives as one JS string argument. Clearing afterwards
     * stops the same clip from being searched again on the next resume.
     */
    final void searchProductByTitle() {
        if (ClipboardHelper.getInstance().isRedPacketClip()) {
            String clipText = ClipboardHelper.getInstance().getClipText();
            mWebView.loadUrl("javascript:searchWithProductTitle(" + JSONObject.quote(clipText) + ")");
            ClipboardHelper.getInstance().clearClip();
        }
    }

    private ChromeClient chromeClient = new ChromeClient(this) {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            mProgress = newProgress;
            // At 100 the bar is hidden and the clipboard is checked; below 100 the bar is shown
            // again only if it was INVISIBLE, so a GONE bar stays hidden, and its progress is
            // updated.
            if (newProgress == 100) {
                mMyProgressBar.setVisibility(View.GONE);
                searchProductByTitle();//检测剪贴板
            } else {
                if (View.INVISIBLE == mMyProgressBar.getVisibility()) {
                    mMyProgressBar.setVisibility(View.VISIBLE);
                }
                mMyProgressBar.setProgress(newProgress);
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Matching is case-insensitive, so titles such as 'Error 404' or 'ERROR' trigger the
            // error view; an empty or null title never does.
            if (!TextUtils.isEmpty(title) && (title.toLowerCase().contains("error")
                    || title.toLowerCase().contains("网页无法打开"))
                    ) {
                showErrorPage();
            }
        }
    };

    private void initWebView() {

        url = getIntent().getStringExtra("intent_param_url");
        if (url == null || url.equals("")) {
            Uri uri = getIntent().getData();
            if (uri != null) {
                url = "http://" + uri.getHost() + uri.getPath() + "?" + uri.getQuery();
            }
        }

        if (url != null && !url.equals("")) {
            // Only a leading quote triggers the cleanup, but then every double quote in the string
            // is removed.
            if (url.startsWith("\"")) {
                url = url.replace("\"", "");
            }

            WebSettings webSettings = mWebView.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);


            webSettings.setDatabaseEnabled(true);
            String dir = getApplicationContext().getDir("database",
                    Context.MODE_PRIVATE).getPath();

            webSettings.setGeolocationDatabasePath(dir);
            webSettings.setGeolocationEnabled(true);
            webSettings.setDomStorageEnabled(true);

            // File URLs lose cross-origin access on API 16 and later, and from API 21 mixed HTTP
            // content follows the compatibility mode.
            webSettings.setAppCacheEnabled(true);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                webSettings.setAllowFileAccessFromFileURLs(false);
                webSettings.setAllowUniversalAccessFromFileURLs(false);
            }
            if (Build.VERSION.SDK_INT >= 21) {
                webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
            webSettings.setUseWideViewPort(true);


            // Appends '; ttqian' and the app's versionName to the default agent string, so the
            // page sees this suffix on every request.
            webSettings.setUserAgentString(webSettings.getUserAgentString() + "; ttqian " + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName);

            mWebView.setWebViewClient(new LocalResourceWebViewClient(null));
            // Downloads are not handled in place; only http and https links go to another app via
            // ACTION_VIEW, and other schemes are dropped.
            mWebView.setDownloadListener(new DownloadListener() {
                @Override
                public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                            long contentLength) {
                    if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    }
                }
            });

            mWebView.loadUrl(url);
            mWebView.setWebChromeClient(chromeClient);

            // The bridge gets this activity as both context and MallJsCallback; 'MallInterface' is
            // the name page scripts call and the name onDestroy removes.
            mallInterface = new MallInterface(this, this, mWebView);
            mWebView.addJavascriptInterface(mallInterface, "MallInterface");

        } else {
            Toast.makeText(this, "Not fount available url = \"" + url + "\"", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Called from the chrome client's title check, so it may run several times; each call just
     * sets the same listeners and visibility again.
     */
    final void showErrorPage() {
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        mErrorLaout.setVisibility(View.VISIBLE);

        mRlayoutLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mTxtviewTitle.setText(2131624793);
        mRlayoutRightBtn.setVisibility(View.GONE);
        mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mErrorLaout.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);
                // Loading about:blank first clears the failed page before the saved url is
                // requested again.
                mWebView.loadUrl("about:blank");
                mWebView.loadUrl(url);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // results for requests started by the chrome client
        if (requestCode == 5173 || requestCode == 5174) {
            chromeClient.onActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        TtApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered with TtApplication before the layout is set; onBackPressed and onDestroy
        // remove it.
        TtApplication.getInstance().addActivity(this);
        // requestWindowFeature must come before setContentView, and ButterKnife.bind needs the
        // inflated layout before initWebView uses mWebView.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_coupon_search);
        StatusBarUtil.setColor(this, ContextCompat.getColor(TtApplication.getAppContext(), R.color.color_coupon_orange));
        ButterKnife.bind(this);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TtApplication.getInstance().removeActivity(this);
        // The WebView is detached from its parent, then the bridge is released, loading stopped,
        // scripts disabled and the interface removed before destroy; any Throwable from destroy is
        // ignored.
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            if (mallInterface != null) {
                mallInterface.onDestroy();
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            mWebView.removeJavascriptInterface("MallInterface");
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skipped before the page reaches 100; the chrome client runs the same check when loading
        // completes.
        if (mProgress == 100) {
            searchProductByTitle();//检测剪贴板
        }

    }


    /**
     * The remaining MallJsCallback methods do nothing in this activity, so those bridge requests
     * from the page have no effect here.
     */
    @Override
    public void verifyUser() {

    }

    @Override
    public void tabChange(int tabIndex) {
    }

    @Override
    public void openApp(String packageName) {

    }

    @Override
    public void downloadApp(String package_name, String app_download_url) {

    }

    @Override
    public void saveGroupInviteQrCodeImage(String qrCodeImgUrl) {

    }

    @Override
    public void saveMentorQrCodeImage(String qrCodeImgUrl, int productMentorId) {

    }

    @Override
    public void syncTaobaoOrders() {

    }
}
