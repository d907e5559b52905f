/*
 * Hosts one web page, given as a URL in the launching intent, inside a WebView with a title bar, a
 * progress bar, full-screen custom-view support and an error page with a retry button. onCreate
 * inflates the layout, binds the views and then calls initMallWebView, which sends non-web or
 * non-mall URLs to other apps and finishes. For mall pages it sets up the WebView and attaches
 * MallInterface for page script. Storage actions requested by the page go through
 * WebActPermissions, and once permission is granted they come back to the @NeedsPermission
 * methods, which forward to mMallInterface. syncTaobaoOrders sets up a second WebView and shows
 * the order list in it through AlibcTrade.
 */
package com.ixtetro.ttqian.webact;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.coupon.TaobaoOrderInterface;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;
import com.ixtetro.view.widget.ConfirmDialog;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.util.HashMap;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher processes the annotated methods below. All of them concern
 * WRITE_EXTERNAL_STORAGE.
 */
@RuntimePermissions
public class WebBrowserWithTitleActivity extends BaseActivity implements ErrorListener, MallJsCallback {

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout mRlayoutRightBtn;
    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.mainContainer)
    RelativeLayout mMainContainer;

    @BindView(R.id.pb_progress_bar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.ll_loading_error)
    LinearLayout mErrorLaout;
    @BindView(R.id.btn_retry)
    Button mBtnRetry;
    /**
     * This second WebView is set up only by initTaobaoWebView, and AlibcTrade.show draws the order
     * page into it.
     */
    @BindView(R.id.taobaoweb_view)
    WebView mTaobaowebView;
    private AlibcTaokeParams mAlibcTaokeParams;
    private AlibcShowParams mAlibcShowParams;
    /**
     * Set in initMallWebView from the intent extra. The retry button in showErrorPage reloads this
     * same value.
     */
    String url;
    /**
     * Holds the view currently shown by onShowCustomView. Non-null means one is on screen, which
     * blocks a second one.
     */
    View mCustomView;
    WebChromeClient.CustomViewCallback mCustomViewCallback = null;
    private MallInterface mMallInterface;
    /**
     * Bound to the main looper. mTaobaoChromeClient queues message 4 on it.
     */
    Handler mHandler = new MessageHandler(this, Looper.getMainLooper());
    /**
     * Chrome client of the main WebView. It also receives the activity and permission results that
     * onActivityResult and onRequestPermissionsResult route to it for openCamera and openGallery.
     */
    private ChromeClient mChromeClient = new ChromeClient(this) {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {

            // Only one custom view may be shown at a time. A second request is declined at once by
            // telling its callback it is hidden, and the first view stays.
            if (mCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // INVISIBLE, unlike GONE, keeps the WebView's layout slot while the custom view is
            // added on top of it in mMainContainer.
            mWebView.setVisibility(View.INVISIBLE);

            mMainContainer.addView(view);
            mCustomView = view;
            mCustomView.setBackgroundColor(getResources().getColor(R.color.black));
            mCustomViewCallback = callback;
        }

        @Override
        public void onHideCustomView() {
            // When nothing is shown this returns early, so extra hide calls do nothing.
            if (mCustomView == null) {
                return;
            }

            // The field is cleared before the callback is notified, so a new custom view can be
            // accepted afterwards.
            mMainContainer.removeView(mCustomView);
            mCustomView = null;
            mWebView.setVisibility(View.VISIBLE);
            mCustomViewCallback.onCustomViewHidden();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Progress 100 hides the bar. A lower value, such as 40, sets the bar to 40 and may
            // first make it visible.
            if (newProgress == 100) {
                mMyProgressBar.setVisibility(View.GONE);
            } else {
                // The value 4 is View.INVISIBLE, and only that state is switched back to VISIBLE
                // here. A bar set to GONE stays hidden, while its progress value is still updated.
                if (4 == mMyProgressBar.getVisibility()) {
                    mMyProgressBar.setVisibility(View.VISIBLE);
                }
                mMyProgressBar.setProgress(newProgress);
            }
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A non-empty title that contains "error" in any letter case, or the given phrase,
            // shows the error page instead of the title. For example, "404 Error" gives the error
            // page and "Shop" becomes the title.
            if(!TextUtils.isEmpty(title) && (title.toLowerCase().contains("error") || title.toLowerCase().contains("网页无法打开"))) {
                showErrorPage();
            }else {
                mTxtviewTitle.setText(title);
            }
        }
    };

    /**
     * 在淘宝 WebView 中以 H5 方式打开我的订单页
     */
    private void openTaobaoOrders(){

        // The Taoke parameters are kept in a field and passed to AlibcTrade.show below.
        // extraParams carries the app key under "taokeAppkey".
        mAlibcShowParams = new AlibcShowParams(OpenType.Native, false);
        mAlibcTaokeParams = new AlibcTaokeParams();
        mAlibcTaokeParams.pid = "YOUR_TAOKE_PID";
        mAlibcTaokeParams.adzoneid = "YOUR_ADZONE_ID";
        mAlibcTaokeParams.extraParams = new HashMap<String, String>();
        mAlibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");

        // 根据订单状态初始化MyOrdersPage
        AlibcMyOrdersPage myOrdersPage = new AlibcMyOrdersPage(0, true);
        // H5 mode matches the WebView given to show as the place where the page is displayed.
        AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, false);

        //显示订单列表（H5）
        AlibcTrade.show(this, mTaobaowebView, null, mTaobaoChromeClient, myOrdersPage, showParams, mAlibcTaokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                //加入购物车成功
                if(alibcTradeResult.resultType.equals(AlibcResultType.TYPECART)){
                } else if(alibcTradeResult.resultType.equals(AlibcResultType.TYPEPAY)){
                    //支付宝中打开交易详情成功
                }
            }

            @Override
            public void onFailure(int code, String msg) {
                // code:错误码 msg -> 错误信息
            }
        });
    }

    /**
     * Steps in order: read and check the URL, hand non-mall targets to other apps, configure the
     * view, load the page, and only then attach the chrome client and the bridge.
     */
    private void initMallWebView() {

        // A missing or empty extra shows a toast and returns. The activity then stays open with
        // nothing loaded and no bridge.
        url = getIntent().getStringExtra("intent_param_url");
        if (url == null || url.equals("")) {
            Toast.makeText(this, "Not fount available url = \"" + url + "\"", Toast.LENGTH_SHORT).show();
            return;
        }

        // Anything not starting with "http", such as a custom-scheme link, goes to whatever app
        // handles ACTION_VIEW, and this activity finishes. The prefix check also lets "https"
        // through.
        if (!url.startsWith("http")) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }

        // An http(s) URL outside the accepted hosts leaves the same way, so only pages that pass
        // isMallHost get the JavaScript bridge.
        if (!isMallHost(url)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }

        mRlayoutLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        // The right button is hidden, and the title starts empty until onReceivedTitle fills it
        // in.
        mRlayoutRightBtn.setVisibility(View.GONE);

        mTxtviewTitle.setText("");

        WebSettings webSettings = mWebView.getSettings();
        // Page script needs JavaScript on to reach the MallInterface bridge added at the end.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//打开新窗口

        //配置缓存
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setAppCachePath(this.getFilesDir().getAbsolutePath() + "webcache");
        webSettings.setAppCacheEnabled(true);

        webSettings.setDatabaseEnabled(true);

        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setAllowFileAccess(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        // On API 21 and above, compatibility mode lets HTTPS pages load some insecure
        // subresources.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // The agent becomes the default string plus "; ttqian " plus the app's versionName.
        String userAgentString = webSettings.getUserAgentString();
        PackageInfo packageInfo = AppUtil.getOwnPackageInfo(TtApplication.getAppContext());
        userAgentString += "; ttqian " + packageInfo.versionName;
        webSettings.setUserAgentString(userAgentString);

        // This view passes null here, while the second WebView passes this activity.
        mWebView.setWebViewClient(new LocalResourceWebViewClient(null));

        // A download link opens in another app through ACTION_VIEW. Links that are not http or
        // https are silently dropped.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(mChromeClient);
        // Page script reaches the bridge under the name "MallInterface". The @NeedsPermission
        // methods call the same instance.
        mMallInterface = new MallInterface(this, this, mWebView);
        mWebView.addJavascriptInterface(mMallInterface, "MallInterface");
    }

    /**
     * Lower-casing the host makes every comparison ignore letter case. An empty or missing host,
     * as in "http:foo", returns false before isAppPage is checked. The pattern must match the
     * whole host, with optional dotted prefixes and a letters-only final label, so "m.<mall>.com"
     * passes but "x<mall>.com" does not. The fixed names accept themselves and dot-prefixed
     * subdomains only.
     */
    private static boolean isMallHost(String url) {
        String host = Uri.parse(url).getHost();
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        host = host.toLowerCase();
        // the mall's keyword must be the site's own name, not a part of some other host
        return LocalResourceWebViewClient.isAppPage(url) || host.matches("(.+\\.)?izazamall\\.[a-z]+")
                || host.equals("baozhao.ixtetro.com") || host.endsWith(".baozhao.ixtetro.com")
                || host.equals("baozhaocdn.ixtetro.com") || host.endsWith(".baozhaocdn.ixtetro.com");
    }

    /**
     * Called from the title check and from onReceivedError. Each call sets a new retry listener
     * that replaces the last one. Retry loads "about:blank" before the saved url, so the failed
     * page is replaced by an empty one before the reload.
     */
    final void showErrorPage(){
        if(mWebView != null) {
            mMyProgressBar.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
        }
        mErrorLaout.setVisibility(View.VISIBLE);
        mTxtviewTitle.setText(R.string.string_app_error_or_net_error);
        mBtnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //重新加载点击事件
                mErrorLaout.setVisibility(View.GONE);
                mMyProgressBar.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                //重新加载
                mWebView.loadUrl("about:blank");
                mWebView.loadUrl(url);
            }
        });

    }

    /**
     * Each time the order page reaches 100%, a pending message 4 is removed and a new one is
     * queued 1000 ms later. Three quick completions therefore give one message, one second after
     * the last of them.
     */
    private ChromeClient mTaobaoChromeClient = new ChromeClient(this) {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if(newProgress == 100){
                mHandler.removeMessages(4);
                mHandler.sendEmptyMessageDelayed(4, 1000);
            }
        }
    };

    /**
     * Does nothing without a session from VariableManager. Each call from syncTaobaoOrders repeats
     * the full setup and then opens the order page. The object exposed to this view's script under
     * "MallInterface" is a TaobaoOrderInterface, and it is given the main mWebView.
     */
    private void initTaobaoWebView() {

        if(VariableManager.INSTANCE.getTaobaoSession() == null){
            return;
        }

        WebSettings webSettings = mTaobaowebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//打开新窗口

        webSettings.setDatabaseEnabled(true);

        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);

        webSettings.setDomStorageEnabled(true);

        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        String userAgentString = webSettings.getUserAgentString();

        mTaobaowebView.setWebViewClient(new LocalResourceWebViewClient(this));
        mTaobaowebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition,
                                        String mimetype, long contentLength) {
                if (url == null || !(url.startsWith("http://") || url.startsWith("https://"))) {
                    return;
                }
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);
            }
        });
        mTaobaowebView.setWebChromeClient(mTaobaoChromeClient);

        mTaobaowebView.addJavascriptInterface(new TaobaoOrderInterface(this, mWebView), "MallInterface");

        openTaobaoOrders();
    }

    /**
     * request.proceed or request.cancel lets PermissionsDispatcher continue or stop the pending
     * request. If the activity is already destroyed, the dialog is not shown and the request gets
     * neither answer.
     */
    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showStorageRationale(final PermissionRequest request) {

        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle(R.string.string_dialog_title_notice);
        dialog.setMessage(R.string.string_app_requires_storage_access_function);
        dialog.setPositiveButton(R.string.string_btn_authorized_access, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
                dialog.dismiss();
            }
        });

        dialog.setNegativeButton(R.string.string_btn_reject_access, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
                dialog.dismiss();
            }
        });
        if (isDestroyed())
            return;
        dialog.create().show();
    }

    /**
     * Reached when the user denies storage access once.
     */
    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionDenied() {
        Toast.makeText(this, R.string.string_app_requires_storage_access_function, Toast.LENGTH_SHORT).show();
    }

    /**
     * Reached when the user has chosen never to be asked again, so no further prompt will appear.
     */
    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStoragePermissionNeverAskAgain() {
        Toast.makeText(this, R.string.string_alert_appfunctionfails, Toast.LENGTH_SHORT).show();
    }

    /**
     * Runs only after storage permission is granted. It does nothing when initMallWebView returned
     * before creating the bridge.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void requestSaveMentorQrCode(String qrcodeAccount, int width) {
        if (mMallInterface != null) {
            mMallInterface.saveMentorQrCodeImageJava(qrcodeAccount, width);
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void requestSaveGroupInviteQrCode(String inviteUrl) {
        if (mMallInterface != null) {
            mMallInterface.saveGroupInviteQrCodeImageJava(inviteUrl);
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void requestSaveImageToLocal(String imgUrl) {
        if (mMallInterface != null) {
            mMallInterface.saveImgToLocalJava(imgUrl);
        }
    }

    @Override
    public void verifyUser() {

    }

    /**
     * The page asks for an order sync, which sets up and opens the order WebView.
     */
    @Override
    public void syncTaobaoOrders() {

        initTaobaoWebView();
    }

    /**
     * Page-script callbacks like this one do not act directly. Each passes its arguments to a
     * WebActPermissions request, and the outcome returns through onRequestPermissionsResult.
     */
    @Override
    public void openApp(String url) {
        WebActPermissions.requestSecondUrlPermission(this, url);
    }

    @Override
    public void saveMentorQrCodeImage(String qrcodeAccount, int width) {
        WebActPermissions.requestLoadPagePermission(this, qrcodeAccount, width);

    }

    @Override
    public void saveGroupInviteQrCodeImage(String inviteUrl) {
        WebActPermissions.requestUrlPermission(this, inviteUrl);
    }

    @Override
    public void downloadApp(String url, String packageName) {

        WebActPermissions.requestDownloadPermission(this, url, packageName);
    }

    /**
     * Forwards with 0L as the first argument, once storage permission is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void startAppDownload(String url, String packageName) {
        if (mMallInterface != null) {
            mMallInterface.downloadAppJava(0L, url, packageName);
        }
    }


    @Override
    public void tabChange(int current) {

    }

    /**
     * The activity is removed from TtApplication, the partner of addActivity in onCreate. The
     * WebView is detached from its parent before destroy, and the bridge is told first. Any
     * Throwable from destroy is ignored, so teardown does not crash.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TtApplication.getInstance().removeActivity(this);

        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            if (mMallInterface != null) {
                mMallInterface.onDestroy();
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            try {
                mWebView.destroy();

            } catch (Throwable ignore) {
            }
        }
    }

    /**
     * Calls the page's global splashscreen(0) when leaving the foreground. onResume calls
     * splashscreen(1) on return.
     */
    @Override
    protected void onPause() {
        super.onPause();

        mWebView.loadUrl("javascript:splashscreen(0)");
    }

    @Override
    protected void onResume() {
        super.onResume();

        mWebView.loadUrl("javascript:splashscreen(1)");
    }

    /**
     * Results for request codes 5173 and 5174 go to mChromeClient. All other codes go to the
     * default handling.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 5173 && requestCode != 5174) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        mChromeClient.onActivityResult(resultCode, data);
    }

    /**
     * super and WebActPermissions see every result first. Only codes 9 and 10 reach mChromeClient.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        WebActPermissions.onPermissionsResult(this, requestCode, grantResults);
        switch (requestCode) {
            // Every permission must be granted. For example, with 2 requested and 1 granted, count
            // is 1, not 2, so the camera stays closed.
            case 9:
                int count = 0;
                for (int x = 0; x < permissions.length; x++) {
                    if (grantResults[x] == PackageManager.PERMISSION_GRANTED) {
                        count++;
                    }
                }

                if (grantResults.length > 0 && count == grantResults.length) {
                    mChromeClient.openCamera();
                    return;
                }

                break;
            case 10:
                // Opens the gallery only when the first entry is READ_EXTERNAL_STORAGE and it was
                // granted.
                if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mChromeClient.openGallery();
                    return;
                }

                break;
            default:
                return;
        }

        // Failures in cases 9 and 10 end here. They pass result code 0 (RESULT_CANCELED) with no
        // data to the chrome client.
        mChromeClient.onActivityResult(0, null);
    }

    /**
     * The ErrorListener callback shows the same error page as a bad title does.
     */
    @Override
    public void onReceivedError() {

        showErrorPage();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * The order matters: the layout must exist before ButterKnife.bind, and the bound fields must
     * be set before initMallWebView uses them.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_webbrowser_with_title);

        TtApplication.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarColor(WebBrowserWithTitleActivity.this, ContextCompat.getColor(this, R.color.toolbar_color));
        ButterKnife.bind(this);

        initMallWebView();
    }
}
