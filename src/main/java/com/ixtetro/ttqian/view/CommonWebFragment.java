/*
 * Hosts a web page in a WebView and bridges it to native actions. onAttach builds the chrome
 * client, onCreate reads the url argument, and onCreateView binds the views and then configures,
 * loads and wires the WebView; that order must hold. The page calls back through MallInterface and
 * the MallJsCallback methods, and actions that need storage go through WebFragmentPermissionHelper
 * and the permission-annotated methods. Load errors, reported by the web view client or detected
 * in a page title, replace the WebView with a retry layout. onDestroyView tears the WebView down.
 */
package com.ixtetro.ttqian.view;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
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
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;
import com.ixtetro.view.widget.ConfirmDialog;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class CommonWebFragment extends Fragment implements ErrorListener, MallJsCallback {

    @BindView(R.id.webView)
    WebView mWebView;

    @BindView(R.id.my_progressBar)
    ProgressBar mMyProgressBar;

    @BindView(R.id.btn_retry)
    Button mBtnRetry;

    @BindView(R.id.error_laout)
    LinearLayout mErrorLaout;

    /**
     * The page to load. It stays empty when the fragment has no arguments, and the retry button
     * loads it again.
     */
    String url = "";
    MallInterface mallInterface;
    /**
     * When true at onResume, the page is reloaded once and the flag is cleared.
     */
    boolean pendingReload = false;

    /**
     * Holds the last value from onHiddenChanged; onResume signals the page only while this is
     * false.
     */
    private boolean hidden = false;

    private ChromeClient chromeClient;

    /** Made in onAttach, once the fragment has its activity (the file chooser shows its dialog there). */
    private ChromeClient newChromeClient() { return new ChromeClient(getActivity()) {
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            if (mMyProgressBar != null) {
                // At 100 the bar is removed from layout. Below 100, only an INVISIBLE bar is
                // switched to VISIBLE; a GONE bar keeps its visibility while its value is updated.
                if (newProgress == 100) {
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
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // Any non-empty title that contains error in any letter case, such as 404 Error, is
            // treated as a failed load.
            if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
                showErrorView();
            }
        }
    }; }

    private void initWebView() {


        WebSettings webSetting = mWebView.getSettings();
        // JavaScript must be on for the MallInterface bridge that is added at the end of this
        // method.
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setDatabaseEnabled(true);
        String dir = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSetting.setGeolocationDatabasePath(dir);
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setUseWideViewPort(true);

        // Stops file URLs from reading other file URLs or other origins; both setters exist from
        // API 16.
        if (Build.VERSION.SDK_INT >= 16) {
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }

        if (Build.VERSION.SDK_INT >= 21) {
            // Sets compatibility mixed-content mode; this setter exists from API 21.
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        String userAgentString = webSetting.getUserAgentString();
        // Appends '; ttqian <versionName> ; malltab <Tab>' to the system user agent, where Tab
        // comes from the activity's intent and is 0 when absent, so the page can read both from
        // the user agent.
        String token = "; ttqian " + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName + " ; malltab " + getActivity().getIntent().getIntExtra("Tab", 0);
        webSetting.setUserAgentString(userAgentString + token);
        // The client is given this fragment, which implements ErrorListener, so the client reports
        // failures through onReceivedError below.
        mWebView.setWebViewClient(new LocalResourceWebViewClient(this));

        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Only http and https download links are handed to an external viewer through
                // ACTION_VIEW; a null URL or any other scheme is ignored.
                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });


        mWebView.loadUrl(url);

        // chromeClient was built in onAttach, which always runs before onCreateView, so it is
        // non-null here.
        mWebView.setWebChromeClient(chromeClient);

        mallInterface = new MallInterface(getActivity(), this, mWebView);

        mWebView.addJavascriptInterface(mallInterface, "MallInterface");

    }

    /**
     * Called from onReceivedTitle and onReceivedError. Each view is null-checked, and the retry
     * listener is set again on every call.
     */
    final void showErrorView() {
        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        if (mErrorLaout != null) {
            mErrorLaout.setVisibility(View.VISIBLE);
        }
        if (mBtnRetry != null) {
            mBtnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mErrorLaout.setVisibility(View.GONE);
                    mWebView.setVisibility(View.VISIBLE);
                    // about:blank replaces the failed page before url is requested again.
                    mWebView.loadUrl("about:blank");
                    mWebView.loadUrl(url);
                }
            });
        }
    }

    @Override
    public void downloadApp(String url, String referUrl) {
        // Does not download here. The helper receives this fragment with url and referUrl, and
        // startAppDownload below is the storage-gated method that starts the download.
        WebFragmentPermissionHelper.downloadWithPermission(this, url, referUrl);
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void startAppDownload(String url, String packageName) {
        if (mallInterface != null) {
            // Skipped while mallInterface is null, which it is until initWebView has run.
            mallInterface.downloadAppJava(0L, url, packageName);
        }
    }


    @OnPermissionDenied(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageDenied() {
        // Shown when the user denies storage access.
        Toast.makeText(getActivity(), R.string.storage_denied, Toast.LENGTH_SHORT).show();
    }

    @OnNeverAskAgain(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onStorageNeverAskAgain() {
        // Shown when the user has asked never to be prompted again.
        Toast.makeText(getActivity(), R.string.storage_never_ask, Toast.LENGTH_SHORT).show();
    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void showRationaleForStorage(final PermissionRequest request) {

        ConfirmDialog confirmDialog = new ConfirmDialog(getActivity());
        confirmDialog.setTitleRes(R.string.dialog_write_storage_permission_hint);
        confirmDialog.setMessageRes(R.string.storage_denied);
        confirmDialog.setNegativeButton(R.string.btn_text_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.cancel();
                dialog.dismiss();
            }
        });
        confirmDialog.setPositiveButton(R.string.btn_text_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                request.proceed();
                dialog.dismiss();
            }
        });
        // Once the fragment is detached nothing is shown, and the request then gets neither
        // proceed nor cancel.
        if (isDetached()) return;
        confirmDialog.create().show();
    }

    @Override
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void openApp(String url) {
        if (mallInterface != null) {
            mallInterface.saveImgToLocalJava(url);
        }
    }

    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    public void saveQrCode(String url, int width) {
        if (mallInterface != null) {
            mallInterface.saveMentorQrCodeImageJava(url, width);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not checked, so every result this fragment receives is passed to
        // chromeClient with its resultCode and data.
        chromeClient.onActivityResult(resultCode, data);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new client is made on every attach, so it always refers to the current activity.
        chromeClient = newChromeClient();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            url = getArguments().getString("url");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tab_common_business_web, container, false);
        ButterKnife.bind(this, view);
        initWebView();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mallInterface is released first; it was created in initWebView during onCreateView.
        mallInterface.onDestroy();
        if (mWebView != null) {
            // The WebView is removed from its parent before it is stopped, cleared and destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            // Any Throwable from destroy is caught and ignored, so onDestroyView always returns
            // normally.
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
        // Signals the page with splashscreen(1) when the fragment becomes visible and with
        // splashscreen(0) when it is hidden.
        if (!this.hidden) {
            mWebView.loadUrl("javascript:splashscreen(1)");
        } else {
            mWebView.loadUrl("javascript:splashscreen(0)");
        }
    }

    @Override
    public void onReceivedError() {
        showErrorView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The helper gets the result first. The switch below then sends codes 9 and 10 to
        // chromeClient's camera and gallery.
        WebFragmentPermissionHelper.onRequestPermissionsResult(this,requestCode,grantResults);



        switch (requestCode)
        {
            case 9:
            {
                // Counts granted entries. With two permissions both granted, counter 2 equals
                // length 2 and the camera opens; one denial gives 1, and chromeClient gets an
                // empty result through onActivityResult(0, null).
                int counter = 0;
                for (int i = 0; i < permissions.length; i++) {

                    if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                        counter++;
                    }
                }
                if (grantResults.length > 0 && counter == grantResults.length) {
                    chromeClient.openCamera();
                    break;
                } else {
                    chromeClient.onActivityResult(0, null);
                    break;
                }
            }
            case 10:
            {
                // The gallery opens only when the first permission is READ_EXTERNAL_STORAGE and it
                // was granted; any other outcome sends chromeClient the empty result.
                if (permissions.length > 0 && grantResults.length > 0 && permissions[0].equals(Manifest.permission.READ_EXTERNAL_STORAGE) && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    chromeClient.openGallery();
                } else {
                    chromeClient.onActivityResult(0, null);
                }
                break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (pendingReload && mWebView != null) {
            mWebView.reload();
            pendingReload = false;
        }
        // A resumed fragment that is visible also sends splashscreen(1), the same signal
        // onHiddenChanged sends when the fragment is shown.
        if (!hidden) {
            mWebView.loadUrl("javascript:splashscreen(1)");
        }
    }

    /**
     * These MallJsCallback methods are left empty here, so the page's requests for them have no
     * effect.
     */
    @Override
    public void saveGroupInviteQrCodeImage(String url) {

    }

    @Override
    public void saveMentorQrCodeImage(String url, int width) {
        // Routes through WebFragmentPermissionHelper; saveQrCode is the storage-gated method that
        // performs the save.
        WebFragmentPermissionHelper.saveImageWithPermission(this, url, width);
    }

    @Override
    public void syncTaobaoOrders() {

    }

    @Override
    public void tabChange(int tab) {

    }


    @Override
    public void verifyUser() {

    }
}
