/*
 * Shows the user's Taobao order list inside this screen's WebView through the Alibaba Baichuan
 * trade SDK, then runs a bundled script on the loaded page. onCreate binds the views and calls
 * setupWebView, which sets the web settings, the user agent and the "MallInterface" script bridge.
 * It then calls loadOrders, which has AlibcTrade.show open the orders page in that same WebView
 * with progressClient as its chrome client. progressClient drives the progress bar, the title and
 * the error panel. At 100% progress it posts message 4 to mHandler, which reads
 * h5/js/get_orders.js from assets and evaluates it in the page.
 */
package com.ixtetro.ttqian.coupon;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.ixtetro.util2.AppUtil;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.util.HashMap;

public class TaobaoOrdersActivity extends BaseActivity {

    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.myProgressBar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.btn_retry)
    Button mBtnRetry;
    @BindView(R.id.laout_error)
    LinearLayout mErrorLaout;
    @BindView(R.id.main_container)
    LinearLayout mMainContainer;
    /**
     * Created in setupWebView and registered on mWebView, so page scripts reach it under the name
     * MallInterface.
     */
    TaobaoOrderInterface orderInterface;


    //配置阿里百川的参数
    private AlibcShowParams mAlibcShowParams;
    /**
     * Taoke parameters filled in loadOrders and passed to AlibcTrade.show along with the orders
     * page.
     */
    private AlibcTaokeParams mAlibcTaokeParams;


    /**
     * Bound to the main looper, so the delayed message lands on the UI thread, where WebView calls
     * such as evaluateJavascript must be made.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 4:
                    // The script is read from assets again on every message 4, so a changed asset
                    // is picked up on the next completed load.
                    String js = AppUtil.readAssetText(TtApplication.getAppContext(), "h5/js/get_orders.js");

                    // WebView hands the callback the script's result as a JSON-encoded string.
                    mWebView.evaluateJavascript(js, new ValueCallback() {
                        @Override
                        public void onReceiveValue(Object value) {

                            String val = (String) value;
                        }
                    });
                    break;
            }
        }
    };

    /**
     * Passed to AlibcTrade.show, so the SDK-driven WebView reports its progress and page titles to
     * these overrides.
     */
    private ChromeClient progressClient = new ChromeClient(this) {

        // Swaps the page for the error panel and sets the network-error title. The retry button
        // reverses this and reloads the same URL.
        private void showErrorPage() {

            if (null != mWebView) {
                mMyProgressBar.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
            }

            mErrorLaout.setVisibility(View.VISIBLE);
            mTxtviewTitle.setText(R.string.net_error);

            // setOnClickListener replaces any earlier listener, so repeated errors leave a single
            // retry action.
            mBtnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    mErrorLaout.setVisibility(View.GONE);
                    mMyProgressBar.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.VISIBLE);
                    mWebView.reload();
                }
            });

        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // removeMessages followed by a delayed send debounces completion. If progress reports
            // 100 at 0 s and again at 0.5 s, the script runs once, at 1.5 s.
            if (newProgress == 100) {
                mMyProgressBar.setVisibility(View.GONE);
                mHandler.removeMessages(4);
                mHandler.sendEmptyMessageDelayed(4, 1000);
            } else {
                // Only INVISIBLE is switched back to VISIBLE; a bar already set to GONE keeps that
                // state while its progress value still updates.
                if (View.INVISIBLE == mMyProgressBar.getVisibility()) {
                    mMyProgressBar.setVisibility(View.VISIBLE);
                }
                mMyProgressBar.setProgress(newProgress);
            }

        }


        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);

            // TextUtils.isEmpty handles null. A title such as "404 Error" lowercases to contain
            // "error" and opens the error page, as does the Chinese phrase for a page that cannot
            // be opened. Any other title, empty included, is shown as is.
            if (!TextUtils.isEmpty(title) && (title.toLowerCase().contains("error") || title.toLowerCase().contains("网页无法打开"))) {

                showErrorPage();

            } else {

                mTxtviewTitle.setText(title);
            }

        }

    };

    /**
     * OpenType.H5 in showParams makes the orders page load as web content in mWebView, with
     * progressClient observing it.
     */
    private void loadOrders() {

        mAlibcShowParams = new AlibcShowParams(OpenType.Native, false);

        mAlibcTaokeParams = new AlibcTaokeParams();
        mAlibcTaokeParams.pid = "YOUR_TAOKE_PID";
        mAlibcTaokeParams.adzoneid = "YOUR_ADZONE_ID";
        mAlibcTaokeParams.extraParams = new HashMap<>();
        mAlibcTaokeParams.extraParams.put("taokeAppkey", "YOUR_TAOKE_APP_KEY");

        AlibcMyOrdersPage ordersPage = new AlibcMyOrdersPage(0, true);

        AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, false);
        // The callback tells a cart result apart from a pay result through resultType.
        AlibcTrade.show(this, mWebView, null, progressClient, ordersPage, showParams, mAlibcTaokeParams, null, new AlibcTradeCallback() {
            @Override
            public void onTradeSuccess(AlibcTradeResult result) {

                if (result.resultType.equals(AlibcResultType.TYPECART)) {
                } else if (result.resultType.equals(AlibcResultType.TYPEPAY)) {
                }
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });

    }

    /**
     * Must run before loadOrders, so the settings, the user agent and the bridge are in place for
     * the first page request.
     */
    private void setupWebView() {


        mRlayoutLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onBackPressed();
            }
        });

        mTxtviewTitle.setText("");


        WebSettings webSettings = mWebView.getSettings();

        //支持js
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSettings.setAppCachePath(getFilesDir().getAbsolutePath() + "webcache");
        webSettings.setAppCacheEnabled(true); //设置webview支持离线缓存
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);

        webSettings.setPluginState(WebSettings.PluginState.ON);


        // File access stays on, but on API 16+, where these setters exist, pages loaded from file
        // URLs may not read other files or other origins.
        webSettings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= 16) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }

        //To support mixed content
        if (Build.VERSION.SDK_INT >= 21) {
            // On API 21+ this lets an HTTPS page load some insecure subresources, such as images,
            // that the default mode would block.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        String userAgent = webSettings.getUserAgentString();

        PackageInfo packageInfo = AppUtil.getOwnPackageInfo(TtApplication.getAppContext());
        // Appends "; ttqian " and the app's versionName to the stock agent, so pages can tell
        // requests from this app and its version.
        userAgent += "; ttqian " + packageInfo.versionName;
        webSettings.setUserAgentString(userAgent);


        orderInterface = new TaobaoOrderInterface(TaobaoOrdersActivity.this, mWebView);
        // On API 17+ only methods of orderInterface annotated with @JavascriptInterface can be
        // called from the page.
        mWebView.addJavascriptInterface(orderInterface, "MallInterface");
    }

    /**
     * setContentView must come before ButterKnife.bind, because binding looks the views up in the
     * inflated layout.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_taobao_order);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_FF523B));
        ButterKnife.bind(this);

        setupWebView();

        loadOrders();

    }
}
