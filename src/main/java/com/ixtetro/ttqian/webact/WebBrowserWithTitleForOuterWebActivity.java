/*
 * Runs the reading-reward screen around a WebView. onCreate sets up the page and its clients, then
 * initSandProgress restores the ring from the progress saved in VariableManager. Work is driven
 * through the main-looper handler: message 3 starts a ValueAnimator whose end either claims the
 * reward through deleteRecords or shows the read-more tip. onReadingReward resets the ring and, on
 * a big result, sets mustWatchVideo so the big ball replaces the ring until a verified video
 * clears it. Package-private fields hold the shared state that the listener classes write
 * directly, and onPause saves the ring for the next article.
 */
package com.ixtetro.ttqian.webact;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.constraint.ConstraintLayout;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.SandBalance;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.RomTypeDetector;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.utils.ToutiaoConfig;
import com.ixtetro.ttqian.utils.webview.WebErrorListener;
import com.ixtetro.ttqian.view.CircleProgressBar;
import com.ixtetro.ttqian.view.VideoTaskDialog;
import com.ixtetro.ttqian.view.VideoTaskDialogListener;
import com.ixtetro.ttqian.view.WithdrawDialog;
import com.ixtetro.ttqian.view.widget.ScrollChangeListener;
import com.ixtetro.ttqian.view.widget.WebViewWithScrollChangeLisnter;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.view.widget.ConfirmDialog;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.xiaomi.ad.common.pojo.AdType;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * An article of the headline feed (or any outer page a web page opens): reading it fills the
 * gold-sand ring (mSandGetProgressView); a full ring claims the reading reward once per article
 * (view_news). A big result turns the ring into the big-sand ball, which leads to reward videos.
 * Shows the others'-earnings ticker while it is switched on.
 * <p>
 * Its anonymous classes are the files WebBrowserWithTitleForOuterWebActivity$2..$21; the ones
 * without a file are the named member classes at the end.
 * <p>
 * Handler messages: 3 runs the ring, 4 (a second after the page loaded) asks for a scroll, 5 hides
 * the "+sand" note (arg1 1 = big result), 6 and 7 show the first-time tips.
 */
public class WebBrowserWithTitleForOuterWebActivity extends BaseActivity implements Handler.Callback, WebErrorListener,
        ScrollChangeListener, View.OnClickListener {

    /** Sand one full ring is worth, the amount the login prompt promises as well. */
    static final int SANDS_PER_RING = 10;
    /** flag of view_news for a news page (the funny screens send 2). */
    static final int FLAG_NEWS = 1;
    /**
     * Matched in onActivityResult: after a return with this code and a logged-in user, the reading
     * reward is claimed again.
     */
    static final int REQUEST_LOGIN = 2002;

    RelativeLayout mRlayoutLeftBtn;
    TextView mTxtviewTitle;
    ProgressBar mMyProgressBar;
    RelativeLayout mRlayoutRightBtn;
    RelativeLayout mMainContainer;
    WebViewWithScrollChangeLisnter mWebView;
    Button mBtnRetry;
    LinearLayout mErrorLaout;
    CircleProgressBar mSandGetProgressView;
    RelativeLayout mSandProgressLayout;
    ImageView mScrollTipsView;
    View closeBtn;
    View readMoreBtn;
    RelativeLayout readMoreNewsTips;
    ImageView scoreExchangeToSandsView;
    ImageView goldView;
    ConstraintLayout bigSandContainer;
    TextView txtViewGoldSands;
    ConstraintLayout getGoldSandsLayout;
    ViewFlipper incomeFlipper;
    ImageView closeIncomeReport;
    RelativeLayout vfpView;
    TextView tvScrollTips;
    RelativeLayout rlayoutScrollTips;
    RelativeLayout scrollBarGotSand;
    LinearLayout llayoutMainContent;
    RelativeLayout rlayoutGoldView;
    ImageView bigSandHundred;
    ImageView bigSandTen;
    ImageView bigSandDigit;

    String mUrl;
    /**
     * Bound to the main looper with this activity as callback, so every delayed message runs on
     * the UI thread in handleMessage; onDestroy removes all of them.
     */
    final Handler mHandler = new Handler(Looper.getMainLooper(), this);

    /** Fills the ring from its value towards mProgressMax. */
    ValueAnimator goldAnimator;
    /** The reading reward of the article shown was asked for; a link to another article clears it. */
    boolean goldSandsRequested = false;
    /** Message 3 was scheduled for the page shown. */
    boolean progressRequested = false;
    /**
     * Only when set does onBackPressed step back through WebView history instead of leaving the
     * screen.
     */
    boolean linkClicked = false;
    /** The scroll tip is shown and the ring waits for the reader to scroll. */
    boolean scrollTipsEnabled = false;
    /**
     * Set by playRewardVideo and cleared again when a reward is verified.
     */
    boolean videoRequested = false;
    /**
     * The last value the animator drew; set back to 0 after a claim or a verified video.
     */
    int lastProgress = 0;
    /**
     * Previous vertical offset, so that only a real change of t ends the scroll tip.
     */
    int lastScrollY = 0;
    /** How far the ring may fill on the page shown. */
    int mProgressMax = 100;
    /** The ring's value when the page shown was opened. */
    int todaySands = 0;
    /** The last progress the page reported. */
    int pendingCount = 0;
    int unusedCounter = 0;
    /** Videos watched in the current group of eight (withdrawn users). */
    int videoRetryCount = 0;
    /**
     * Stage last passed to showVideoProgress; VideoProgressListener.confirm plays another video
     * only while it is below 8.
     */
    int videoProgress = 0;

    View guideView;
    WebChromeClient.CustomViewCallback customViewCallback;
    WithdrawDialog rewardDialog;
    VideoTaskDialog videoProgressDialog;
    Dialog sandGetDialog;
    PopupWindow tipsPopup;
    IRewardVideoAdWorker rewardVideoAdWorker;
    /**
     * Exposed to page scripts under the name MallInterface.
     */
    OuterWebActivityHolder jsInterface;
    /**
     * Kept so that onBackPressed can call onHideCustomView while guideView is set.
     */
    WebBrowserWithTitleForOuterWebActivity$17 chromeClient;

    /**
     * Indexed by a decimal digit 0..9, so it must keep ten entries in digit order;
     * showBigSandReward picks one drawable for each digit.
     */
    private static final int[] sandImageIds = new int[]{R.drawable.sand_0, R.drawable.sand_1, R.drawable.sand_2, R.drawable.sand_3,
            R.drawable.sand_4, R.drawable.sand_5, R.drawable.sand_6, R.drawable.sand_7, R.drawable.sand_8, R.drawable.sand_9};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webbrowser_with_title_for_outer);
        ButterKnife.bind(this);

        // Read before initSandProgress, which decides mProgressMax from this URL.
        mUrl = getIntent().getStringExtra("intent_param_url");
        initWebView();
        initSandProgress();

        // The earnings ticker is requested only while it is switched on; $21 receives the answer.
        if (VariableManager.INSTANCE.isOpenIncomeReport()) {
            RecordRepository.getInstance().retryRequest(new WebBrowserWithTitleForOuterWebActivity$21(this));
        }
        // With no URL the page stays blank, but the ring is still set up.
        if (mUrl != null) {
            mWebView.loadUrl(mUrl);
        }
    }

    /**
     * Configures the WebView and wires all clients and click listeners; mUrl is loaded only
     * afterwards in onCreate.
     */
    private void initWebView() {
        mRlayoutRightBtn.setVisibility(View.GONE);
        mTxtviewTitle.setText("");

        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDatabaseEnabled(true);
        settings.setGeolocationDatabasePath(getApplicationContext().getDir("database", Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Mixed-content mode exists only from Lollipop on; compatibility mode lets an https page
        // load some http content.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Appends "; ttqian " and the app version to the default user agent, so pages can tell
        // they run inside the app.
        settings.setUserAgentString(settings.getUserAgentString() + "; ttqian "
                + AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionName);

        mWebView.setWebViewClient(new WebBrowserWithTitleForOuterWebActivity$4(this, this));
        chromeClient = new WebBrowserWithTitleForOuterWebActivity$17(this, this);
        mWebView.setWebChromeClient(chromeClient);
        mWebView.setDownloadListener(new WebBrowserWithTitleForOuterWebActivity$5(this));
        jsInterface = new OuterWebActivityHolder(this);
        // Page scripts call jsInterface's methods through the MallInterface bridge.
        mWebView.addJavascriptInterface(jsInterface, "MallInterface");
        // Scroll events reach onScrollChanged, which resumes a ring that askForScroll paused.
        mWebView.setScrollChangeListener(this);

        mRlayoutLeftBtn.setOnClickListener(new WebBrowserWithTitleForOuterWebActivity$3(this));
        bigSandContainer.setOnClickListener(new WebBrowserWithTitleForOuterWebActivity$2(this));
        closeIncomeReport.setOnClickListener(this);
        closeBtn.setOnClickListener(this);
        readMoreBtn.setOnClickListener(this);
        mBtnRetry.setOnClickListener(this);
    }

    /**
     * The ring starts where the last article left it (a full ring starts over) and may gain 25 on
     * this page, or fill completely on a video page.
     */
    private void initSandProgress() {
        // A saved value outside 0..99 starts over at 0. For example, a saved 40 gives a cap of 65,
        // and a saved 90 gives min(115, 100) = 100.
        todaySands = VariableManager.INSTANCE.getLastViewNewsTime();
        if (todaySands >= 100 || todaySands < 0) {
            todaySands = 0;
        }
        lastProgress = todaySands;
        mSandGetProgressView.setProgress(todaySands);
        // The page counts as a video page when its URL contains ToutiaoConfig's video string; it
        // may then fill the whole ring.
        if (mUrl != null && ToutiaoConfig.getInstance().getVideo() != null && mUrl.contains(ToutiaoConfig.getInstance().getVideo())) {
            mProgressMax = 100;
        } else {
            mProgressMax = todaySands + 25 < 100 ? todaySands + 25 : 100;
        }
        getGoldSandsLayout.setVisibility(View.GONE);
        mScrollTipsView.setVisibility(View.GONE);
        readMoreNewsTips.setVisibility(View.GONE);
        // A big-ball reward still pending from an earlier article shows the ball instead of the
        // ring; startGoldAnimation stays idle while the flag holds.
        if (VariableManager.INSTANCE.isMustWatchVideo()) {
            showBigSandReward();
        } else {
            hideBigSand();
            mSandProgressLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Returns true for messages 3 to 7; any other what returns false, which leaves the message to
     * the Handler's own handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 3:
                startGoldAnimation();
                break;
            case 4:
                askForScroll();
                break;
            case 5:
                hideGoldSands(msg.arg1);
                break;
            case 6:
                // The flag is cleared before the first-visit tip shows, so the tip appears once;
                // later visits just show the ring.
                if (VariableManager.INSTANCE.isUserFirstEnterWebDetail()) {
                    VariableManager.INSTANCE.setUserFirstEnterWebDetail(false);
                    showTipsPopup(R.string.outer_web_tips_read, new WebBrowserWithTitleForOuterWebActivity$15(this));
                } else {
                    mSandProgressLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 7:
                // The big-ball tip shows only the first time; after that, message 7 does nothing.
                if (VariableManager.INSTANCE.isUserFirstShowBigSandTips()) {
                    VariableManager.INSTANCE.setUserFirstShowBigSandTips(false);
                    showTipsPopup(R.string.outer_web_tips_big_sand, new WebBrowserWithTitleForOuterWebActivity$16(this));
                }
                break;
            default:
                return false;
        }
        return true;
    }

    /**
     * Message 3: runs the ring from its value to mProgressMax, 300 ms a unit. Nothing runs once
     * the article's reward was asked for, or while the big ball waits for a video.
     */
    final void startGoldAnimation() {
        // No ring once this article's reward was asked for, or while a video is owed for the big
        // ball.
        if (goldSandsRequested || VariableManager.INSTANCE.isMustWatchVideo()) {
            return;
        }
        // Listeners are removed before cancel, because cancel also fires onAnimationEnd, which
        // would otherwise save progress or claim the reward.
        if (goldAnimator != null) {
            goldAnimator.removeAllListeners();
            goldAnimator.cancel();
            goldAnimator = null;
        }
        int from = mSandGetProgressView.getProgress();
        // The ring has reached this page's cap but is not full, so the read-more tip shows instead
        // of an animation. Example: from 65 with cap 65.
        if (from >= mProgressMax && from < 100) {
            readMoreNewsTips.setVisibility(View.VISIBLE);
            return;
        }
        GoldAnimatorListener listener = new GoldAnimatorListener();
        goldAnimator = ValueAnimator.ofInt(from, mProgressMax);
        goldAnimator.setInterpolator(new LinearInterpolator());
        goldAnimator.addUpdateListener(listener);
        goldAnimator.addListener(listener);
        // 300 ms per unit, so going from 40 to 65 takes 25 × 300 = 7500 ms. A ring already at 100
        // gets duration 0, ends at once and claims.
        goldAnimator.setDuration(Math.max(0, mProgressMax - from) * 300L);
        goldAnimator.start();
    }

    /**
     * Message 4: on a page longer than the screen the ring stops until the reader scrolls.
     */
    final void askForScroll() {
        // Content height is in CSS pixels, so it is scaled before being compared with the view's
        // height. The pause happens only if the animator runs and the page is taller than the
        // view.
        if (goldAnimator == null || !goldAnimator.isRunning() || mWebView.getContentHeight() * mWebView.getScale() <= mWebView.getHeight()) {
            return;
        }
        // Resumed by onScrollChanged on the first vertical scroll; onResume leaves it paused while
        // scrollTipsEnabled holds.
        goldAnimator.pause();
        scrollTipsEnabled = true;
        mScrollTipsView.setImageResource(R.drawable.tips_drag_default);
        mScrollTipsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only a change of the vertical offset ends the tip; lastScrollY is updated on every call,
        // tip or not.
        if (scrollTipsEnabled && t != lastScrollY) {
            scrollTipsEnabled = false;
            mScrollTipsView.setVisibility(View.GONE);
            if (goldAnimator != null && goldAnimator.isPaused()) {
                goldAnimator.resume();
            }
        }
        lastScrollY = t;
    }

    @Override
    public void onReachBottom(int l, int t, int oldl, int oldt) {
    }

    /**
     * A full ring: the reading reward of this article, asked for once. Logged out, the login
     * prompt shows instead and the claim follows the login.
     */
    final void claimReadingReward() {
        if (goldSandsRequested) {
            return;
        }
        // Set before the login check, so a logged-out user gets one prompt; onActivityResult
        // clears the flag to retry after login.
        goldSandsRequested = true;
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            showSandLoginDialog(SANDS_PER_RING);
            return;
        }
        // SandClaimObserver hands an errcode 10000 answer to onReadingReward. A failed request
        // leaves goldSandsRequested set, so this page makes no further claim.
        RecordRepository.getInstance().deleteRecords(new SandClaimObserver(), VariableManager.INSTANCE.getUserInfo().getId(),
                mUrl, FLAG_NEWS, SANDS_PER_RING);
    }

    /** The answer of view_news: only errcode 10000 changes anything. */
    final void onReadingReward(SandBalance sandBalance) {
        // The ring is reset both on screen and in VariableManager, so the next article starts at
        // 0.
        lastProgress = 0;
        todaySands = 0;
        mSandGetProgressView.setProgress(0);
        VariableManager.INSTANCE.setLastViewNewsTime(0);
        // Event 1033 goes out only for a positive amount, while event 1007 always carries the
        // amount.
        if (sandBalance.getSand() > 0) {
            new Event(1033).send();
        }
        Event event = new Event(1007);
        event.setObject(sandBalance.getSand());
        event.send();

        txtViewGoldSands.setText("+" + sandBalance.getSand());
        getGoldSandsLayout.setVisibility(View.VISIBLE);
        // arg1 is 1 for a big result. The message is obtained before removeMessages(5) runs, so
        // only an older queued note timer is dropped, and the new one fires 2 s later.
        Message hide = mHandler.obtainMessage(5, sandBalance.isBig() ? 1 : 0, 0);
        mHandler.removeMessages(5);
        mHandler.sendMessageDelayed(hide, 2000);

        if (sandBalance.isBig()) {
            VariableManager.INSTANCE.setMustWatchVideo(true);
            // Integer division by 5. For example, bigSand 52 gives normal 10 and max 20, so the
            // ball shows 20 + 3 × 10 = 50.
            VariableManager.INSTANCE.setWatchVideoMaxSand(sandBalance.getBigSand() / 5 * 2);
            VariableManager.INSTANCE.setWatchVideoNormalSand(sandBalance.getBigSand() / 5);
        } else {
            VariableManager.INSTANCE.setMustWatchVideo(false);
        }

        // The newcomer count grows only while it is below the total; reaching the total exactly
        // opens the video task.
        if (!VariableManager.INSTANCE.isNewcomerTaskDone()
                && VariableManager.INSTANCE.getNewcomerTaskViewNewsProcess() < VariableManager.INSTANCE.getNewcomerTaskViewNewsTotal()) {
            VariableManager.INSTANCE.setNewcomerTaskViewNewsProcess(VariableManager.INSTANCE.getNewcomerTaskViewNewsProcess() + 1);
            new Event(1012).send();
            if (VariableManager.INSTANCE.getNewcomerTaskViewNewsProcess() == VariableManager.INSTANCE.getNewcomerTaskViewNewsTotal()) {
                showNewcomerVideoTask();
            }
        }
    }

    /** Message 5: the "+sand" note goes; after a big result the big ball takes the ring's place. */
    final void hideGoldSands(int mode) {
        // $18 receives mode when the fade-out ends.
        Animation out = AnimationUtils.loadAnimation(this, R.anim.alpha_out);
        out.setAnimationListener(new WebBrowserWithTitleForOuterWebActivity$18(this, mode));
        getGoldSandsLayout.startAnimation(out);
        // On a big result, the ball shows at once and message 7 is sent for the first-time tip;
        // any pending message 6 is dropped.
        if (mode != 0) {
            StatisticsUtils.onEventWithValue("首页模块", "大球", "展示");
            showBigSandReward();
            if (VariableManager.INSTANCE.isUserFirstShowBigSandTips()) {
                mHandler.sendEmptyMessage(7);
                mHandler.removeMessages(6);
            }
        }
    }

    /** The newcomer's reading task is done: the next task, watching videos, is offered. */
    final void showNewcomerVideoTask() {
        // Created once and reused; each call refreshes the progress and shows the dialog only if
        // it is hidden.
        if (rewardDialog == null) {
            rewardDialog = new WithdrawDialog(this);
            rewardDialog.setListener(new WebBrowserWithTitleForOuterWebActivity$14(this));
        }
        rewardDialog.updateProgress(VariableManager.INSTANCE.getNewcomerProgress(), getString(R.string.outer_web_watch_video));
        if (!rewardDialog.isShowing()) {
            rewardDialog.show();
        }
    }

    /**
     * The big-sand ball: its amount is the first video's sand plus three more at the normal rate
     * (the digits show 0..999).
     */
    final void showBigSandReward() {
        // Clamped to 0..999 so each digit indexes sandImageIds. For example, 245 shows 2, 4, 5; 45
        // hides the hundreds and shows 4, 5; 7 shows 0, 7.
        int total = VariableManager.INSTANCE.getWatchVideoMaxSand() + VariableManager.INSTANCE.getWatchVideoNormalSand() * 3;
        total = Math.max(0, Math.min(total, 999));
        int hundred = total / 100;
        int ten = total / 10 % 10;
        int digit = total % 10;
        if (hundred == 0) {
            bigSandHundred.setVisibility(View.GONE);
        } else {
            bigSandHundred.setVisibility(View.VISIBLE);
            bigSandHundred.setImageResource(sandImageIds[hundred]);
        }
        bigSandTen.setImageResource(sandImageIds[ten]);
        bigSandDigit.setImageResource(sandImageIds[digit]);
        // The ring is hidden while the ball shows; goldView keeps rotating until hideBigSand
        // clears the animation.
        mSandProgressLayout.setVisibility(View.GONE);
        bigSandContainer.setVisibility(View.VISIBLE);
        goldView.startAnimation(AnimationUtils.loadAnimation(this, R.anim.rotate));
    }

    final void hideBigSand() {
        // Only the ball is hidden; callers show the ring themselves when needed.
        goldView.clearAnimation();
        bigSandContainer.setVisibility(View.GONE);
    }

    /**
     * The videos of the group: progress 0..4 lights that many stages, 8 means all watched.
     */
    final void showVideoProgress(int progress) {
        // Stored so that VideoProgressListener.confirm can tell whether all 8 videos are done.
        videoProgress = progress;
        if (videoProgressDialog == null) {
            videoProgressDialog = new VideoTaskDialog(this);
            videoProgressDialog.setListener(new VideoProgressListener());
        }
        videoProgressDialog.setProgress(progress);
        if (!videoProgressDialog.isShowing()) {
            videoProgressDialog.show();
        }
    }

    /** The reward video: Xiaomi's on MIUI, ByteDance's elsewhere. */
    final void playRewardVideo() {
        // On MIUI, each call builds a new worker and hands it to RewardVideoListener2. Elsewhere,
        // the TTAdSdk request asks for the normal sand amount as reward and sends user id 0 when
        // logged out, and $13 receives the loaded ad.
        videoRequested = true;
        StatisticsUtils.onEventWithParam("任务模块", "看视频", "视频拉取", "开始");
        if (RomTypeDetector.detectRomType() == RomTypeDetector.ROM_MIUI) {
            rewardVideoAdWorker = AdWorkerFactory.getRewardVideoAdWorker(getApplicationContext(), "REWARD_VIDEO_POSITION_ID", AdType.AD_REWARDED_VIDEO);
            rewardVideoAdWorker.setListener(new RewardVideoListener2(this, rewardVideoAdWorker));
            rewardVideoAdWorker.load();
        } else {
            long userId = VariableManager.INSTANCE.getUserInfo() == null ? 0 : VariableManager.INSTANCE.getUserInfo().getId();
            AdSlot adSlot = new AdSlot.Builder()
                    .setCodeId("REWARD_VIDEO_CODE_ID")
                    .setSupportDeepLink(true)
                    .setImageAcceptedSize(1080, 1920)
                    .setRewardName("金沙")
                    .setRewardAmount(VariableManager.INSTANCE.getWatchVideoNormalSand())
                    .setUserID(String.valueOf(userId))
                    .setOrientation(TTAdConstant.VERTICAL)
                    .build();
            TTAdSdk.getAdManager().createAdNative(this).loadRewardVideoAd(adSlot, new WebBrowserWithTitleForOuterWebActivity$13(this));
        }
    }

    /** The login-to-claim prompt: close ($19) or log in ($20, request 2002). */
    final void showSandLoginDialog(int sands) {
        // Only one prompt at a time. It cannot be cancelled, so only its close button ($19) or
        // login button ($20) ends it.
        if (sandGetDialog != null && sandGetDialog.isShowing()) {
            return;
        }
        sandGetDialog = new Dialog(this, R.style.Common_Dialog_Normal);
        View root = getLayoutInflater().inflate(R.layout.dialog_tips_before_login, null);
        sandGetDialog.setContentView(root);
        sandGetDialog.setCancelable(false);
        root.findViewById(R.id.img_view_close).setOnClickListener(new WebBrowserWithTitleForOuterWebActivity$19(this));
        root.findViewById(R.id.btn_login).setOnClickListener(new WebBrowserWithTitleForOuterWebActivity$20(this));
        ((TextView) root.findViewById(R.id.txt_view_sands)).setText("+" + sands);
        sandGetDialog.show();
        StatisticsUtils.onEventWithValue("看头条", "金沙领取时登录弹框", "展现");
    }

    final void showAdWarningDialog() {
        // A confirm dialog with only a positive button, handled by $6.
        ConfirmDialog dialog = new ConfirmDialog(this);
        dialog.setTitle("提醒");
        dialog.setMessage("严禁点广告刷金沙的行为，您今天不再有金沙");
        dialog.setPositiveButton(R.string.Yes, new WebBrowserWithTitleForOuterWebActivity$6(this));
        dialog.create().show();
    }

    /** A first-time tip over the dimmed page; tapping it closes it. */
    final void showTipsPopup(int textRes, PopupWindow.OnDismissListener onDismiss) {
        // An open tip is dismissed first, which also runs its own dismiss listener.
        if (tipsPopup != null && tipsPopup.isShowing()) {
            tipsPopup.dismiss();
        }
        View content = getLayoutInflater().inflate(R.layout.popup_outer_web_tips, null);
        ((TextView) content.findViewById(R.id.txt_view_outer_tips)).setText(textRes);
        // Tapping the content reaches onClick's last branch, which dismisses the popup.
        content.setOnClickListener(this);
        tipsPopup = new PopupWindow(content, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        tipsPopup.setOutsideTouchable(true);
        tipsPopup.setOnDismissListener(onDismiss);
        // The whole window is dimmed to alpha 0.5 while the popup shows; the onDismiss passed in
        // runs when it closes.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;
        getWindow().setAttributes(params);
        tipsPopup.showAtLocation(mMainContainer, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.close_income_report) {
            vfpView.setVisibility(View.GONE);
            incomeFlipper.stopFlipping();
            // Switching the ticker off is saved as well, so onCreate stops requesting it on later
            // visits.
            VariableManager.INSTANCE.setOpenIncomeReport(false);
            new Event(1022).send();
        } else if (id == R.id.close_btn) {
            readMoreNewsTips.setVisibility(View.GONE);
        } else if (id == R.id.read_more_btn) {
            readMoreNewsTips.setVisibility(View.GONE);
            // Reading more means leaving this article for the feed.
            finish();
        } else if (id == R.id.btn_retry) {
            mErrorLaout.setVisibility(View.GONE);
            mWebView.setVisibility(View.VISIBLE);
            // The page is first cleared with about:blank, then mUrl is loaded again.
            mWebView.loadUrl("about:blank");
            mWebView.loadUrl(mUrl);
        } else if (tipsPopup != null && tipsPopup.isShowing()) {
            tipsPopup.dismiss();
        }
    }

    @Override
    public void onReceivedError() {
        // The error layout replaces the WebView until retry is tapped in onClick.
        mMyProgressBar.setVisibility(View.GONE);
        mWebView.setVisibility(View.GONE);
        mErrorLaout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // A custom view is closed first. After that, history is used only if the reader followed a
        // link; otherwise the activity closes.
        if (guideView != null) {
            chromeClient.onHideCustomView();
        } else if (linkClicked && mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the login the prompt opened: the reading reward is claimed for the new user.
        if (requestCode == REQUEST_LOGIN && VariableManager.INSTANCE.getUserInfo() != null) {
            // claimReadingReward set the flag before showing the prompt, so it must be cleared or
            // the claim would return at once.
            goldSandsRequested = false;
            claimReadingReward();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A ring waiting for the reader to scroll stays paused.
        if (goldAnimator != null && goldAnimator.isPaused() && !scrollTipsEnabled) {
            goldAnimator.resume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (goldAnimator != null && goldAnimator.isRunning()) {
            goldAnimator.pause();
        }
        int progress = mSandGetProgressView.getProgress();
        // A full ring is saved as 0, so 100 becomes 0 while 73 stays 73; initSandProgress reads
        // this value.
        VariableManager.INSTANCE.setLastViewNewsTime(progress >= 100 ? 0 : progress);
    }

    @Override
    protected void onDestroy() {
        // All messages are removed first, so no delayed 3 or 5 reaches views being torn down.
        mHandler.removeCallbacksAndMessages(null);
        if (goldAnimator != null) {
            goldAnimator.removeAllListeners();
            goldAnimator.cancel();
            goldAnimator = null;
        }
        if (tipsPopup != null && tipsPopup.isShowing()) {
            // The dismiss listener is dropped so that dismissing here triggers no callback.
            tipsPopup.setOnDismissListener(null);
            tipsPopup.dismiss();
        }
        incomeFlipper.stopFlipping();
        if (videoProgressDialog != null && videoProgressDialog.isShowing()) {
            videoProgressDialog.dismiss();
        }
        if (rewardDialog != null && rewardDialog.isShowing()) {
            rewardDialog.dismiss();
        }
        if (sandGetDialog != null && sandGetDialog.isShowing()) {
            sandGetDialog.dismiss();
        }
        super.onDestroy();
        if (mWebView != null) {
            // The WebView is detached from its parent and stopped, and script is switched off
            // before destroy; any Throwable from destroy is ignored.
            ViewParent parent = mWebView.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(mWebView);
            }
            mWebView.stopLoading();
            mWebView.getSettings().setJavaScriptEnabled(false);
            mWebView.clearHistory();
            mWebView.removeAllViews();
            try {
                mWebView.destroy();
            } catch (Throwable ex) {
            }
        }
    }

    /**
     * Position of the first match of regex in source, 0 when there is none.
     */
    public int indexOfPattern(String source, String regex) {
        // No match returns 0, the same as a match at position 0; an invalid regex is printed and
        // also gives 0. Example: "abc12" with \d gives 3.
        int index = 0;
        try {
            Matcher matcher = Pattern.compile(regex).matcher(source);
            if (matcher.find()) {
                index = matcher.start();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return index;
    }

    /**
     * type 0: position of the first digit, otherwise of the last one; 0 when there is none.
     */
    public int indexOfDigit(String source, int type) {
        // Example: "a1b23" gives 1 for type 0 and 4 otherwise; with no digits the result is 0, and
        // a null source throws NullPointerException.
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

    /** The ring's animator: draws each value; a full ring claims the reward, a capped one asks for another article. */
    final class GoldAnimatorListener implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animator comes from ValueAnimator.ofInt, so the value is an Integer.
            lastProgress = (int) animation.getAnimatedValue();
            mSandGetProgressView.setProgress(lastProgress);
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            // A full ring saves 0 and claims the reward; any other end saves the progress and
            // shows the read-more tip.
            if (mSandGetProgressView.getProgress() >= 100) {
                VariableManager.INSTANCE.setLastViewNewsTime(0);
                claimReadingReward();
            } else {
                VariableManager.INSTANCE.setLastViewNewsTime(mSandGetProgressView.getProgress());
                readMoreNewsTips.setVisibility(View.VISIBLE);
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
        }

        @Override
        public void onAnimationRepeat(Animator animation) {
        }
    }

    /** The answer of view_news. */
    final class SandClaimObserver implements Observer<ApiResponse> {

        @Override
        public void onSubscribe(Disposable d) {
        }

        @Override
        public void onNext(ApiResponse apiResponse) {
            // Any errcode other than 10000 is ignored, and the answer's data is read as a
            // SandBalance.
            if (apiResponse.getErrcode() == 10000) {
                onReadingReward(apiResponse.getData(SandBalance.class));
            }
        }

        @Override
        public void onError(Throwable e) {
        }

        @Override
        public void onComplete() {
        }
    }

    /** The video progress dialog: confirm plays the next video, at 8 it only closes. */
    final class VideoProgressListener implements VideoTaskDialogListener {

        @Override
        public void close() {
            if (videoProgressDialog != null && videoProgressDialog.isShowing()) {
                videoProgressDialog.dismiss();
            }
        }

        @Override
        public void confirm() {
            close();
            // At 8 the dialog only closes; below 8, the next video plays.
            if (videoProgress < 8) {
                StatisticsUtils.onEventWithValue("首页模块", "大球", "观看视频");
                playRewardVideo();
            }
        }
    }
}
