package com.ixtetro.ttqian.webact;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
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
import android.widget.Toast;

import butterknife.ButterKnife;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.coupon.TaobaoOrderInterface;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.ttqian.view.VideoTaskDialog;
import com.ixtetro.ttqian.view.VideoTaskDialogListener;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.view.widget.ConfirmDialog;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;

import java.util.HashMap;

import permissions.dispatcher.PermissionRequest;

/**
 * The mall's H5 container without a title bar of its own: the page draws its title, and the
 * back button and title show only with the error page. Opened with the page address in the
 * extra "intent_param_url" (BrowserLauncher.openMallBrowser and the pages' own links). The page
 * talks to the app through "MallInterface"; storage work it asks for goes through
 * MallBrowserPermissions first.
 */
public class MallBrowserActivity extends BaseActivity implements ErrorListener, MallJsCallback {

    WebView mWebView;
    ProgressBar mMyProgressBar;
    LinearLayout errorLayout;
    Button mBtnRetry;
    RelativeLayout rlayout_left_btn;
    TextView txtview_title;
    WebView mTaobaowebView;
    RelativeLayout mMainContainer;

    String url;
    MallInterface mallInterface;

    /**
     * The reward video of this page and the count of videos it has completed (RewardVideoListener
     * shows the worker and moves the count).
     */
    IRewardVideoAdWorker rewardVideoWorker;
    int pendingCount = 0;
    VideoTaskDialog videoProgressDialog;

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 4 && mTaobaowebView != null) {
                // 订单页加载完成后注入抓取订单的脚本
                String js = AppUtil.readAssetText(TtApplication.getAppContext(), "h5/js/get_orders.js");
                mTaobaowebView.evaluateJavascript(js, null);
            }
        }
    };

    private ChromeClient mChromeClient = new ChromeClient(this) {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                mMyProgressBar.setVisibility(View.GONE);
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
            if (!TextUtils.isEmpty(title) && (title.toLowerCase().contains("error") || title.toLowerCase().contains("网页无法打开"))) {
                showErrorPage();
            }
        }
    };

    private ChromeClient mTaobaoChromeClient = new ChromeClient(this) {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (newProgress == 100) {
                mHandler.removeMessages(4);
                mHandler.sendEmptyMessageDelayed(4, 1000);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mall_browser);
        TtApplication.getInstance().addActivity(this);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.toolbar_color));
        ButterKnife.bind(this);

        initMallWebView();
    }

    private void initMallWebView() {
        url = getIntent().getStringExtra("intent_param_url");
        if (url == null || url.equals("")) {
            Toast.makeText(this, "Not fount available url = \"" + url + "\"", Toast.LENGTH_SHORT).show();
            return;
        }

        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; ttqian " + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName
                + " ; malltab " + getIntent().getIntExtra("Tab", 0));

        mWebView.setWebViewClient(new LocalResourceWebViewClient(this));
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(mChromeClient);
        mallInterface = new MallInterface(this, this, mWebView);
        mWebView.addJavascriptInterface(mallInterface, "MallInterface");
    }

    /**
     * Loads the user's Taobao orders in the hidden web view; when the page is loaded the order
     * script reports them through TaobaoOrderInterface. Needs a Taobao session.
     */
    private void initTaobaoWebView() {
        if (VariableManager.INSTANCE.getTaobaoSession() == null) {
            return;
        }
        WebSettings webSettings = mTaobaowebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        mTaobaowebView.setWebViewClient(new LocalResourceWebViewClient(this));
        mTaobaowebView.setWebChromeClient(mTaobaoChromeClient);
        mTaobaowebView.addJavascriptInterface(new TaobaoOrderInterface(this, mWebView), "MallInterface");

        AlibcTaokeParams taokeParams = new AlibcTaokeParams();
        taokeParams.pid = "YOUR_TAOKE_PID";
        taokeParams.adzoneid = "YOUR_ADZONE_ID";
        taokeParams.extraParams = new HashMap<String, String>();
        taokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APPKEY");
        AlibcTrade.show(this, mTaobaowebView, null, mTaobaoChromeClient, new AlibcMyOrdersPage(0, true),
                new AlibcShowParams(OpenType.H5, false), taokeParams, null, new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult alibcTradeResult) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                    }
                });
    }

    final void showErrorPage() {
        if (mWebView != null) {
            mMyProgressBar.setVisibility(View.GONE);
            mWebView.setVisibility(View.GONE);
        }
        errorLayout.setVisibility(View.VISIBLE);
        txtview_title.setText(R.string.string_app_error_or_net_error);
    }

    /**
     * Retry reloads the page; the left button goes back.
     */
    void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:
                errorLayout.setVisibility(View.GONE);
                mMyProgressBar.setVisibility(View.VISIBLE);
                mWebView.setVisibility(View.VISIBLE);
                mWebView.loadUrl("about:blank");
                mWebView.loadUrl(url);
                break;
            case R.id.rlayout_left_btn:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    /**
     * Shows how far the video task has got: 0 to 4 stages, 8 for done.
     */
    void updateProgress(int progress) {
        if (videoProgressDialog == null) {
            videoProgressDialog = new VideoTaskDialog(this);
            videoProgressDialog.setListener(new VideoTaskDialogListener() {
                @Override
                public void confirm() {
                    videoProgressDialog.dismiss();
                }

                @Override
                public void close() {
                    videoProgressDialog.dismiss();
                }
            });
        }
        videoProgressDialog.setProgress(progress);
        if (!isFinishing() && !videoProgressDialog.isShowing()) {
            videoProgressDialog.show();
        }
    }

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

    void onWriteStoragePermissionDenied() {
        Toast.makeText(this, R.string.string_app_requires_storage_access_function, Toast.LENGTH_SHORT).show();
    }

    void onWriteStorageNeverAskAgain() {
        Toast.makeText(this, R.string.string_alert_appfunctionfails, Toast.LENGTH_SHORT).show();
    }

    void startAppDownload(String downloadUrl, String fileName) {
        if (mallInterface != null) {
            mallInterface.downloadAppJava(0L, downloadUrl, fileName);
        }
    }

    void saveGroupInviteQrCode(String url) {
        if (mallInterface != null) {
            mallInterface.saveGroupInviteQrCodeImageJava(url);
        }
    }

    void requestSaveMentorQrCode(String url, int type) {
        if (mallInterface != null) {
            mallInterface.saveMentorQrCodeImageJava(url, type);
        }
    }

    void saveImageToLocal(String url) {
        if (mallInterface != null) {
            mallInterface.saveImgToLocalJava(url);
        }
    }

    @Override
    public void downloadApp(String url, String savePath) {
        MallBrowserPermissions.downloadWithPermission(this, url, savePath);
    }

    @Override
    public void openApp(String url) {
        MallBrowserPermissions.saveUrlWithPermission(this, url);
    }

    @Override
    public void saveGroupInviteQrCodeImage(String imageUrl) {
        MallBrowserPermissions.loadUrlWithPermission(this, imageUrl);
    }

    @Override
    public void saveMentorQrCodeImage(String qrCodeImage, int type) {
        MallBrowserPermissions.openUrlWithPermission(this, qrCodeImage, type);
    }

    @Override
    public void syncTaobaoOrders() {
        initTaobaoWebView();
    }

    @Override
    public void tabChange(int position) {
    }

    @Override
    public void verifyUser() {
    }

    @Override
    public void onReceivedError() {
        showErrorPage();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 5173 || requestCode == 5174) {
            mChromeClient.onActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MallBrowserPermissions.onRequestPermissionsResult(this, requestCode, grantResults);
        switch (requestCode) {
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
                if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    mChromeClient.openGallery();
                    return;
                }
                break;
            default:
                return;
        }
        mChromeClient.onActivityResult(0, null);
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        TtApplication.getInstance().removeActivity(this);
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
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ignore) {
            }
        }
    }
}
