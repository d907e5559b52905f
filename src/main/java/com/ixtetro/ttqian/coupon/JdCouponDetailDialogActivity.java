/*
 * Shows a coupon page for the jd_coupon extra in a WebView window pinned to the bottom 78% of the
 * screen, using its own layout. onCreate sizes the window, stores the coupon and URL extras, and
 * calls initWebView. initWebView either sends the URL to another app and finishes, or it
 * configures and loads the WebView with MallInterface attached. onNewIntent closes the window when
 * a click repeats the coupon already shown, and otherwise reloads with the new URL. All
 * ErrorListener and MallJsCallback methods are empty.
 */
package com.ixtetro.ttqian.coupon;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.util2.AppUtil;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.utils.webview.ExternalUrlChecker;
import com.ixtetro.ttqian.utils.webview.MallInterface;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;

import java.util.HashMap;
import java.util.Map;

public class JdCouponDetailDialogActivity extends FragmentActivity  implements ErrorListener, MallJsCallback
{
    /**
     * URL for the next initWebView call. It is taken from the intent extra, or rebuilt from the
     * intent data when null or empty.
     */
    String url;

    boolean ready = false;

    @BindView(R.id.mWebView)
    WebView mWebView;

    MallInterface mallInterface;

    /**
     * jd_coupon extra of the intent currently shown. onNewIntent compares the next intent's value
     * against it.
     */
    String jdCouponParam;

    /**
     * Created once with the activity, so every initWebView pass reuses this chrome client.
     */
    private ChromeClient chromeClient = new FloatCouponChromeClient(this, this);


    /**
     * Needs mWebView to be bound first. It either delegates the URL to another app or loads it
     * here.
     */
    private void initWebView() {

        if (url == null || url.equals("")) {
            Uri uri = getIntent().getData();

            if (uri != null) {
                url = "http://" + uri.getHost() + uri.getPath() + "?" + uri.getQuery();
            }
        }

        if (url != null && !url.equals("")) {
            // Only a URL starting with a double quote has its quotes stripped, and then every
            // double quote in it is removed.
            if (url.startsWith("\""))
            {
                url = url.replace("\"", "");
            }

            // A flagged URL is opened by whichever app handles VIEW, and this window finishes
            // right away.
            if (ExternalUrlChecker.shouldOpenExternally(url))
            {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));

                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);

                startActivity(intent);

                finish();

                return;
            }

            WebSettings settings = mWebView.getSettings();

            settings.setJavaScriptEnabled(true);

            settings.setJavaScriptCanOpenWindowsAutomatically(true);

            settings.setDatabaseEnabled(true);

            // Geolocation data is kept under the app-private database directory.
            String dir = this.getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();

            settings.setGeolocationDatabasePath(dir);

            settings.setGeolocationEnabled(true);

            settings.setDomStorageEnabled(true);

            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);

            settings.setUseWideViewPort(true);

            // These file-URL switches exist only from API 16.
            if (Build.VERSION.SDK_INT >= 16)
            {
                settings.setAllowFileAccessFromFileURLs(false);

                settings.setAllowUniversalAccessFromFileURLs(false);
            }

            // From API 21, compatibility mode allows some HTTP subresources on HTTPS pages instead
            // of the default of blocking them.
            if (Build.VERSION.SDK_INT >= 21) {

                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }

            // Appends the marker and the app's version name to the stock user agent, so version
            // 2.3 adds "; ttqian 2.3".
            settings.setUserAgentString(settings.getUserAgentString() + "; ttqian " + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName);

            // Set before loadUrl so the first load passes through this client and listener.
            mWebView.setWebViewClient(new FloatCouponWebViewClient(this, this));

            mWebView.setDownloadListener(new FloatCouponDownloadListener(this));

            // Only URLs containing the payment host string get the fixed Referer header.
            if (url.contains("wx.tenpay.com"))
            {
                Map<String, String> map = new HashMap<String, String>();

                map.put("Referer", "http://h5.coupon-app.example");

                mWebView.loadUrl(url, map);
            }
            else
            {
                mWebView.loadUrl(url);
            }


            mWebView.setWebChromeClient(chromeClient);

            // A new bridge object is created and registered under the name MallInterface on every
            // pass.
            mallInterface = new MallInterface(this, this, mWebView);

            mWebView.addJavascriptInterface(mallInterface, "MallInterface");
        }
        else {
            // Shown when no URL could be resolved. The window stays open.
            Toast.makeText(this, "Not fount available url = \"" + url + "\"", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Load errors are ignored.
     */
    @Override
    public void onReceivedError()
    {

    }

    /**
     * The MallJsCallback hooks here are empty, so calls reaching them change nothing.
     */
    @Override
    public void verifyUser() {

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
    public void saveMentorQrCodeImage(String imageurl, int i) {

    }

    @Override
    public void syncTaobaoOrders() {

    }

    @Override
    public void tabChange(int page) {

    }

    /**
     * The window feature is requested before setContentView, and ButterKnife.bind runs before
     * initWebView needs mWebView.
     */
    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        AppUtil.applyWindowStyle(this);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_coupon_detail_by_floatwindow_choice_transdirection);

        ButterKnife.bind(this);

        ready = true;

        Display dis = getWindowManager().getDefaultDisplay();

        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        // Height is 78% of the display height, truncated, so 2400 px gives 1872 px. Width is the
        // full display width.
        params.height = (int) (dis.getHeight() * 0.78);

        params.width = dis.getWidth();

        params.alpha = 1f; // 透明度

        params.dimAmount = 0.7f;// 黑暗度

        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setAttributes(params);

        // Stored so that a later intent can be compared against it.
        jdCouponParam = getIntent().getStringExtra("jd_coupon");

        // A missing extra leaves url null, so initWebView tries the intent data instead.
        url = getIntent().getStringExtra("intent_param_url");

        initWebView();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        Log.e("dev", "coupon detail has destory");
    }

    @Override
    public void onNewIntent(Intent intent)
    {
        super.onNewIntent(intent);

        // The new intent replaces the stored one before its extras are read here and in
        // initWebView.
        setIntent(intent);

        String curCouponParam = getIntent().getStringExtra("jd_coupon");

        boolean isClick = getIntent().getBooleanExtra("fromClick", false);

        // A click for the coupon already shown closes the window.
        if(isClick && curCouponParam.equals(jdCouponParam)){

            finish();

        } else {
            // A different coupon, or an intent not from a click, reloads the existing WebView in
            // place.
            jdCouponParam = curCouponParam;

            url = getIntent().getStringExtra("intent_param_url");

            initWebView();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        Log.e("dev", "coupon detail has stop");
    }
}
