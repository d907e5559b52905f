/*
 * Shows an ad page in a WebView and reports back to the caller, through setResult, how the visit
 * ended. initWebView reads the URL, ad id and is_jump extras, then configures and loads the
 * WebView and exposes GetTimeInterface to page scripts. An EventBus event with id 1011 stores a
 * touch time in seconds and resets that interface's touch count. The top-left button and the back
 * key both compute the result from touchTime and type before the activity finishes. onDestroy
 * unregisters from EventBus and tears down the WebView.
 */
package com.ixtetro.webact;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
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

import com.ixtetro.common.AppInfoUtils;
import com.ixtetro.common.web.BaseWebChromeClient;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.utils.webview.GetTimeInterface;
import com.ixtetro.view.widget.CustomDialog;
import com.ixtetro.view.widget.statusbar.StatusBarHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebBrowserWithTitleForAdWebActivity extends BaseActivity {
    /**
     * Read from the "ad_id" extra with a default of 0, and echoed back in every result intent.
     */
    private int adId;

    @BindView(R.id.layout_left_button)
    RelativeLayout mRlayoutLeftBtn;

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Pairs with the register call in onCreate, so the bus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().unregister(this);

        if (null != mWebView) {
            // The WebView is detached from its parent before it is stopped and destroyed; any
            // Throwable from destroy is swallowed so the rest of teardown is not interrupted.
            ViewParent parent = mWebView.getParent();
            if (null != parent)
                ((ViewGroup) parent).removeView(mWebView);

            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.clearView();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
        }
    }

    @BindView(R.id.textview_main_title)
    TextView mTxtviewTitle;
    @BindView(R.id.btn_retry)
    Button mBtnRetry;
    @BindView(R.id.layout_right_button)
    RelativeLayout mRlayoutRightBtn;
    @BindView(R.id.progressbar_myprogressbar)
    ProgressBar mMyProgressBar;
    @BindView(R.id.webview)
    WebView mWebView;
    @BindView(R.id.layout_connection_error)
    LinearLayout mErrorLaout;
    @BindView(R.id.web_browser_main_container)
    RelativeLayout mMainContainer;

    /**
     * Created in initWebView, so it stays null if initWebView returns early for a missing URL.
     */
    GetTimeInterface getTimeInterface;
    String url;
    View rootView;
    /**
     * Holds the "is_jump" extra. The values 0, 1 and 3 select result codes 103, 104 and 105; any
     * other value sets no result.
     */
    private int type = 0;

    /**
     * Builds a dialog with a fixed title and message whose confirm button is handled by
     * DialogConfirmListener bound to this activity.
     */
    final void showAdWarningDialog() {
        CustomDialog.CommonDialogBuilder builder = new CustomDialog.CommonDialogBuilder(this);
        builder.setTitle("提醒");
        builder.setMessage("严禁点广告刷金沙的行为，您今天不再有金沙");
        builder.setPositiveButton(R.string.btn_confirm, new DialogConfirmListener(this));
        builder.create().show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_browser_with_title_for_ad_web);

        StatusBarHelper.setColor(this, ContextCompat.getColor(this, R.color.colorMainTheme));

        // Must come after setContentView so the @BindView fields resolve against the inflated
        // layout, and before initWebView, which uses those fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initWebView();

    }

    /**
     * Epoch seconds kept as a string and set by event 1011. While it is "0", the result extra
     * "type" is always 2; once set, it must parse as an integer for the back logic.
     */
    private String touchTime = "0";
    private int touchCount = 0;

    /**
     * Created at construction and bound to the main looper.
     */
    Handler mHandler = new MainHandler(this, Looper.getMainLooper());
    WebChromeClient.CustomViewCallback customViewCallback = null;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        // Only id 1011 is handled and every other id is ignored; the event object's string form
        // replaces touchTime.
        switch (event.getId()) {
            case 1011:
                touchTime = event.getObject().toString();
                getTimeInterface.reSetTouchCount();
                break;
        }
    }


    private void initWebView() {

        // A missing or empty URL shows a toast and returns before any view setup, leaving the
        // WebView unloaded and the left button without a listener.
        url = getIntent().getStringExtra("intent_param_url");
        adId = getIntent().getIntExtra("ad_id", 0);
        type = getIntent().getIntExtra("is_jump", 0);
        if (url == null || url.equals("")) {
            Toast.makeText(WebBrowserWithTitleForAdWebActivity.this,
                    "Not fount available mUrl = \"" + url + "\"", Toast.LENGTH_SHORT).show();
            return;
        }
        // A URL that does not start with "http", such as a custom scheme, is handed to an
        // ACTION_VIEW intent and the activity finishes. If no app handles it, the exception is
        // swallowed. Execution then falls through, so the WebView setup below still runs.
        if (!url.startsWith("http")) {
            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(url);
                intent.setData(content_url);
                startActivity(intent);
                finish();
            } catch (Exception e) {
            }
        }

        mRlayoutRightBtn.setVisibility(View.GONE);
        mTxtviewTitle.setText("");

        WebSettings webSetting = mWebView.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webSetting.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSetting.setAppCachePath(getFilesDir().getAbsolutePath() + "webcache");
        webSetting.setAppCacheEnabled(true);
        webSetting.setDatabaseEnabled(true);
        webSetting.setGeolocationDatabasePath(getApplicationContext().getDir("database",
                Context.MODE_PRIVATE).getPath());
        webSetting.setGeolocationEnabled(true);
        webSetting.setDomStorageEnabled(true);
        webSetting.setUseWideViewPort(true);
        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSetting.setLoadWithOverviewMode(true);
        webSetting.setPluginState(WebSettings.PluginState.ON);
        webSetting.setAllowFileAccess(true);
        // From API 16, file URLs may not reach other file or universal origins, while plain file
        // access stays enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSetting.setAllowFileAccessFromFileURLs(false);
            webSetting.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //5.0以后默认不支持http和https混合模式，4.4默认是支持的
            webSetting.setMixedContentMode(0);
        }
        // Appends "; ttqian " and the app's versionName to the default user agent so the loaded
        // page can identify the app version.
        String ua = webSetting.getUserAgentString() + "; ttqian " + AppInfoUtils.getPackageInfo(TtApplication.getAppContext()).versionName;
        webSetting.setUserAgentString(ua);

        mWebView.setWebViewClient(new WebViewClientImpl(this, null));
        mWebView.setDownloadListener(new WebDownloadListener(this));
        mWebView.loadUrl(url);
        mWebView.setWebChromeClient(chromeClient);

        // Created only after loadUrl has been called, and registered below under the script name
        // "GetTimeInterface".
        getTimeInterface = new GetTimeInterface();

        mWebView.addJavascriptInterface(getTimeInterface, "GetTimeInterface");

        // A local copy of the type field, captured by the click lambda below.
        int type = this.type;
        //        左上角返回按钮
        mRlayoutLeftBtn.setOnClickListener(v -> {
            Log.e("TAG", "touchTime: " + touchTime);
            if (touchTime.equals("0")) {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                intent.putExtra("ad_id", adId);
                intent.putExtra("is_jump", type);
                if (type == 0) {
                    setResult(103, intent);
                } else if (type == 1) {
                    setResult(104, intent);
                } else if (type == 3) {
                    setResult(105, intent);
                }
            } else {
                // The elapsed time uses whole seconds, because the division truncates
                // milliseconds. With touchTime "100", a current time of 103 s gives 3 > 2, so
                // "type" is 1; a current time of 102 s gives 2, so "type" is 2.
                if (!touchTime.equals("0") && System.currentTimeMillis() / 1000 - Integer.valueOf(touchTime) > 2) {
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    intent.putExtra("ad_id", adId);
                    intent.putExtra("is_jump", type);
                    if (type == 0) {
                        setResult(103, intent);
                    } else if (type == 1) {
                        setResult(104, intent);
                    } else if (type == 3) {
                        setResult(105, intent);
                    }
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("type", 2);
                    intent.putExtra("ad_id", adId);
                    intent.putExtra("is_jump", type);
                    if (type == 0) {
                        setResult(103, intent);
                    } else if (type == 1) {
                        setResult(104, intent);
                    } else if (type == 3) {
                        setResult(105, intent);
                    }
                }

            }
            onBackPressed();
        });


    }

    @Override
    public void onBackPressed() {
        // Chooses the result extra "type": 1 only when a touch was recorded more than two whole
        // seconds ago, and 2 otherwise. The is_jump value picks the result code.
        int type = this.type;
        Log.e("TAG", "touchTime=: " + touchTime);
        if (touchTime.equals("0")) {
            Intent intent = new Intent();
            intent.putExtra("type", 2);
            intent.putExtra("ad_id", adId);
            intent.putExtra("is_jump", type);
            if (type == 0) {
                setResult(103, intent);
            } else if (type == 1) {
                setResult(104, intent);
            } else if (type == 3) {
                setResult(105, intent);
            }
        } else {
            // For example, with touchTime "500" and a current time of 503 s the difference is 3,
            // so "type" is 1; at 501 s it is 1, so "type" is 2.
            if (!touchTime.equals("0") && System.currentTimeMillis() / 1000 - Integer.valueOf(touchTime) > 2) {
                Intent intent = new Intent();
                intent.putExtra("type", 1);
                intent.putExtra("ad_id", adId);
                intent.putExtra("is_jump", type);
                if (type == 0) {
                    setResult(103, intent);
                } else if (type == 1) {
                    setResult(104, intent);
                } else if (type == 3) {
                    setResult(105, intent);
                }
            } else {
                Intent intent = new Intent();
                intent.putExtra("type", 2);
                intent.putExtra("ad_id", adId);
                intent.putExtra("is_jump", type);
                if (type == 0) {
                    setResult(103, intent);
                } else if (type == 1) {
                    setResult(104, intent);
                } else if (type == 3) {
                    setResult(105, intent);
                }
            }

        }

        // The result has to be set before this default back handling finishes the activity, or the
        // caller never receives it.
        super.onBackPressed();
    }

    /**
     * Initialized at construction, before onCreate runs, with this activity passed as both
     * arguments; initWebView installs it on the WebView.
     */
    private BaseWebChromeClient chromeClient = new WebChromeClientImpl(this, this);
}
