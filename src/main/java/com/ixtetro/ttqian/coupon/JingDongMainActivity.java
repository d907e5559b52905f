/*
 * Hosts a WebView that loads the URL passed in the "intent_param_url" extra and, on product pages,
 * lays a coupon float button over it. When a page whose URL contains "item.m.jd.com" finishes
 * loading, loadItemInfo uses the held skuId and skuName, or pulls them from the page by script,
 * and passes them to the coupon repository along with a CouponQueryCallback. The float view is
 * added in onResume and removed in onPause; floatViewHidden makes repeated calls do nothing.
 * Tapping the float view opens the coupon detail when couponItem is non-null, and the coupon
 * search otherwise. For other URLs, the first resume shows an agreement dialog.
 */
package com.ixtetro.ttqian.coupon;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.core.entity.coupon.CouponItem;
import com.ixtetro.ttqian.core.repository.CouponRepository;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.bean.FloatPosition;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.view.widget.CouponFloatView;

public class JingDongMainActivity extends FragmentActivity {

    @BindView(R.id.imgbtn_left)
    ImageButton imgbtnLeft;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView txtviewTitle;
    @BindView(R.id.left_divider)
    View leftDivider;
    @BindView(R.id.txtbtn_right)
    TextView txtbtnRight;
    @BindView(R.id.imgbtn_right)
    ImageButton imgbtnRight;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout rlayoutRightBtn;
    @BindView(R.id.myProgressBar)
    ProgressBar myProgressBar;
    @BindView(R.id.web_view)
    WebView webView;
    @BindView(R.id.taobao_web_view)
    WebView taobaowebView;
    @BindView(R.id.btn_retry)
    Button btnRetry;
    @BindView(R.id.error_layout)
    LinearLayout errorLaout;
    @BindView(R.id.main_container)
    RelativeLayout mainContainer;

    /**
     * Holds the intent URL after stray quotes are stripped; onResume checks it to choose between
     * the float view and the agreement dialog, and it stays null when the extra is missing.
     */
    String url;


    WebChromeClient.CustomViewCallback customViewCallback = null;
    boolean customViewShowing = false;


    /**
     * Starts true so that the first showFloatView call goes through; showFloatView and
     * hideFloatView each return early when this flag already matches the state they would set.
     */
    private boolean floatViewHidden = true;
    private boolean floatViewShown = false;

    private android.view.WindowManager windowManager = null;
    private RelativeLayout.LayoutParams mParams = null;
    private CouponFloatView floatView = null;

    View placeholderView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jing_dong_main);
        ButterKnife.bind(this);
        initWebView();
    }

    /**
     * A skuId of 0, or a null or empty skuName, counts as unknown and makes loadItemInfo fall back
     * to reading the page.
     */
    CouponItem couponItem;
    long skuId;
    String skuName;
    CouponRepository repository;

    // Shows the loading progress and the page title.
    private ChromeClient chromeClient = new ChromeClient(this) {

        // At 100 or above the bar is hidden; any lower value shows it with that value, so 40 shows
        // the bar at 40. The bar is null-checked before each use.
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            if (newProgress >= 100) {
                if (myProgressBar != null) {
                    myProgressBar.setVisibility(View.GONE);
                }
            } else {
                if (myProgressBar != null) {
                    myProgressBar.setVisibility(View.VISIBLE);
                    myProgressBar.setProgress(newProgress);
                }
            }
        }

        // Reads view.getTitle() instead of the title argument, and skips any title that contains
        // the current page URL, so the previous heading stays in place.
        @Override
        public void onReceivedTitle(WebView view, String title) {
            String webTitle = view.getTitle();
            if (webTitle != null && !webTitle.contains(view.getUrl())) {
                txtviewTitle.setText(webTitle);
            }
        }
    };

    /**
     * Swaps the web view and progress bar for the error layout and resets the heading to the
     * coupon title. Each call replaces the retry listener; retry hides the error layout, shows the
     * web view again and reloads the same page.
     */
    final void showErrorState() {
        if (webView != null) {
            myProgressBar.setVisibility(View.GONE);
            webView.setVisibility(View.GONE);
        }
        errorLaout.setVisibility(View.VISIBLE);
        txtviewTitle.setText(R.string.title_coupon);
        btnRetry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                errorLaout.setVisibility(View.GONE);
                webView.setVisibility(View.VISIBLE);
                webView.reload();
            }
        });
    }


    /**
     * Fetches the repository singleton on first use and reuses it afterwards; the query result
     * goes to a CouponQueryCallback that holds this activity.
     */
    private void loadCoupon() {
        if (repository == null) {
            repository = CouponRepository.getInstance();
        }

        repository.queryCoupon(new CouponQueryCallback(this), skuId, skuName);

    }


    /**
     * Queries at once only when a non-zero id and a non-empty name are already held; otherwise it
     * scrapes the page. After a scrape succeeds, later product-page loads skip the script and
     * query straight away.
     */
    final void loadItemInfo() {
        if (skuId != 0 && skuName != null && skuName.length() != 0) {
            loadCoupon();
        } else {
            //从page中拉信息
            fetchItemInfoFromPage();
        }
    }


    /**
     * The script prefers window._itemOnly.item when the page defines it. Otherwise it cuts the id
     * from the URL between "product/" and ".html": for "/product/12345.html", startIndex+8 skips
     * the 8 characters of "product/" and yields "12345". The name comes from document.title. If
     * the id can't be found, the script returns nothing.
     */
    final void fetchItemInfoFromPage() {
        String script = "function getItemInfo() {\n" +
                "    if (window._itemOnly != null && typeof window._itemOnly != 'undefined') {\n" +
                "        return window._itemOnly.item;\n" +
                "    } else {\n" +
                "        var itemId = null;\n" +
                "        var itemName = document.title;\n" +
                "        var url = window.location.href;\n" +
                "        var endIndex = url.indexOf(\".html\");\n" +
                "        var startIndex = url.indexOf(\"product/\");\n" +
                "        if(endIndex != -1 && startIndex != -1) {\n" +
                "            itemId = url.substring(startIndex+8,endIndex);\n" +
                "        }\n" +
                "        if(itemId != null && itemName != null) {\n" +
                "            var item = {};\n" +
                "            item['skuId'] = itemId;\n" +
                "            item['skuName'] = itemName;\n" +
                "            return item;\n" +
                "        }\n" +
                "    }\n" +
                "}\n" +
                "getItemInfo();\n";

        // The result comes back as JSON text and is handled on the UI thread before any field is
        // written or the query starts.
        webView.evaluateJavascript(script, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(final String s) {
                JingDongMainActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (s == null || s.length() == 0) {
                            return;
                        }

                        // getLongValue turns a string id such as "12345" into 12345. If parsing
                        // gives no object, no query is made.
                        JSONObject item = JSON.parseObject(s);
                        if (item != null) {
                            skuId = item.getLongValue("skuId");
                            skuName = item.getString("skuName");
                            loadCoupon();
                        }
                    }
                });
            }
        });
    }

    /**
     * Requires couponItem to be non-null; the float view's click handler checks this before
     * calling. Passes the item as JSON, plus a page URL with the item's sku id appended as
     * goods_id.
     */
    final void openCouponDetail() {
        Intent intent = new Intent(this, JdCouponDetailDialogActivity.class);
        intent.putExtra("jd_coupon", JSON.toJSONString(couponItem));
        intent.putExtra("intent_param_url", "https://h5.coupons.example/h5/flash_crystal/jd_coupon_and_price_app.html?goods_id=" + couponItem.getSkuId());
        startActivity(intent);
    }

    /**
     * Tells the view it is no longer showing and detaches it from the container; the flag guard
     * makes repeated pause calls harmless.
     */
    private void hideFloatView() {
        if (floatViewHidden) {
            return;
        }
        floatViewHidden = true;
        floatView.setIsShowing(false);

        if (mainContainer != null && floatView != null) {
            mainContainer.removeView(floatView);

        }
    }

    /**
     * Builds a new float view on every show, because hideFloatView removes the old one. It then
     * places the view at a saved FloatPosition or at a default position taken from the display
     * size.
     */
    final void showFloatView() {
        if (!floatViewHidden) {
            return;
        }
        floatViewHidden = false;
        floatViewShown = true;

        if (windowManager == null) {
            windowManager = (WindowManager) getApplicationContext().getSystemService(Context.WINDOW_SERVICE);
        }

        Point size = new Point();
        Display display = windowManager.getDefaultDisplay();

        display.getSize(size);
        int screen_width = size.x;
        int screen_height = size.y;

        mParams = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);

        FloatPosition position = AppStateManager.INSTANCE.getFloatPosition();
        if (position == null) {
            // The default is 56dp in from the right edge and 360dp up from the bottom. On a
            // 1080x1920 screen where dipToPx gives 168 and 1080, that is left 912 and top 840.
            mParams.leftMargin = screen_width - AppUtil.dipToPx(this, 56);
            mParams.topMargin = screen_height - AppUtil.dipToPx(this, 360);
        } else {
            mParams.leftMargin = position.getX();
            mParams.topMargin = position.getY();
        }

        floatView = new CouponFloatView(this);
        floatView.setParams(mParams);
        floatView.setIsShowing(true);

        mainContainer.addView(floatView, mParams);
        // The choice is made at tap time, so a coupon result that arrives after the view is shown
        // switches the tap from search to detail.
        floatView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (couponItem != null) {
                    openCouponDetail();
                } else {
                    openCouponSearch();
                }
            }
        });
    }

    /**
     * Passes skuName as the search text; it is still null if the item was never resolved.
     */
    final void openCouponSearch() {
        Intent intent2 = new Intent(this, CouponSearchDialogActivity.class);
        intent2.putExtra("intent_param_url", "https://h5.coupons.example/h5/flash_crystal/coupon_search_dialog_app.html?searchType=1");
        intent2.putExtra("couponStr", skuName);
        intent2.putExtra("searchType", 1);
        startActivity(intent2);
    }

    /**
     * Highlights the part of the statement text that matches the click_read string in the accent
     * colour. The dialog is not cancelable, so only the agree button closes it.
     */
    private void showAgreementDialog() {
        final Dialog dialog = new Dialog(JingDongMainActivity.this, R.style.dialog);
        dialog.setContentView(R.layout.dialog_agreement);

        TextView tView = dialog.findViewById(R.id.text_agreement);

        tView.setMovementMethod(LinkMovementMethod.getInstance());
        //设置点击字体的局部颜色和点击效果
        String str = getString(R.string.pop_jd_statement);
        String strPartClick = getString(R.string.click_read);
        SpannableStringBuilder ssb = new SpannableStringBuilder(str);
        // The highlighted range runs from the first match of strPartClick to its end.
        int startIndex = str.indexOf(strPartClick);
        int endIndex = startIndex + strPartClick.length();

        //内容中间字体颜色
        ssb.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.colorAccent)), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        tView.setTextSize(13);  //字体大小

        tView.setText(ssb);

        Button button = (Button) dialog.findViewById(R.id.btn_agreed);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }

        });

        dialog.setCancelable(false);

        dialog.show();//显示对话框
        // The agreement is recorded as shown when the dialog appears, not when the button is
        // pressed, so closing the activity first still stops it from appearing again.
        AppStateManager.INSTANCE.setAgreementShown(true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Detaches the web view from its parent before stopping, clearing and destroying it. Any
        // Throwable thrown by destroy() is swallowed.
        if (webView != null) {
            ViewParent parent = webView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(webView);
            }
            webView.stopLoading();

            webView.getSettings().setJavaScriptEnabled(false);
            webView.clearHistory();
            webView.clearView();
            webView.removeAllViews();
            try {
                webView.destroy();
            } catch (Throwable e) {
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removing the float view on pause means each resume builds a fresh one at the current
        // saved position.
        hideFloatView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The float view is shown only for product-page URLs; other pages get the agreement dialog
        // until it has been shown once.
        if (url != null && url.contains("item.m.jd.com")) {
            showFloatView();
        } else if (!AppStateManager.INSTANCE.isAgreementShown()) {   //第一次进来需要用户勾选同意
            showAgreementDialog();
        }
    }


    // 加载网页
    private void initWebView() {
        // A missing or empty URL shows a toast and returns early, leaving the web view
        // unconfigured and nothing loaded.
        url = getIntent().getStringExtra("intent_param_url");


        if (url == null || url.equals("")) {
            Toast.makeText(this, "Not fount available url = \"" + url + "\"", Toast.LENGTH_SHORT).show();
            return;
        }
        // When the URL starts with a quote, every double quote is removed, so a value wrapped in
        // quotes becomes the bare address.
        if (url.startsWith("\"")) {
            url = url.replace("\"", "");
        }

        rlayoutLeftBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                JingDongMainActivity.this.onBackPressed();
            }
        });
        rlayoutRightBtn.setVisibility(View.GONE);

        txtviewTitle.setText("");




        // Turns on JavaScript, caching, database, DOM storage and geolocation for the page.
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        //设置缓存路径
        webSettings.setAppCachePath(getFilesDir().getAbsolutePath() + "webcache");
        webSettings.setAppCacheEnabled(true);

        // 开启 Database storage API 功能
        webSettings.setDatabaseEnabled(true);
        webSettings.setGeolocationDatabasePath(this.getApplicationContext()
                .getDir("database", Context.MODE_PRIVATE).getPath());
        webSettings.setGeolocationEnabled(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);

        webSettings.setAllowFileAccess(true);

        // File URLs may not read other files from API 16 on, and mixed HTTP content inside HTTPS
        // pages is blocked from API 21 on.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            webSettings.setAllowFileAccessFromFileURLs(false);
            webSettings.setAllowUniversalAccessFromFileURLs(false);
        }
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        }

        // Appends "; icontrol " and the app's version name to the default user agent.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; icontrol " + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName);


        // Each finished load of a product-page URL, reloads included, starts item resolution
        // again.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                if (url.contains("item.m.jd.com")) {
                    loadItemInfo();
                }
            }


            // Every reported load error replaces the page with the error layout.
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);

                showErrorState();
            }

            // Returning true drops navigations to schemes other than http and https; those two
            // return false and load inside this web view.
            @Override // 避免点击网页中的超链接再次调起外部浏览器.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    return true;
                }

                return false;
            }
        });
        // 下载监听.
        webView.setDownloadListener(new DownloadListener() {
            // Downloads are handed to an external ACTION_VIEW activity in a new task; setAction
            // sets the same action again.
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {
                Intent mintent = new Intent(Intent.ACTION_VIEW);
                mintent.setData(Uri.parse(url));
                mintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mintent.setAction("android.intent.action.VIEW");
                JingDongMainActivity.this.startActivity(mintent);
            }
        });
        // 构建网页
        webView.loadUrl(url);

        webView.setWebChromeClient(chromeClient);
    }
}
