/*
 * Shows one old-user task page in a WebView and handles the calls the page makes through its
 * bridge. onCreate reads the page address, configures the WebView, loads the page and registers a
 * MallInterface bound to this activity; an empty address stops setup after a toast and leaves the
 * bridge null. The page's download and QR-save calls are passed to OldTaskChildPermissions, and
 * permission results are forwarded to the same helper; handleUrl and downloadFile pass that work
 * on to the bridge's Java-side methods. onDestroy detaches the WebView, shuts down the bridge and
 * destroys the view.
 */
package com.ixtetro.ttqian.task;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.view.widget.ConfirmDialog;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;

import permissions.dispatcher.GrantableRequest;

/**
 * The child page of an old-user task (opened by the page's gotoChildTask with the page address in
 * "intent_param_url"): the task's H5 page, which downloads, installs and opens the partner app
 * through "MallInterface". The bridge tells this screen which package the task is about
 * (setTaskPackage); downloads and saved images go through OldTaskChildPermissions first.
 */
public class OldTaskChildActivity extends BaseActivity implements ErrorListener, MallJsCallback {

    WebView mWebView;
    /**
     * Updated by mChromeClient while a page loads and hidden when a load error arrives.
     */
    ProgressBar mMyProgressBar;

    /**
     * The page address from the intent extra; when it is empty, setup stops.
     */
    String url;
    /**
     * Stays null when the address is empty, which is why handleUrl, downloadFile and onDestroy
     * check it before use.
     */
    MallInterface mallInterface;

    /**
     * The package of the partner app the page last installed, opened, downloaded or asked about.
     */
    String taskPackage;

    /**
     * Created when the activity object is constructed, with this activity passed in; it is
     * attached to the WebView in onCreate only after loadUrl.
     */
    private ChromeClient mChromeClient = new ChromeClient(this) {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is set to GONE. Below 100, only a bar that is INVISIBLE is made
            // VISIBLE, so a bar set to GONE stays GONE on a later load while its progress value
            // still updates.
            if (newProgress == 100) {
                mMyProgressBar.setVisibility(View.GONE);
            } else {
                if (View.INVISIBLE == mMyProgressBar.getVisibility()) {
                    mMyProgressBar.setVisibility(View.VISIBLE);
                }
                mMyProgressBar.setProgress(newProgress);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_old_task_child);
        ButterKnife.bind(this);

        // For a missing extra the toast reads url = "null". Setup then stops, leaving the WebView
        // without settings, clients or a bridge.
        url = getIntent().getStringExtra("intent_param_url");
        if (TextUtils.isEmpty(url)) {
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
        // For version 1.0 and a "Tab" extra of 2 the agent ends with "; ttqian 1.0 ; malltab 2";
        // without that extra the tab value is 0.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; ttqian " + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName
                + " ; malltab " + getIntent().getIntExtra("Tab", 0));
        mWebView.setWebViewClient(new LocalResourceWebViewClient(this));
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only http and https links open in an outside app; a null link or any other
                // scheme is dropped.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(mChromeClient);
        // The activity is passed in as both the host and the callback of the bridge.
        mallInterface = new MallInterface(this, this, mWebView);
        mWebView.addJavascriptInterface(mallInterface, "MallInterface");
    }

    /**
     * Each report overwrites the last one, so the field holds only the latest package.
     */
    public void setTaskPackage(String packageName) {
        taskPackage = packageName;
    }

    /**
     * Saves the QR code image the page names (type is its size), once storage may be written.
     */
    void handleUrl(String url, int type) {
        if (mallInterface != null) {
            mallInterface.saveMentorQrCodeImageJava(url, type);
        }
    }

    /**
     * Downloads the partner app to "<external storage>/<fileName>.apk" and installs it when done.
     */
    void downloadFile(String url, String fileName) {
        if (mallInterface != null) {
            mallInterface.downloadAppJava(0L, url, fileName);
        }
    }

    /**
     * Explains why storage access is needed; granting calls proceed so the pending request
     * continues, and rejecting calls cancel so it ends.
     */
    void showStorageRationale(final GrantableRequest request) {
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
        // The dialog is built either way, but it is not shown once the activity is destroyed,
        // because a destroyed activity cannot host a new window.
        if (isDestroyed())
            return;
        dialog.create().show();
    }

    void onStoragePermissionDenied() {
        Toast.makeText(this, R.string.string_app_requires_storage_access_function, Toast.LENGTH_SHORT).show();
    }

    void onStorageNeverAskAgain() {
        Toast.makeText(this, R.string.string_alert_appfunctionfails, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void downloadApp(String url, String savePath) {
        // Instead of downloading directly, the page's request is handed to OldTaskChildPermissions
        // together with this activity.
        OldTaskChildPermissions.requestDownloadPermission(this, url, savePath);
    }

    @Override
    public void saveMentorQrCodeImage(String qrCodeImage, int type) {
        OldTaskChildPermissions.requestUrlPermission(this, qrCodeImage, type);
    }

    @Override
    public void openApp(String packageName) {
    }

    @Override
    public void saveGroupInviteQrCodeImage(String imageUrl) {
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

    @Override
    public void onReceivedError() {
        // A load error only hides the progress bar; the WebView keeps whatever it is showing.
        mMyProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results for request codes 5173 and 5174 go to the chrome client; all other codes take
        // the default path.
        if (requestCode == 5173 || requestCode == 5174) {
            mChromeClient.onActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // super runs first, and then the helper receives this activity, the request code and the
        // grant results.
        OldTaskChildPermissions.onPermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            // This is null when onCreate stopped early because the address was empty.
            if (mallInterface != null) {
                mallInterface.onDestroy();
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            try {
                // A failure inside destroy is swallowed, so closing the activity carries on.
                mWebView.destroy();
            } catch (Throwable ignore) {
            }
        }
    }
}
