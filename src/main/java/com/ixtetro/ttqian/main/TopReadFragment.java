/*
 * Shows a news feed page in a WebView and keeps a reward counter badge, tip animations and an
 * income ticker around it. loadNewsUrl refreshes ToutiaoConfig on a pool thread and posts event
 * 1001. onMessageEvent receives it on the main thread, stores the link in url and loads it. Page
 * callbacks then drive the progress bar, the refresh spinner and delayed mHandler messages. Link
 * taps go through shouldOverrideUrlLoading, which opens them in another activity or app instead of
 * the feed. onAttach must run before onCreateView, because it builds the chrome client that
 * setupWebView installs, and it registers with EventBus until onDetach.
 */
package com.ixtetro.ttqian.main;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.DownloadListener;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.executor.ThreadPoolManager;
import com.ixtetro.webview.ChromeClient;
import com.ixtetro.webview.ErrorListener;
import com.ixtetro.webview.LocalResourceWebViewClient;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.facade.ProductDataFacade;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;
import com.ixtetro.ttqian.utils.PageStatistics;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.utils.ToutiaoConfig;
import com.ixtetro.ttqian.utils.webview.BrowserLauncher;
import com.ixtetro.ttqian.utils.webview.MallJsCallback;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleForOuterWebActivity;
import com.ixtetro.view.widget.ConfirmDialog;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Serves as the ErrorListener for its WebView client, so load errors reach onReceivedError, and as
 * the MallJsCallback for pages in this fragment.
 */
public class TopReadFragment extends Fragment implements ErrorListener, MallJsCallback {

    /**
     * Set in onAttach, which throws when the host context does not implement MainCallbacks, so a
     * host without it can never attach this fragment.
     */
    private MainCallbacks listener;

    @BindView(R.id.web_view)
    WebView mWebView;


    @BindView(R.id.bt_reload_page)
    Button mBtnRetry;
    @BindView(R.id.error_layout)
    LinearLayout mErrorLaout;
    @BindView(R.id.main_container)
    RelativeLayout mMainContainer;
    @BindView(R.id.progress_bar_browser)
    ProgressBar mMyProgressBar;
    @BindView(R.id.sands_anim_img)
    ImageView mSandAnimImg;
    @BindView(R.id.gold_sand_value)
    TextView mSandValue;
    @BindView(R.id.get_sands_number_txt)
    TextView mGetSandTextView;
    @BindView(R.id.tips_one_layout)
    ImageView mTipsOneImgeView;
    @BindView(R.id.tips_two_layout)
    RelativeLayout mTipsTwoLayout;
    @BindView(R.id.gold_sand_layout)
    RelativeLayout mLayoutGoldSands;
    @BindView(R.id.vfpView)
    RelativeLayout vfpView;
    @BindView(R.id.incomeReport)
    ViewFlipper incomeReport;
    @BindView(R.id.img_new)
    ImageView imgNew;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;


    /**
     * Handler message that runs checkVersionUpdate; messages 3, 4, 5 and 6 below are written as
     * plain literals.
     */
    private static final int MSG_LOAD_COMPLETE = 2;


    /**
     * Becomes true when progress reaches 100 and false after a refresh; onResume and
     * onHiddenChanged reload url while it is false, and send splashscreen(1) once it is true.
     */
    boolean pageLoaded = false;

    int bonusCount = 0;
    /**
     * Last count from fetchSandCount, event 1007 or a reset; onResume compares it with 100, 210
     * and 80 to pick the next tip step.
     */
    int sandCount = 0;

    /**
     * Null until event 1001 arrives, so the refresh button, onResume and onHiddenChanged call
     * loadNewsUrl instead of loadUrl while it is null.
     */
    String url;

    /**
     * Mirrors onHiddenChanged so onResume skips reloading while the fragment is hidden.
     */
    private boolean hidden = false;

    /**
     * True from onPageStarted to onPageFinished; while it is set, shouldOverrideUrlLoading lets
     * the WebView follow redirects itself.
     */
    boolean pageLoading;

    /**
     * Raised when the sand dialog or a tip is shown and lowered when each is closed or its
     * animation ends; onCreateView starts it at 0.
     */
    int pendingAnimations = 0;

    Animation refreshAnimation;

    /**
     * Bound to the main looper so delayed work can touch views. Message 2 checks versions, 3
     * starts the sand spin, 4 injects the news script, 5 shows tip two and 6 hides it.
     * onDestroyView drops every pending message.
     */
    Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {

            int what = msg.what;
            if (what == MSG_LOAD_COMPLETE) {
                checkVersionUpdate();
            } else if (what == 3) {
                startSandAnimation();
            } else if (what == 4) {

                // The asset is read on every run; message 4 is queued one second after each
                // completed load.
                String js = AppUtil.readAssetText(TtApplication.getAppContext(), "h5/js/get_news_url.js");

                mWebView.evaluateJavascript(js, new ValueCallback<String>() {

                    @Override
                    public void onReceiveValue(String value) {
                        // the script result is not used
                    }
                });

            } else if (what == 5) {
                showTipsTwoAnimation();
            } else if (what == 6) {

                // Message 6 is queued 10 seconds after showTipsTwoAnimation; it plays the exit
                // animation, hides the tip and lowers the counter raised there.
                Animation shiningAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_tips_two_out);
                mTipsTwoLayout.startAnimation(shiningAnim);
                mTipsTwoLayout.setVisibility(View.GONE);

                pendingAnimations--;
            }
        }
    };

    /**
     * Set by the refresh button and cleared at 100% for a non-blank page; while set, further
     * refresh taps are ignored.
     */
    boolean refreshing = false;

    /**
     * Makes the 500 ms version check run only after the first completed load; later checks are
     * queued by onResume.
     */
    boolean initialLoadDone = false;
    /**
     * Created in onAttach and installed by setupWebView; onActivityResult forwards request codes
     * 5173 and 5174 to it.
     */
    private ChromeClient webChromeClient;

    /** Made in onAttach, once the fragment has its activity (the file chooser shows its dialog there). */
    private ChromeClient newChromeClient() { return new ChromeClient(getActivity()) {


        @Override
        public void onProgressChanged(WebView view, final int newProgress) {
            super.onProgressChanged(view, newProgress);

            // Returns while the views are not bound, since the client exists from onAttach, before
            // ButterKnife runs.
            if (mMyProgressBar == null) {
                return;
            }

            if (newProgress == 100) {

                // A refresh loads about:blank before url, and both reach 100. The URL check keeps
                // the spinner stop and the success toast for the real page only.
                if (!"about:blank".equals(view.getUrl()) && refreshing) {
                    if (imgRefresh.getAnimation() != null) {
                        imgRefresh.getAnimation().cancel();
                    }
                    refreshing = false;
                    Toast.makeText(getActivity(), R.string.succeed, Toast.LENGTH_SHORT).show();
                }

                pageLoaded = true;

                mMyProgressBar.setVisibility(View.GONE);

                // removeMessages before sending keeps at most one pending version check if several
                // loads finish close together.
                if (!initialLoadDone) {
                    mHandler.removeMessages(MSG_LOAD_COMPLETE);
                    mHandler.sendEmptyMessageDelayed(MSG_LOAD_COMPLETE, 500);
                    initialLoadDone = true;
                }

                // Each completion restarts the one-second delay, so a burst of loads injects
                // get_news_url.js only once, after the last one.
                mHandler.removeMessages(4);
                mHandler.sendEmptyMessageDelayed(4, 1000);

            } else {
                // Only an INVISIBLE bar is shown again; the bar keeps the visibility it already
                // has in other states.
                if (View.INVISIBLE == mMyProgressBar.getVisibility()) {
                    mMyProgressBar.setVisibility(View.VISIBLE);
                }
                mMyProgressBar.setProgress(newProgress);
            }

        }

        @Override
        public void onReceivedTitle(WebView view, String title) {
            super.onReceivedTitle(view, title);
            // A title holding "error" in any case, or the Chinese phrase for a page that cannot be
            // opened, swaps the WebView for the error layout.
            if (!TextUtils.isEmpty(title) && (title.toLowerCase().contains("error") || title.toLowerCase().contains("网页无法打开"))) {

                showErrorView();
            }
        }
    }; }

    /**
     * Built in setupWebView and exposed to page scripts under the name MallInterface.
     */
    TopReadFragmentHolder jsInterface;

    /**
     * Built once by showSandDialog; a null dialogSandText marks that it has not been built yet.
     */
    Dialog sandDialog;
    TextView dialogSandText;

    /**
     * navigating is set by onPageStarted and cleared by shouldOverrideUrlLoading. onPageFinished
     * copies it into clickEnabled, so a link is intercepted only after a load that began and
     * finished without an override in between.
     */
    boolean navigating = false;

    boolean clickEnabled = false;

    /**
     * Always passes an empty argument bundle; nothing reads it back in this fragment.
     */
    public static TopReadFragment newInstance() {
        TopReadFragment fragment = new TopReadFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_top_read, container, false);
        ButterKnife.bind(this, view);


        setupWebView();

        loadNewsUrl();

        refreshAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.reverse_rotate_forever);

        mLayoutGoldSands.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                StatisticsUtils.onEventWithValue("首页模块", "金沙图标", "点击");
                showSandDialog();
            }
        });

        mHandler.sendEmptyMessageDelayed(3, 1000);

        fetchSandCount();

        pendingAnimations = 0;

        // The persistent flag is cleared by dismissIncomeReport, so a closed ticker is not
        // requested again on later views.
        if (VariableManager.INSTANCE.isOpenIncomeReport()) {
            loadIncomeReport();
        }
        view.findViewById(R.id.img_close_income).setOnClickListener(this::dismissIncomeReport);
        // Checks in order: with no user it asks for login (from 10001, request 101); with the
        // newcomer task open it posts that event; with withdrawal not done it opens the mall page.
        // When both are done, a tap does nothing.
        view.findViewById(R.id.img_new).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (VariableManager.INSTANCE.getUserInfo() == null) {
                    startLoginForResult(10001, 101);
                } else if (!VariableManager.INSTANCE.isNewcomerTaskDone()) {
                    new Event(Event.EVENT_NEWBIE_TASK).send();
                } else if (!VariableManager.INSTANCE.isNewcomerWithdraw()) {
                    BrowserLauncher.openMallBrowser("https://h5.shopzone.example/h5/playmoney/coupon/ubi_cash.html");
                }
            }
        });
        return view;
    }


    /**
     * Requests the ticker lines through RecordRepository and fills incomeReport with one inflated
     * row per string; errors from the request are ignored.
     */
    private void loadIncomeReport() {
        RecordRepository.getInstance().retryRequest(new Observer() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Object o) {
                onIncomeData((ApiResponse) o);
            }

            @Override
            public void onError(Throwable e) {
            }

            @Override
            public void onComplete() {

            }

            public void onIncomeData(ApiResponse apiResponse) {
                // Only an errcode of 10000 is parsed; any other response leaves the ticker hidden.
                if (apiResponse.getErrcode() == 10000) {
                    try {
                        Log.e("TAG", "income onNext: " + apiResponse.getData().toString());
                        List<String> incomeList = JSON.parseArray(apiResponse.getData().toString(), String.class);
                        if (incomeList.size() > 0) {
                            vfpView.setVisibility(View.VISIBLE);
                            for (int i = 0; i < incomeList.size(); i++) {
                                View view = View.inflate(getActivity(), R.layout.income_report, null);
                                TextView mName = (TextView) view.findViewById(R.id.text_name);
                                TextView mPercent = (TextView) view.findViewById(R.id.text_percent);
                                TextView mText = (TextView) view.findViewById(R.id.text_text);
                                TextView mYuan = (TextView) view.findViewById(R.id.text_yuan);
                                TextView mAmount = (TextView) view.findViewById(R.id.text_amount);
                                // Splitting traced for "ab35%cd12.5ef". '%' is at 4, so
                                // nameAndPercent is "ab35". The first digit is at 2, giving name
                                // "ab" and percent "35". The rest is "cd12.5ef", where the first
                                // digit is at 2 and the last at 5. That gives text "cd", amount
                                // "12.5" and trailing text "ef". A line without '%' gives an empty
                                // head, and substring throws; the catch then skips that line and
                                // all later ones.
                                String nameAndPercent = incomeList.get(i).substring(0, indexOfRegex(incomeList.get(i), "[%]"));
                                String percent = nameAndPercent.substring(indexOfRegex(incomeList.get(i), "[0-9]"));
                                String name = nameAndPercent.substring(0, indexOfRegex(incomeList.get(i), "[0-9]"));
                                String amountAndYuan = incomeList.get(i).substring(indexOfRegex(incomeList.get(i), "[%]") + 1);
                                String text = amountAndYuan.substring(0, indexOfDigit(amountAndYuan, 0));
                                String year = amountAndYuan.substring(indexOfDigit(amountAndYuan, 1) + 1);
                                String amount = amountAndYuan.substring(indexOfDigit(amountAndYuan, 0), indexOfDigit(amountAndYuan, 1) + 1);
                                mName.setText(name);
                                mPercent.setText(percent + "%");
                                mText.setText(text);
                                // text_yuan receives the numeric part and text_amount the text
                                // after the last digit.
                                mYuan.setText(amount);
                                mAmount.setText(year);
                                incomeReport.addView(view);
                            }
                            // Flipping starts only when at least one row was added, and rotates
                            // every 3000 ms.
                            incomeReport.setAutoStart(true);
                            incomeReport.setFlipInterval(3000);
                            incomeReport.startFlipping();
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Runs from onCreateView, so getActivity is non-null here and webChromeClient was already made
     * in onAttach.
     */
    private void setupWebView() {
        final WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDatabaseEnabled(true);
        // Geolocation data goes to an app-private database directory.
        final String dbPath = getActivity().getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setGeolocationDatabasePath(dbPath);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Appends the app version name and the host intent's "Tab" extra (0 when missing) to the
        // default user agent, where the page can read them.
        webSettings.setUserAgentString(webSettings.getUserAgentString() + "; ttqian " + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName
                + " ; malltab " + this.getActivity().getIntent().getIntExtra("Tab", 0));

        mWebView.setOnTouchListener(new TopReadTouchListener(this));

        this.mWebView.setWebViewClient(new LocalResourceWebViewClient(this) {

            @Override
            public void onPageFinished(WebView view, String url) {


                super.onPageFinished(view, url);
                clickEnabled = navigating;
                pageLoading = false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);

                navigating = true;
                clickEnabled = false;
                pageLoading = true;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {

                // On a day when getFlushAdsTime falls on today, any link not containing the news
                // marker is blocked with a warning, whatever the load state.
                if (DateUtils.isToday(VariableManager.INSTANCE.getFlushAdsTime()) && !url.contains(ToutiaoConfig.getInstance().getNews())) {

                    showCheatWarning();
                    return true;
                }

                // Navigations during a load are redirects or page-driven, so the WebView handles
                // them itself.
                if (pageLoading) {
                    return false;
                }

                // Clearing navigating here means the next onPageFinished sets clickEnabled to
                // false unless a new page start came first.
                navigating = false;
                if (!clickEnabled) {
                    return false;
                }

                // Only the exact feed link with the fixed host text reloads in place; every other
                // http link leaves the feed.
                if (url.startsWith("http") && url.contains("shopzone") && url.equals(TopReadFragment.this.url)) {
                    webView.loadUrl(url);
                } else if (!url.startsWith("http")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        intent.addCategory(Intent.CATEGORY_BROWSABLE);
                        intent.setComponent(null);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        webView.getContext().startActivity(intent);
                    } catch (Exception e) {
                        return false;
                    }
                } else {

                    try {
                        // The read-tips counter steps 0 to 1 to 2 and then stays at 2.
                        if (VariableManager.INSTANCE.getNewsReadTips() == 0) {
                            VariableManager.INSTANCE.setNewsReadTips(1);
                        } else if (VariableManager.INSTANCE.getNewsReadTips() == 1) {
                            VariableManager.INSTANCE.setNewsReadTips(2);
                        }


                        String currentNewsUrl = url;
                        // The feed page stays put; the tapped link opens in its own activity.
                        Intent intent = new Intent(webView.getContext(), WebBrowserWithTitleForOuterWebActivity.class);
                        intent.putExtra("intent_param_url", currentNewsUrl);
                        webView.getContext().startActivity(intent);

                        String event = "";
                        // Links containing the news marker are counted as news clicks and all
                        // others as ad clicks, each under two statistics keys.
                        if (currentNewsUrl.contains(ToutiaoConfig.getInstance().getNews())) {


                            StatisticsUtils.onEventWithValue("看头条", "头条首页", "新闻点击");
                            event = "点击：首页资讯";
                        } else {
                            StatisticsUtils.onEventWithValue("看头条", "头条首页", "广告点击");
                            event = "点击：首页广告";
                        }
                        StatisticsUtils.onEventWithValue("首页模块", "看头条", event);
                    } catch (Exception e) {
                    }
                }
                // Returning true stops the WebView from loading the tapped URL itself.
                return true;
            }
        });

        // Only http and https downloads are handed to the system; other schemes and null are
        // dropped.
        mWebView.setDownloadListener(new DownloadListener() {

            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {

                if (url != null && (url.startsWith("http://") || url.startsWith("https://"))) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                }
            }
        });

        mWebView.setWebChromeClient(webChromeClient);

        jsInterface = new TopReadFragmentHolder(this);

        mWebView.addJavascriptInterface(jsInterface, "MallInterface");

        // Loading about:blank before url forces a full reload even when url is already shown.
        // Without a link yet, it asks for one through loadNewsUrl.
        imgRefresh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (refreshing) {
                    return;
                }

                mErrorLaout.setVisibility(View.GONE);
                mWebView.setVisibility(View.VISIBLE);

                if (url != null) {
                    refreshing = true;

                    imgRefresh.startAnimation(refreshAnimation);
                    mWebView.loadUrl("about:blank");
                    mWebView.loadUrl(url);

                    pageLoaded = false;
                } else {
                    loadNewsUrl();
                }
            }
        });
    }

    /**
     * Each view is null-checked because this runs from WebView callbacks that can arrive when a
     * view is not bound. The retry listener reloads url the same way as the refresh button.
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
                    mWebView.loadUrl("about:blank");
                    mWebView.loadUrl(url);

                }
            });
        }
    }

    @Override
    public void saveGroupInviteQrCodeImage(String imgUrl) {

    }

    @Override
    public void saveMentorQrCodeImage(String content, int type) {

    }

    @Override
    public void downloadApp(String url, String appName) {

    }

    @Override
    public void openApp(String bundle) {

    }

    @Override
    public void syncTaobaoOrders() {

    }

    @Override
    public void verifyUser() {

    }

    @Override
    public void tabChange(int tabIndex) {

    }

    /**
     * Runs one second after onCreateView through message 3, so it checks the fragment is still
     * attached before using the context.
     */
    final void startSandAnimation() {
        if (isDetached() || isRemoving() || getContext() == null) {
            return;
        }

        mSandAnimImg.setVisibility(View.VISIBLE);
        Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.initial_rotate_repeat_inversely);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);//设置为无限循环
        animation.setRepeatMode(Animation.RESTART);
        mSandAnimImg.startAnimation(animation);
    }


    /**
     * Returns without showing anything when the installed versionCode equals the stored check
     * version. Each of the dialog's three buttons dismisses it and lowers pendingAnimations once,
     * balancing the single rise on show.
     */
    final void showSandDialog() {


        StatisticsUtils.onEventWithValue("首页模块", "金沙图标", "点击");

        PackageInfo info = AppUtil.getOwnPackageInfo(TtApplication.getAppContext());

        if (info.versionCode == VariableManager.INSTANCE.getCheckVersion()) {
            return;
        }

        if (dialogSandText == null) {

            sandDialog = new Dialog(getContext(), R.style.Dialog_Fullscreen);

            LayoutInflater inflater = LayoutInflater.from(getContext());
            View view = inflater.inflate(R.layout.dialog_sand_exchange, null);
            sandDialog.setContentView(view);

            View btnClose = ButterKnife.findById(view, R.id.close_dialog_btn);
            btnClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sandDialog.dismiss();

                    pendingAnimations--;
                }
            });

            View btnShare = ButterKnife.findById(view, R.id.immediate_share_btn);
            btnShare.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Sharing posts event 1017 before closing the dialog.
                    Event event = new Event(1017);
                    event.send();

                    sandDialog.dismiss();

                    pendingAnimations--;
                }
            });

            View view1 = ButterKnife.findById(view, R.id.dismiss_dialog_tv);
            view1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    sandDialog.dismiss();

                    pendingAnimations--;
                }
            });

            dialogSandText = ButterKnife.findById(view, R.id.dialog_sand_value);
            dialogSandText.setText("+0");
        }

        // A dialog already on screen is left as is, so the counter and the fetch are not repeated.
        if (sandDialog != null && sandDialog.isShowing()) {
            return;
        }

        // The fetch is asynchronous, so the dialog opens with the old text, which is replaced when
        // the response arrives while it is still showing.
        fetchSandCount();

        sandDialog.show();

        pendingAnimations++;
    }

    /**
     * Does nothing with no logged-in user. Otherwise it asks ProductDataFacade for that user's
     * "sand" value and writes it, prefixed with "+", to the badge, and to the dialog only while
     * that is showing.
     */
    private void fetchSandCount() {

        if (VariableManager.INSTANCE.getUserInfo() != null) {
            ProductDataFacade.getInstance().fetchProductReviews(new Observer() {
                @Override
                public void onSubscribe(Disposable d) {
                }

                @Override
                public void onNext(Object o) {
                    onSandData((ApiResponse) o);
                }

                @Override
                public void onError(Throwable e) {
                }

                @Override
                public void onComplete() {

                }

                public void onSandData(ApiResponse apiResult) {

                    if (apiResult.getErrcode() == 10000) {
                        sandCount = (int) ((JSONObject) apiResult.getData()).get("sand");
                        if (sandDialog != null && sandDialog.isShowing()) {
                            dialogSandText.setText("+" + sandCount);
                        }
                        mSandValue.setText("+" + sandCount);
                    }
                }
            }, VariableManager.INSTANCE.getUserInfo().getId());
        }

    }

    /**
     * Step 2 shows the second image and moves to step 4; any other step shows the first image and
     * moves to step 3. onResume calls this only at steps 1 and 2, and the animation's end hides
     * the view and lowers pendingAnimations.
     */
    private void showTipsOneAnimation() {
        if (isDetached() || isRemoving() || getContext() == null) {
            return;
        }

        final Animation shiningAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_shining_tips_one);

        shiningAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTipsOneImgeView.setVisibility(View.GONE);
                pendingAnimations--;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        if (VariableManager.INSTANCE.getNoIcontrolTipsStep() == 2) {
            mTipsOneImgeView.setImageResource(R.drawable.shining_two);
            VariableManager.INSTANCE.setNoIcontrolTipsStep(4);
        } else {
            mTipsOneImgeView.setImageResource(R.drawable.shining_one);
            VariableManager.INSTANCE.setNoIcontrolTipsStep(3);
        }

        mTipsOneImgeView.startAnimation(shiningAnim);
        mTipsOneImgeView.setVisibility(View.VISIBLE);

        pendingAnimations++;
    }

    /**
     * Sets step 5 and shows the tip with the current sandCount. It is hidden either by a tap,
     * which sets step 6 and opens MainActivity with TAB_INDEX "1001", or 10 seconds later by
     * message 6.
     */
    final void showTipsTwoAnimation() {

        Animation shiningAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_tips_two_in);

        mGetSandTextView.setText(getString(R.string.get_sand_toast_three, Integer.toString(sandCount)));
        mTipsTwoLayout.startAnimation(shiningAnim);
        mTipsTwoLayout.setVisibility(View.VISIBLE);

        pendingAnimations++;

        mTipsTwoLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mTipsTwoLayout.setVisibility(View.GONE);

                pendingAnimations--;

                VariableManager.INSTANCE.setNoIcontrolTipsStep(6);

                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("TAB_INDEX", "1001");
                startActivity(intent);
            }
        });

        mHandler.removeMessages(6);
        mHandler.sendEmptyMessageDelayed(6, 10000);

        VariableManager.INSTANCE.setNoIcontrolTipsStep(5);
    }

    /**
     * Reached from message 2 and event 1010; returns at once until a page has reached 100%.
     */
    final void checkVersionUpdate() {
        if (!pageLoaded) {
            return;
        }

        PackageInfo pinfo = AppUtil.getOwnPackageInfo(TtApplication.getAppContext());

        if (pinfo.versionCode == VariableManager.INSTANCE.getCheckVersion()) {
        }
    }


    /**
     * The script relies on the page defining $. It sends the page to the href of the last
     * ".news-item > a" link; events 8031 and 9002 trigger it.
     */
    private void openLatestNews() {

        String js = "window.location.href = $('.news-item > a').eq($(\".news-item > a\").length - 1).attr(\"href\")";
        mWebView.evaluateJavascript(js, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String value) {
                // the script result is not used
            }
        });

    }

    /**
     * The config refresh runs on the pool thread; event 1001 is handled on the main thread by
     * onMessageEvent, which sets url and loads it.
     */
    final void loadNewsUrl() {
        ThreadPoolManager.getInstance().getExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                ToutiaoConfig.getInstance().refresh();
                Event event = new Event(1001);
                event.send();
            }
        });
    }

    /**
     * The chrome client is built after super.onAttach so getActivity is available for its dialog.
     * The EventBus registration made here is undone in onDetach.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        webChromeClient = newChromeClient();
        EventBus.getDefault().register(this);

        if (context instanceof MainCallbacks) {
            listener = (MainCallbacks) context;
        } else {

            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * The WebView is detached from its parent before destroy. Scripts are disabled and history
     * cleared first. Finally every queued handler message is dropped, so no delayed task touches
     * the destroyed views.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (mWebView != null) {
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }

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

        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * 展示禁止刷广告的提醒对话框。
     */
    final void showCheatWarning() {

        // The dialog only informs and dismisses; the blocking is done by the caller returning true
        // from shouldOverrideUrlLoading.
        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setTitle("提醒");
        confirmDialog.setMessage("严禁点广告刷金沙的行为，您今天不再有金沙");
        confirmDialog.setPositiveButton(R.string.Yes, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });

        confirmDialog.create().show();
    }

    /**
     * Also clears the persistent flag and posts event 1022, which hides the ticker container in
     * every registered instance.
     */
    private void dismissIncomeReport(View view) {
        vfpView.setVisibility(View.GONE);
        incomeReport.stopFlipping();
        VariableManager.INSTANCE.setOpenIncomeReport(false);
        Event event = new Event(1022);
        event.send();
    }

    @Override
    public void onDetach() {
        super.onDetach();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread for events posted from any thread, including event 1001 from the
     * pool thread in loadNewsUrl.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {

        if (event.getId() == 1001) {
            url = ToutiaoConfig.getInstance().getLink();

            mWebView.loadUrl(url);
        } else if (event.getId() == 1007) {

            // Event 1007 adds its int payload to the badge, only after the newcomer withdrawal is
            // done. Example: count 30 with payload 20 shows "+50".
            if (!VariableManager.INSTANCE.isNewcomerWithdraw()) {
                return;
            }

            sandCount += (int) event.getObject();
            mSandValue.setText("+" + sandCount);
        } else if (event.getId() == 1008) {

            // Event 1008 refetches for a logged-in user and otherwise shows "+0".
            if (VariableManager.INSTANCE.getUserInfo() != null) {
                fetchSandCount();
            } else {

                sandCount = 0;
                mSandValue.setText("+" + sandCount);
            }
        } else if (event.getId() == 1009) {
            sandCount = 0;
            mSandValue.setText("+" + sandCount);
        } else if (event.getId() == 8031) {
            openLatestNews();
        } else if (event.getId() == 9002) {
            // Event 9002 is ignored while the host BaseActivity reports that it is not shown; the
            // cast assumes the host is a BaseActivity.
            if (!((BaseActivity) getActivity()).isShown()) {
                return;
            }
            openLatestNews();
        } else if (event.getId() == 1010) {
            checkVersionUpdate();
        } else if (event.getId() == 1022) {
            vfpView.setVisibility(View.GONE);
        } else if (event.getId() == 1030) {

            // Event 1030 hides the newcomer icon once both newcomer flags are set and shows it
            // otherwise.
            if (VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.isNewcomerWithdraw()) {
                imgNew.setVisibility(View.GONE);
                return;
            }
            if (VariableManager.INSTANCE.getUserInfo() != null && VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.isNewcomerWithdraw()) {

            } else {
                imgNew.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * The origin goes under the "where_flag_frome" extra key, and the result returns to this
     * fragment's onActivityResult.
     */
    final void startLoginForResult(int where_from, int request_code) {
        Intent intent = new Intent(getActivity(), IxtetroLoginActivity.class);
        intent.putExtra("where_flag_frome", where_from);
        startActivityForResult(intent, request_code);
    }

    /**
     * 返回正则第一次匹配的位置，没有匹配时返回 0。
     */
    public int indexOfRegex(String source, String regex) {
        // A match at position 0 and no match both give 0, so callers cannot tell them apart.
        int index = 0;
        try {
            // An invalid pattern is caught and also gives 0.
            Pattern pattern = Pattern.compile(regex);
            Matcher matcher = pattern.matcher(source);
            if (matcher.find()) {
                index = matcher.start();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * type 为 0 时返回第一个数字的位置，否则返回最后一个数字的位置；没有数字时返回 0。
     */
    public int indexOfDigit(String source, int type) {
        // For "cd12.5ef", type 0 returns 2, the first digit, and any other type returns 5, the
        // last one; the loop keeps overwriting index until the end.
        int index = 0;
        for (int i = 0; i < source.length(); i++) {
            if (source.charAt(i) >= '0' && source.charAt(i) <= '9') {
                index = i;
                if (type == 0) {
                    return i;
                }
            }
        }
        return index;
    }

    /**
     * Request codes 5173 and 5174 are handed to webChromeClient instead of the superclass.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK && requestCode == 2001) {
            super.onActivityResult(requestCode, resultCode, data);
        }

        if (requestCode == 5173 || requestCode == 5174) {
            webChromeClient.onActivityResult(resultCode, data);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Hiding runs the page's splashscreen(0). Showing reloads if no load has finished yet, asks
     * for a link if none is known, and otherwise runs splashscreen(1).
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;

        if (this.hidden) {
            mWebView.loadUrl("javascript:splashscreen(0)");
        } else {
            if (!pageLoaded) {
                if (url != null) {
                    mWebView.loadUrl(url);
                    pageLoaded = false;
                } else {
                    loadNewsUrl();
                }
            } else {
                mWebView.loadUrl("javascript:splashscreen(1)");
            }
        }
    }


    /**
     * Like onHiddenChanged, but it also queues a 500 ms version check when the page is already
     * loaded and records page statistics.
     */
    @Override
    public void onResume() {
        super.onResume();

        PageStatistics.onPageStart(getActivity(), TopReadFragment.class.getSimpleName());
        StatisticsUtils.onEventWithValue("看头条", "头条首页", "展示");
        if (!hidden) {
            if (!pageLoaded) {
                if (url != null) {
                    mWebView.loadUrl(url);
                    pageLoaded = false;
                } else {
                    loadNewsUrl();
                }
            } else {
                mWebView.loadUrl("javascript:splashscreen(1)");
                mHandler.removeMessages(MSG_LOAD_COMPLETE);
                mHandler.sendEmptyMessageDelayed(MSG_LOAD_COMPLETE, 500);
            }
        }


        // The tip step uses the sandCount from before this resume's fetch, which is asynchronous.
        // Example: step 4 with 150 queues tip two, which step 3 reaches only from 210; step 6 or 7
        // with 80 or less moves to step 8.
        if (VariableManager.INSTANCE.getNoIcontrolTipsStep() == 1 || VariableManager.INSTANCE.getNoIcontrolTipsStep() == 2) {
            showTipsOneAnimation();
        } else if (VariableManager.INSTANCE.getNoIcontrolTipsStep() == 4 && sandCount >= 100 || VariableManager.INSTANCE.getNoIcontrolTipsStep() == 3 && sandCount >= 210) {
            mHandler.removeMessages(5);
            mHandler.sendEmptyMessageDelayed(5, 500);
        } else if ((VariableManager.INSTANCE.getNoIcontrolTipsStep() == 6 || VariableManager.INSTANCE.getNoIcontrolTipsStep() == 7) && sandCount <= 80) {
            VariableManager.INSTANCE.setNoIcontrolTipsStep(8);
        } else if (VariableManager.INSTANCE.getNoIcontrolTipsStep() == 8) {

        }

        // A logged-out user always sees "+0"; a logged-in one gets a fresh fetch.
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            sandCount = 0;
            mSandValue.setText("+" + sandCount);
        } else {
            fetchSandCount();
        }
        if (VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.isNewcomerWithdraw()) {
            imgNew.setVisibility(View.GONE);
        } else {
            if (VariableManager.INSTANCE.getUserInfo() != null && VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.isNewcomerWithdraw()) {

            } else {
                imgNew.setVisibility(View.VISIBLE);
            }
        }

        mHandler.removeMessages(7);
        mHandler.sendEmptyMessageDelayed(7, 500);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the page timing opened in onResume under the same class name.
        PageStatistics.onPageEnd(getActivity(), TopReadFragment.class.getSimpleName());

        mHandler.removeMessages(7);
    }

    /**
     * Called through ErrorListener by the WebView client on load errors, and shows the retry
     * layout.
     */
    @Override
    public void onReceivedError() {

        showErrorView();
    }

}
