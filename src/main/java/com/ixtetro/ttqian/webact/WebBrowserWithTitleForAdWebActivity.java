/*
 * Shows an ad page in a WebView and reports back to the caller whether the user touched the ad and
 * then stayed on it. initWebView reads the intent extras, sends non-http links to an external app
 * and configures the WebView. Once the page reports full progress, a delayed handler message
 * injects a touch-tracking script from assets. A touch time arrives later as an EventBus event and
 * is stored in touchTime. On exit, onBackPressed turns touchTime and the elapsed seconds into the
 * result intent. The custom-view and error-page logic lives in the chrome client.
 */
package com.ixtetro.ttqian.webact;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.ValueCallback;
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

import com.ixtetro.util2.AppUtil;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.utils.webview.GetTimeInterface;
import com.ixtetro.ttqian.utils.webview.MallWebViewClient;
import com.ixtetro.ttqian.view.widget.ScrollChangeListener;
import com.ixtetro.ttqian.view.widget.WebViewWithScrollChangeLisnter;
import com.ixtetro.view.widget.ConfirmDialog;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;
import com.ixtetro.webview.ChromeClient;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebBrowserWithTitleForAdWebActivity extends BaseActivity implements ScrollChangeListener {

    @BindView(R.id.mRlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.mTxtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.mRlayout_right_btn)
    RelativeLayout mRlayoutRightBtn;
    @BindView(R.id.my_progressBar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.my_webview)
    WebViewWithScrollChangeLisnter mWebView;
    @BindView(R.id.btn_retry)
    Button mBtnRetry;
    @BindView(R.id.layout_error)
    LinearLayout mErrorLaout;
    @BindView(R.id.main_container)
    RelativeLayout mMainContainer;
    /**
     * Starts as the "intent_param_url" extra and is replaced by every link followed in the page,
     * so Retry reloads the latest page, not the first one.
     */
    String mUrl;
    private int adId;
    /**
     * Copied from the "is_jump" extra. It picks the result code: 0 gives 103, 1 gives 104, 3 gives
     * 105. Any other value sets no result.
     */
    private int type = 0;

    /**
     * The full-screen view the page asked to show, or null. Only one can be shown at a time.
     */
    View customView;
    WebChromeClient.CustomViewCallback customViewCallback = null;

    /**
     * Must run after ButterKnife.bind, because it uses the bound views. A missing or empty URL
     * only shows a toast and leaves the WebView unconfigured.
     */
    private void initWebView() {
        mUrl = getIntent().getStringExtra("intent_param_url");
        adId = getIntent().getIntExtra("ad_id", 0);
        type = getIntent().getIntExtra("is_jump", 0);
        if (mUrl == null || mUrl.equals("")) {
            Toast.makeText(this, "Not fount available mUrl = \"" + mUrl + "\"", Toast.LENGTH_SHORT).show();
            return;
        }

        // Non-http links (scheme://hostname/filePath) are handed to an external app
        if (!mUrl.startsWith("http")) {
            // Any failure to start an external viewer is swallowed.
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri uri = Uri.parse(mUrl);
                intent.setData(uri);
                startActivity(intent);
                finish();
            } catch (Exception e) {
            }
        }

        mRlayoutRightBtn.setVisibility(View.GONE);
        mTxtviewTitle.setText("");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);

        settings.setAppCachePath(getFilesDir().getAbsolutePath() + "webcache");
        settings.setAppCacheEnabled(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setUseWideViewPort(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setLoadWithOverviewMode(true); // 缩放至屏幕的大小
        settings.setPluginState(WebSettings.PluginState.ON);
        settings.setAllowFileAccess(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        settings.setUserAgentString(settings.getUserAgentString() + "; ttqian " + AppUtil
                .getOwnPackageInfo(TtApplication.getAppContext()).versionName);
        // Returning true means the WebView never navigates on its own. While the flush-ads time
        // falls on today, every link only shows the warning dialog. Otherwise the link is stored
        // in mUrl and loaded in this same WebView.
        mWebView.setWebViewClient(new MallWebViewClient(null) {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (DateUtils.isToday(VariableManager.INSTANCE.getFlushAdsTime())){
                    showAdWarningDialog();
                }else {
                    mUrl = url;
                    view.loadUrl(url);
                }
                return true;
            }
        });

        // Only http and https downloads go to an external viewer. Other schemes, and a null URL,
        // are ignored.
        mWebView.setDownloadListener((url, s, s1, s2, l) -> {
            if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
        });

        // The chrome client and the script interface are attached after loadUrl. This still
        // happens before the main thread returns to its loop, so the first page's callbacks see
        // them.
        mWebView.loadUrl(mUrl);
        mWebView.setWebChromeClient(chromeClient);
        getTimeInterface = new GetTimeInterface();
        // getTimeInterface is created here, before the first page loads. onMessageEvent relies on
        // it being non-null.
        mWebView.addJavascriptInterface(getTimeInterface, "GetTimeInterface");
        mWebView.setScrollChangeListener(this);
        mRlayoutLeftBtn.setOnClickListener(view -> onLeftClick(view));
    }

    final void showAdWarningDialog(){
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("提醒");
        dialog.setMessage("严禁点广告刷金沙的行为，您今天不再有金沙");
        dialog.setButton(R.string.btn_ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.build().show();
    }

    /**
     * Holds the seconds value from the last 1011 event, as text. "0" means no touch has been
     * reported yet. Any other value must parse as an int, or Integer.valueOf throws when the user
     * leaves.
     */
    private String touchTime = "0";
    private int touchCount = 0;

    /**
     * Builds the same result as onBackPressed and then calls it. onBackPressed recomputes and
     * overwrites that result and also records the exit statistics.
     */
    private void onLeftClick(View view) {
        Log.e("TAG", "touchTime: " + touchTime);
        if (touchTime.equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("type", 2);
            intent.putExtra("ad_id", adId);
            intent.putExtra("is_jump", type);
            switch (type) {
                case 0:
                    setResult(103, intent);
                    break;
                case 1:
                    setResult(104, intent);
                    break;
                case 3:
                    setResult(105, intent);
                    break;
            }
        } else if (!touchTime.equals("0") && (System.currentTimeMillis() / 1000 - Integer
                .valueOf(touchTime)) > 2) {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("ad_id", adId);
            intent.putExtra("is_jump", type);
            switch (type) {
                case 0:
                    setResult(103, intent);
                    break;
                case 1:
                    setResult(104, intent);
                    break;
                case 3:
                    setResult(105, intent);
                    break;
            }
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", 2);
            intent.putExtra("ad_id", adId);
            intent.putExtra("is_jump", type);
            switch (type) {
                case 0:
                    setResult(103, intent);
                    break;
                case 1:
                    setResult(104, intent);
                    break;
                case 3:
                    setResult(105, intent);
                    break;
            }
        }
        onBackPressed();
    }


    /**
     * The result carries type 1 only when a touch was reported more than 2 seconds ago. For
     * example, with touchTime "1000" and the current time at 1003 seconds, 3 > 2 gives type 1. At
     * 1002 seconds it gives type 2. No touch at all also gives type 2. Only the type 1 case
     * records the extra statistics event.
     */
    @Override
    public void onBackPressed() {
        StatisticsUtils.onEventWithValue(" 任务模块", "广告统计", "退出");
        Log.e("TAG", "touchTime=: " + touchTime);
        if (touchTime.equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("type", 2);
            intent.putExtra("ad_id", adId);
            intent.putExtra("is_jump", type);
            switch (type) {
                case 0:
                    setResult(103, intent);
                    break;
                case 1:
                    setResult(104, intent);
                    break;
                case 3:
                    setResult(105, intent);
                    break;
            }
        } else if (!touchTime.equals("0") && (System.currentTimeMillis() / 1000 - Integer
                .valueOf(touchTime)) > 2) {
            Intent intent = new Intent();
            intent.putExtra("type", 1);
            intent.putExtra("ad_id", adId);
            intent.putExtra("is_jump", type);
            switch (type) {
                case 0:
                    setResult(103, intent);
                    break;
                case 1:
                    setResult(104, intent);
                    break;
                case 3:
                    setResult(105, intent);
                    break;
            }
            StatisticsUtils.onEventWithValue(" 任务模块", "广告统计", "点击");
        } else {
            Intent intent = new Intent();
            intent.putExtra("type", 2);
            intent.putExtra("ad_id", adId);
            intent.putExtra("is_jump", type);
            switch (type) {
                case 0:
                    setResult(103, intent);
                    break;
                case 1:
                    setResult(104, intent);
                    break;
                case 3:
                    setResult(105, intent);
                    break;
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webbrowser_with_title_for_ad);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.white));
        ButterKnife.bind(this);
        // Registered here and unregistered in onDestroy, so 1011 events reach only a live
        // activity.
        EventBus.getDefault().register(this);
        initWebView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mWebView != null) {

            // The WebView is removed from its parent before it is destroyed.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();

            // Any Throwable from destroy is swallowed, so onDestroy always completes.
            try {
                mWebView.destroy();
            } catch (Throwable ex) {

            }
        }
    }

    private ChromeClient chromeClient = new ChromeClient(this) {

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            // A second request while one custom view is showing is refused at once through its own
            // callback.
            if (customView != null) {
                callback.onCustomViewHidden();
                return;
            }
            // The WebView is hidden and the custom view is added to mMainContainer. The callback
            // is kept so onHideCustomView can report the close.
            mWebView.setVisibility(View.INVISIBLE);
            mMainContainer.addView(view);
            customView = view;
            customView.setBackgroundColor(getResources().getColor(R.color.white));
            customViewCallback = callback;

        }

        @Override
        public void onHideCustomView() {
            // Does nothing when no custom view is showing, so customViewCallback is used only
            // after onShowCustomView has set it.
            if (customView == null) {
                return;
            }
            mMainContainer.removeView(customView);
            customView = null;
            mWebView.setVisibility(View.VISIBLE);

            customViewCallback.onCustomViewHidden();
        }

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            super.onProgressChanged(view, newProgress);
            // At 100 the bar is set GONE, so the INVISIBLE check below leaves it hidden. The
            // script injection runs 100 ms later through mHandler.
            if (newProgress == 100) {
                StatisticsUtils.onEventWithValue(" 任务模块", "广告统计", "拉取成功");
                mMyProgressBar.setVisibility(View.GONE);
                mHandler.sendEmptyMessageDelayed(1, 100);
            }
            if (View.INVISIBLE == mMyProgressBar.getVisibility()) {
                mMyProgressBar.setVisibility(View.VISIBLE);
            }
            mMyProgressBar.setProgress(newProgress);
        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // The check ignores case. A title with "error" or the other marker switches to the
            // error layout instead of becoming the page title.
            if (!TextUtils.isEmpty(title) && (title.toLowerCase().contains("error") || title.toLowerCase()
                    .contains("网页无法打开"))) {
                showLoadError();
            } else {
                mTxtviewTitle.setText(title);
            }
        }

        // Shows the error layout and counts a load failure. It also sets the Retry listener, which
        // is replaced each time this runs.
        private void showLoadError() {
            if (mWebView != null) {
                mMyProgressBar.setVisibility(View.GONE);
                mWebView.setVisibility(View.GONE);
            }
            StatisticsUtils.onEventWithValue(" 任务模块", "广告统计", "拉取失败");
            mErrorLaout.setVisibility(View.VISIBLE);
            mTxtviewTitle.setText(R.string.title_mismatch);
            mBtnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mErrorLaout.setVisibility(View.GONE);
                    mMyProgressBar.setVisibility(View.VISIBLE);
                    mWebView.setVisibility(View.VISIBLE);
                    // The WebView loads about:blank first, and then mUrl.
                    mWebView.loadUrl("about:blank");
                    mWebView.loadUrl(mUrl);
                }
            });
        }

    };


    /**
     * Runs on the main thread. Event 1011 stores its object as text in touchTime and resets the
     * script interface's touch count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        if (event.getId() == 1011) {
            touchTime = event.getObject().toString();
            getTimeInterface.reSetTouchCount();
        }
    }


    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
    }

    @Override
    public void onReachBottom(int l, int t, int oldl, int oldt) {
    }

    GetTimeInterface getTimeInterface;

    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // The message is delayed, so it can arrive after onDestroy has destroyed the WebView.
            // The isDestroyed check skips it then.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 1) {
                // Inject the touch-tracking script once the page has loaded
                String js = AppUtil.readAssetText(TtApplication.getAppContext(), "h5/js/ad_touch_event.js");
                // The script's return value is ignored.
                mWebView.evaluateJavascript(js, new ValueCallback<String>() {
                    @Override
                    public void onReceiveValue(String value) {

                    }
                });
            }
        }
    };


}
