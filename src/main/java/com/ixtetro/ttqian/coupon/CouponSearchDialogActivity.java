/*
 * Shows a coupon search web page in a dialog-like window anchored to the bottom, at full width and
 * the display height minus 90dp. initWebView reads an optional couponStr, the URL and searchType
 * from the intent, falling back to the intent's data URI for the URL. It then configures the
 * WebView and exposes MallInterface to scripts. When resumed with mProgress at 100,
 * injectProductTitle hands couponStr or red-packet clipboard text to the page's searchFromApp.
 * onActivityResult relays ad results to the page and request code 5173 to the chrome client, and
 * onResume/onStop keep CouponFloatController's search-dialog flag in step with this window.
 */
package com.ixtetro.ttqian.coupon;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.ClipboardHelper;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;

public class CouponSearchDialogActivity extends FragmentActivity implements MallJsCallback, ErrorListener {

    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout mRlayoutRightBtn;
    @BindView(R.id.my_seek_bar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.web_view)
    WebView mWebView;
    @BindView(R.id.btn_retry)
    Button mBtnRetry;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLaout;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.image_close)
    ImageView closeBtn;

    /**
     * JavaScript bridge; null when initWebView returned early for lack of a URL.
     */
    MallInterface mallInterface;

    /**
     * Compared with 100 in onResume; at its initial 0, no title is injected.
     */
    int mProgress = 0;
    /**
     * Allows one automatic reload in onReceivedError before the error view is shown.
     */
    boolean urlLoaded = false;

    String url;
    /**
     * Optional search text from the couponStr extra. When set it is always preferred over the
     * clipboard and, unlike clipboard text, is sent again on every qualifying resume.
     */
    String couponStr = null;
    /**
     * Read from the searchType intent extra, 0 when absent.
     */
    int searchType = 0;
    /**
     * Receives results for request code 5173 from onActivityResult.
     */
    private ChromeClient chromeClient = new CouponChromeClient(this, this);

    /**
     * Swaps the page for the error layout, hides the right header button and wires the left and
     * retry buttons; these views are used without null checks, so binding must have run.
     */
    final void showErrorView() {

        if (mWebView != null) {
            mWebView.setVisibility(View.GONE);
        }
        mErrorLaout.setVisibility(View.VISIBLE);
        mRlayoutLeftBtn.setOnClickListener(new LeftBtnClickListener(CouponSearchDialogActivity.this));
        mTxtviewTitle.setText(R.string.string_web_visit_error);
        mRlayoutRightBtn.setVisibility(View.GONE);

        mBtnRetry.setOnClickListener(new RewardVideoListener(CouponSearchDialogActivity.this));
    }

    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView() {

        couponStr = getIntent().getStringExtra("couponStr");
        // The URL extra wins; the data URI below is used only when it is missing or empty.
        url = getIntent().getStringExtra("intent_param_url");
        searchType = getIntent().getIntExtra("searchType", 0);

        if (url == null || url.equals("")) {
            Uri uri = getIntent().getData();

            if (uri != null) {
                url = "http://" + uri.getHost() + uri.getPath() + "?" + uri.getQuery();
            }
        }

        // With no URL a toast is shown and setup stops, leaving the WebView unconfigured and
        // mallInterface null.
        if (url == null || url.equals("")) {
            Toast.makeText(this, "Not fount available url = \"" + url + "\"", Toast.LENGTH_SHORT).show();
            return;
        }

        // A leading quote causes every quote in the URL to be removed.
        if (url.startsWith("\"")) {
            url = url.replace("\"", "");
        }

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        final String dbPath = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        settings.setGeolocationDatabasePath(dbPath);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setAppCacheEnabled(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setUseWideViewPort(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        if (Build.VERSION.SDK_INT >= 21) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Appends "; ttqian " and the app's version name to the platform user agent.
        String userAgentStr = settings.getUserAgentString() + "; ttqian " + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName;
        settings.setUserAgentString(userAgentStr);
        mWebView.setWebViewClient(new LocalResourceWebViewClient(null));
        mWebView.setDownloadListener(new FloatCouponDownloadListener(CouponSearchDialogActivity.this));
        // The page starts loading before the chrome client and bridge are attached.
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(chromeClient);

        mallInterface = new MallInterface(this, this, mWebView);
        mWebView.addJavascriptInterface(mallInterface, "MallInterface");
    }

    // 转义 JS 单引号字符串中的特殊字符
    private static String escapeJs(String s) {
        if (s == null) {
            return null;
        }
        // Backslashes are doubled before quotes and line breaks are escaped, so the added
        // backslashes stay single, e.g. it's becomes it\'s.
        return s.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r");
    }

    final void injectProductTitle() {
        // couponStr takes priority and is left in place; the clipboard is read and cleared only
        // when no couponStr was passed.
        if (couponStr != null) {
            mWebView.loadUrl("javascript:productTitleFromApp='" + escapeJs(couponStr) + "';" + "searchFromApp();");
        } else if (ClipboardHelper.getInstance().isRedPacketClip()) {
            String title = ClipboardHelper.getInstance().getClipText();
            mWebView.loadUrl("javascript:productTitleFromApp='" + escapeJs(title) + "';" + "searchFromApp();");
            ClipboardHelper.getInstance().clearClip();
        }
    }

    @Override
    public void onReceivedError() {
        // The first error reloads url once; any later error shows the error view.
        if (urlLoaded) {
            showErrorView();
        } else {
            mWebView.loadUrl(url);
            urlLoaded = true;
        }
    }

    /**
     * These MallJsCallback methods are empty here, so the matching page calls have no effect.
     */
    @Override
    public void verifyUser() {

    }

    @Override
    public void syncTaobaoOrders() {

    }

    public void onMessage(String msg) {

    }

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
    public void saveMentorQrCodeImage(String imageUrl, int size) {

    }

    @Override
    public void tabChange(int index) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 103 with data passes the ad_id extra (0 when absent) to the page, e.g.
        // ad_id 42 runs javascript:setAdClickecStatus(42); this case then also reaches the
        // superclass call below.
        if (requestCode == 103 && data != null) {
            int adId = data.getIntExtra("ad_id", 0);
            mWebView.loadUrl("javascript:setAdClickecStatus(" + adId + ")");
        }
        // Results for 5173 go to the chrome client and return early, skipping the superclass
        // handler.
        if (requestCode == 5173) {
            chromeClient.onActivityResult(resultCode, data);
            return;
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Removal from TtApplication happens only here, not in onDestroy.
        super.onBackPressed();
        TtApplication.getInstance().removeActivity(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires the no-title feature to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_coupon_search_dialog);
        ButterKnife.bind(this);
        Display d = getWindowManager().getDefaultDisplay();  //为获取屏幕宽、高
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Height is the display height minus 90dp, e.g. 1920 minus 270 pixels gives 1650; width is
        // the full display width.
        p.height = d.getHeight() - AppUtil.dipToPx(this, 90);
        p.width = d.getWidth();    //宽度设置为全屏
        p.alpha = 1.0f;      //设置本身透明度
        p.dimAmount = 0.7f;      //设置黑暗度

        getWindow().setGravity(Gravity.BOTTOM);  //设置底部显示
        getWindow().setAttributes(p);     //设置生效
        // initWebView needs the bound views, so it follows ButterKnife.bind.
        initWebView();
        closeBtn.setOnClickListener(new CloseClickListener(CouponSearchDialogActivity.this));

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // The WebView is detached and the bridge closed before JavaScript is disabled, the
        // interface removed and destroy called; any Throwable from destroy is ignored.
        if (mWebView != null) {
            final ViewParent viewParent = mWebView.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(mWebView);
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
        // The title is injected only when mProgress is exactly 100.
        if (mProgress == 100) {
            injectProductTitle();
        }
        // Marks the search dialog visible on every resume; onStop clears the flag, so the
        // controller sees it as visible only between these two calls.
        CouponFloatController.getInstance().setSearchDialogVisible(true);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Logs at error level on every stop.
        Log.e("CouponSearch", "couponSearchDialog has stop");
        CouponFloatController.getInstance().setSearchDialogVisible(false);
    }
}
