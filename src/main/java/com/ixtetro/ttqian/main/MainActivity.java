package com.ixtetro.ttqian.main;

import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.funny.view.home.StoryVideoListFragment;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.LoginAidlStub;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.UserTagManager;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Advertisement;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.InviteInfo;
import com.ixtetro.ttqian.data.bean.Location;
import com.ixtetro.ttqian.data.bean.TaskReward;
import com.ixtetro.ttqian.data.facade.OrderDataFacade;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.subsidy.SubsidyTaskDialog;
import com.ixtetro.ttqian.task.MissionCenterFragment;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;
import com.ixtetro.ttqian.utils.AppUpgradeHelper;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.utils.webview.BrowserLauncher;
import com.ixtetro.ttqian.view.ActionDialog;
import com.ixtetro.ttqian.view.CommonConfirmDialog;
import com.ixtetro.ttqian.view.CommonWebFragment;
import com.ixtetro.ttqian.view.ConfirmDialog;
import com.ixtetro.ttqian.view.ConfirmDialog2;
import com.ixtetro.ttqian.view.RewardDialog;
import com.ixtetro.ttqian.view.RichTextDialog;
import com.ixtetro.ttqian.view.SignInSuccessDialog;
import com.ixtetro.ttqian.view.SingleButtonDialog;
import com.ixtetro.ttqian.view.VideoTaskDialog;
import com.ixtetro.ttqian.view.WithdrawDialog;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.ToastUtil;
import com.ixtetro.util.HomeKeyService;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IRewardVideoAdWorker;
import com.xiaomi.ad.common.pojo.AdType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import butterknife.ButterKnife;

/**
 * The launcher: the bottom menu and the tab pages above it, the start-up popups, the newcomer
 * red-packet flow, the ad red packets and today's tribute. Its listeners are the classes
 * MainActivity$1..$24 beside it; EventBus events from the pages pick the tab or flow to show.
 */
public class MainActivity extends BaseActivity implements MainCallbacks {

    /** Return-money tab: the coupon home page. */
    static final String RETURN_MONEY_URL = "https://h5.mall.example/h5/playmoney/coupon/index.html";
    /** Opened from the tribute entry: the income list. */
    static final String TRIBUTE_URL = "https://h5.mall.example/h5/playmoney/task/income_list.html";
    /** Newcomer reward withdrawn in the mall page. */
    static final String WITHDRAW_URL = "https://h5.mall.example/h5/playmoney/coupon/ubi_cash.html";
    /** Reward-video slots: 0 for most phones, 1 for the Xiaomi ROM. */
    static final String[] REWARD_VIDEO_SLOTS = {"YOUR_MIMO_VIDEO_ID", "YOUR_MIMO_MIUI_VIDEO_ID"};
    /** The login service of the sibling app that shares its account. */
    static final String LOGIN_SERVICE_ACTION = "com.ixtetro.icontrol.action.LOGIN_SERVICE";
    static final String LOGIN_SERVICE_PACKAGE = "com.ixtetro.icontrol";

    FrameLayout frameContainer;
    ImageView imgReturn;
    TextView textReturn;
    RelativeLayout rlayoutReturnMoney;
    ImageView imgTop;
    TextView textTop;
    TextView healthRedDot;
    RelativeLayout rlayoutTop;
    ImageView imgEasy;
    TextView textEasy;
    RelativeLayout rlayoutEasy;
    ImageView imgMine;
    TextView textMine;
    TextView couponRedDot;
    RelativeLayout rlayoutMine;
    LinearLayout bottomMenu;
    ImageView imgNew;
    FrameLayout rlayoutMission;
    ImageView imgVideo;
    TextView textVideo;
    RelativeLayout rlayoutVideo;
    ImageView imgTask;
    TextView textTask;
    TextView tagSignMain;
    RelativeLayout rlayoutTask;
    TextView tvTributeMain;
    TextView gotoTribute;
    ImageView imgTribute;
    LinearLayout rlayoutTributeMain;

    CommonWebFragment returnMoneyFragment;
    WatchNewsFragment watchNewsFragment;
    OldTaskMainFragment easyFragment;
    StoryVideoListFragment videoFragment;
    MissionCenterFragment missionCenterFragment;
    PersonalInfoFragment personalInfoFragment;
    Fragment currentFragment;

    /** Set by AutoLoginConnection while the sibling app's login service is bound. */
    LoginAidlStub loginService;
    AutoLoginConnection loginConnection;
    /** True when the login came from the login service rather than from the user. */
    boolean isAutoLogin;

    RichTextDialog noticeDialog;
    /** The big red packet that leads a newcomer to log in and to the task dialogs. */
    ActionDialog loginDialog;
    /** The newcomer status from get_new_task_status. */
    InviteInfo userCoupon;
    /** Newcomer reward: the sand as text. */
    String pendingText;
    /** Newcomer reward: the money as text. */
    String pendingUrl;
    /** The newcomer task the task dialog stands for (0 withdraw, 1..5 the tasks). */
    int taskId;
    WithdrawDialog taskRewardDialog;
    WithdrawDialog rewardPopupDialog;
    WithdrawDialog adNoticeDialog;
    SignInSuccessDialog signRewardDialog;
    VideoTaskDialog videoProgressDialog;
    CommonConfirmDialog newcomerPacketDialog;
    SingleButtonDialog notNewcomerDialog;
    ConfirmDialog newcomerRedPacketDialog;
    ConfirmDialog2 redPacketDialog;
    RewardDialog adRewardDialog;
    SubsidyTaskDialog subsidyTaskDialog;

    /** Index of the next ad page in adResultList. */
    int adCount;
    List<Advertisement> adResultList = new ArrayList<>();
    /** The video step the video dialog shows (1..4 a group, 8 all done). */
    int videoWatchCount;
    boolean videoTaskStarted;
    /** 1 when the finished video closes a group of four, sent with the video report. */
    int unusedCounter;
    IRewardVideoAdWorker rewardVideoWorker;
    Handler mHandler = new MainActivity$7(this, Looper.getMainLooper());
    /** True while the tribute text is opened; the image pulses only while it is closed. */
    boolean tributeVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        if (savedInstanceState != null) {
            restoreTabs();
        }
        showTopTab();
        openTabOf(getIntent());
        updateSignTag();
        updateNewcomerEntry();

        // The notice shows on the first run only; accepting it goes on to the promo check.
        VariableManager.INSTANCE.incrementAppRunTimes();
        if (VariableManager.INSTANCE.isFirstRun()) {
            noticeDialog = new RichTextDialog(this);
            noticeDialog.setListener(new MainActivity$1(this));
            noticeDialog.show();
        } else {
            showPromoIfEligible();
        }
        showNotifySettingsDialog();
        // the home key brings up the coupon float button while it is on
        startService(new Intent(this, HomeKeyService.class));

        // The app's messages (popup ads, ad links) for the user's tags.
        OrderDataFacade.getInstance().fetchOrders(new MainActivity$4(), new Location(), UserTagManager.INSTANCE.getUserTags());

        // The upgrade check runs once a day.
        if (VariableManager.INSTANCE.isAppUpdateCheckDue()) {
            AppUpgradeHelper.getInstance(getApplicationContext()).checkUpgrade(new MainActivity$11(this));
        }

        if (VariableManager.INSTANCE.getUserInfo() == null) {
            bindLoginService();
        } else {
            loadTribute();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        openTabOf(intent);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        mHandler.removeCallbacksAndMessages(null);
        if (loginConnection != null) {
            unbindService(loginConnection);
            loginConnection = null;
        }
        super.onDestroy();
    }

    /**
     * TAB_INDEX "1001" opens Mine (from the sand tip of the news page), "1002" the task tab (from
     * the reward dialog of Mine), "1003" the easy-earning tab (from the pages' "get money" link).
     */
    private void openTabOf(Intent intent) {
        String tabIndex = intent.getStringExtra("TAB_INDEX");
        if ("1001".equals(tabIndex)) {
            showMineTab();
        } else if ("1002".equals(tabIndex)) {
            showTaskTab();
        } else if ("1003".equals(tabIndex)) {
            showEasyTab();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_return_money:
                showReturnMoneyTab();
                break;
            case R.id.rlayout_top:
                showTopTab();
                break;
            case R.id.rlayout_easy:
                showEasyTab();
                break;
            case R.id.rlayout_video:
                showVideoTab();
                break;
            case R.id.rlayout_task:
                showTaskTab();
                break;
            case R.id.rlayout_mine:
                showMineTab();
                break;
            case R.id.rlayout_mission:
            case R.id.img_new:
                startNewcomerTask();
                break;
            case R.id.img_tribute:
                showTributeText(!tributeVisible);
                break;
            case R.id.gotoTribute:
                BrowserLauncher.openMallBrowser(TRIBUTE_URL);
                break;
            default:
                break;
        }
    }

    // ---- tabs ----

    /**
     * After a recreate the manager has brought the tab pages back; they are taken up again by the
     * tag showTab adds them with, so a tab shows its restored page instead of adding a second one.
     */
    private void restoreTabs() {
        FragmentManager manager = getSupportFragmentManager();
        returnMoneyFragment = (CommonWebFragment) manager.findFragmentByTag(CommonWebFragment.class.getSimpleName());
        watchNewsFragment = (WatchNewsFragment) manager.findFragmentByTag(WatchNewsFragment.class.getSimpleName());
        easyFragment = (OldTaskMainFragment) manager.findFragmentByTag(OldTaskMainFragment.class.getSimpleName());
        videoFragment = (StoryVideoListFragment) manager.findFragmentByTag(StoryVideoListFragment.class.getSimpleName());
        missionCenterFragment = (MissionCenterFragment) manager.findFragmentByTag(MissionCenterFragment.class.getSimpleName());
        personalInfoFragment = (PersonalInfoFragment) manager.findFragmentByTag(PersonalInfoFragment.class.getSimpleName());
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.getId() == R.id.frame_container && !fragment.isHidden()) {
                currentFragment = fragment;
            }
        }
    }

    void showReturnMoneyTab() {
        if (returnMoneyFragment == null) {
            returnMoneyFragment = new CommonWebFragment();
            Bundle args = new Bundle();
            args.putString("url", RETURN_MONEY_URL);
            returnMoneyFragment.setArguments(args);
        }
        showTab(rlayoutReturnMoney, returnMoneyFragment);
    }

    void showTopTab() {
        if (watchNewsFragment == null) {
            watchNewsFragment = WatchNewsFragment.newInstance();
        }
        showTab(rlayoutTop, watchNewsFragment);
    }

    void showEasyTab() {
        if (easyFragment == null) {
            easyFragment = OldTaskMainFragment.newInstance();
        }
        showTab(rlayoutEasy, easyFragment);
    }

    void showVideoTab() {
        if (videoFragment == null) {
            videoFragment = StoryVideoListFragment.newInstance();
        }
        showTab(rlayoutVideo, videoFragment);
        // Outside a pager nothing else tells the lazy page it is seen.
        videoFragment.setUserVisibleHint(true);
    }

    void showTaskTab() {
        if (missionCenterFragment == null) {
            missionCenterFragment = MissionCenterFragment.newInstance();
        }
        showTab(rlayoutTask, missionCenterFragment);
    }

    void showMineTab() {
        if (personalInfoFragment == null) {
            personalInfoFragment = PersonalInfoFragment.newInstance();
        }
        showTab(rlayoutMine, personalInfoFragment);
    }

    /**
     * Marks the tab and shows its page; a page is added the first time and later only shown, so
     * it keeps its state.
     */
    private void showTab(View tab, Fragment fragment) {
        for (int i = 0; i < bottomMenu.getChildCount(); i++) {
            View child = bottomMenu.getChildAt(i);
            child.setSelected(child == tab);
        }
        if (currentFragment == fragment) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (currentFragment != null) {
            transaction.hide(currentFragment);
        }
        if (fragment.isAdded()) {
            transaction.show(fragment);
        } else {
            // Each page has its own tag (its class name), so restoreTabs can find it again.
            transaction.add(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        }
        transaction.commitNowAllowingStateLoss();
        currentFragment = fragment;
    }

    // ---- events from the pages ----

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Event event) {
        switch (event.getId()) {
            case 1002:
                // logged in: the newcomer state of the new user decides the next popup
                processInviteCode();
                loadTribute();
                break;
            case 1003:
                showUnreadCount((Integer) event.getObject());
                break;
            case 1005:
                // logged in without WeChat: offer the WeChat login that binds it
                startActivity(new Intent(this, IxtetroLoginActivity.class));
                break;
            case 1012:
                // one more article read for newcomer task 1
                if (VariableManager.INSTANCE.getNewcomerTaskViewNewsProcess() >= VariableManager.INSTANCE.getNewcomerTaskViewNewsTotal()) {
                    processInviteCode();
                }
                break;
            case Event.EVENT_NEWBIE_TASK:
                startNewcomerTask();
                break;
            case 1014:
                // the questions of newcomer task 2 are answered
                processInviteCode();
                break;
            case 1015:
            case 1016:
                // newcomer task 1 / read news: the headline tab
                showTopTab();
                break;
            case 1017:
                showTaskTab();
                break;
            case 1020:
                showMineTab();
                break;
            case 1021:
                showTaskTab();
                missionCenterFragment.watchVideo();
                break;
            case 1025:
                showTaskTab();
                missionCenterFragment.inputInviteCode();
                break;
            case Event.EVENT_UPDATE_TASK:
            case 1028:
            case 1029:
                updateSignTag();
                break;
            case 1030:
                updateNewcomerEntry();
                break;
            case 1031:
                showTaskTab();
                sign();
                break;
            case 9003:
                // the page's showSubsidyInfo: the 0-yuan purchase subsidy steps
                if (subsidyTaskDialog == null) {
                    subsidyTaskDialog = new SubsidyTaskDialog(this);
                }
                if (!subsidyTaskDialog.isShowing()) {
                    subsidyTaskDialog.show();
                }
                break;
            case 8004:
                ToastUtil.showShortToast(this, getString(R.string.main_pay_failed));
                break;
            default:
                break;
        }
    }

    void showUnreadCount(Integer unread) {
        if (unread != null && unread > 0) {
            couponRedDot.setText(String.valueOf(unread));
            couponRedDot.setVisibility(View.VISIBLE);
        } else {
            couponRedDot.setVisibility(View.GONE);
        }
    }

    /**
     * The sign tag on the task tab shows until the user has signed today.
     */
    void updateSignTag() {
        boolean signedToday = VariableManager.INSTANCE.isUserSigned()
                && DateUtils.isToday(VariableManager.INSTANCE.getUserSignTime());
        tagSignMain.setVisibility(signedToday ? View.GONE : View.VISIBLE);
    }

    /**
     * The newcomer red-packet entry stays until the newcomer reward is withdrawn.
     */
    void updateNewcomerEntry() {
        boolean finished = VariableManager.INSTANCE.isNewcomerTaskDone() && VariableManager.INSTANCE.isNewcomerWithdraw();
        imgNew.setVisibility(finished ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (data != null && (resultCode == 103 || resultCode == 104 || resultCode == 105)) {
            // back from an ad page: type 1 = stayed over 2 s, 2 = not
            if (VariableManager.INSTANCE.getUserInfo() == null) {
                return;
            }
            int type = data.getIntExtra("type", 2);
            int adId = data.getIntExtra("ad_id", 0);
            int jumpType = data.getIntExtra("is_jump", 0);
            long uid = VariableManager.INSTANCE.getUserInfo().getId();
            adCount++;
            if (resultCode == 104) {
                // the mystery box of newcomer task 4
                if (type == 1) {
                    VariableManager.INSTANCE.setNewcomerTaskOpenBoxProcess(VariableManager.INSTANCE.getNewcomerTaskOpenBoxProcess() + 1);
                }
                RecordRepository.getInstance().deleteRecords(new MainActivity$20(this), uid, adId, type);
            } else {
                RecordRepository.getInstance().deleteRecords(new MainActivity$24(this, jumpType), uid, adId, type);
            }
        } else if ((requestCode == 101 || requestCode == 106) && (resultCode == 2110 || resultCode == RESULT_OK)) {
            processInviteCode();
        }
    }

    // ---- start-up ----

    /**
     * After the notice: a newcomer who has not finished the tasks gets the big red packet, or,
     * when logged in, the next step of the newcomer tasks.
     */
    void showPromoIfEligible() {
        if (noticeDialog != null && noticeDialog.isShowing()) {
            noticeDialog.dismiss();
        }
        if (VariableManager.INSTANCE.isNewcomerTaskDone()) {
            return;
        }
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            if (VariableManager.INSTANCE.isNewcomerFirst()) {
                showLoginDialog();
            }
        } else {
            processInviteCode();
        }
    }

    /**
     * Asks at most once a day to switch on notifications while they are off.
     */
    void showNotifySettingsDialog() {
        if (AppUtil.areNotificationsEnabled()
                || DateUtils.isToday(VariableManager.INSTANCE.getShowNotifySettingsDialogTime())) {
            return;
        }
        VariableManager.INSTANCE.setShowNotifySettingsDialogTime(System.currentTimeMillis());
        StatisticsUtils.onEventWithValue("首页模块", "通知弹窗", "展示");
        Dialog dialog = new Dialog(this, R.style.TTQDialogTheme);
        dialog.setContentView(R.layout.dialog_open_notify);
        dialog.setCancelable(false);
        dialog.findViewById(R.id.img_close).setOnClickListener(new MainActivity$22(this, dialog));
        dialog.findViewById(R.id.btn_confirm).setOnClickListener(new NotifySettingsClickListener(this, dialog));
        dialog.show();
    }

    /**
     * Binds the sibling app's login service when that app is installed; AutoLoginConnection
     * restores its login.
     */
    void bindLoginService() {
        if (!AppUtil.isAppInstalled(this, LOGIN_SERVICE_PACKAGE)) {
            return;
        }
        Intent intent = new Intent(LOGIN_SERVICE_ACTION);
        intent.setPackage(LOGIN_SERVICE_PACKAGE);
        AutoLoginConnection connection = new AutoLoginConnection(this);
        if (bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
            loginConnection = connection;
        }
    }

    // ---- newcomer red packet ----

    /**
     * The newcomer entry: logged out it shows the red packet; logged in it asks for the newcomer
     * state, or opens the withdraw page when the tasks are done and not yet withdrawn.
     */
    void startNewcomerTask() {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            showLoginDialog();
        } else if (!VariableManager.INSTANCE.isNewcomerTaskDone()) {
            processInviteCode();
        } else if (!VariableManager.INSTANCE.isNewcomerWithdraw()) {
            BrowserLauncher.openMallBrowser(WITHDRAW_URL);
        }
    }

    /**
     * Asks for the newcomer state, binding the invite code the user entered; MainActivity$17
     * shows the dialog that comes next.
     */
    void processInviteCode() {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            return;
        }
        RecordRepository.getInstance().fetchRecords(new MainActivity$17(this),
                VariableManager.INSTANCE.getUserInfo().getId(), VariableManager.INSTANCE.getOtherInviteCode());
    }

    /**
     * Overall progress of the newcomer tasks in percent; each task is an equal share.
     */
    int calcCompletionPercent(List<TaskReward> tasks) {
        if (tasks == null || tasks.isEmpty()) {
            return 0;
        }
        int eachPer = 100 / tasks.size();
        VariableManager.INSTANCE.setNewcomerEachPer(eachPer);
        int done = 0;
        for (TaskReward task : tasks) {
            if (task.getCnt() >= task.getAmount()) {
                done++;
            }
        }
        return done == tasks.size() ? 100 : done * eachPer;
    }

    void showLoginDialog() {
        if (loginDialog == null) {
            loginDialog = new ActionDialog(this);
            loginDialog.setListener(new MainActivity$16(this));
        }
        if (!loginDialog.isShowing()) {
            StatisticsUtils.onEventWithParam(" 首页模块", "激活新人红包", "红包弹窗(大)", "展示");
            loginDialog.show();
        }
    }

    void gotoLogin(int whereFrom, int requestCode) {
        Intent intent = new Intent(this, IxtetroLoginActivity.class);
        intent.putExtra("where_flag_frome", whereFrom);
        startActivityForResult(intent, requestCode);
    }

    void showOneYuanDialog() {
        if (newcomerRedPacketDialog == null) {
            newcomerRedPacketDialog = new ConfirmDialog(this);
            newcomerRedPacketDialog.setListener(new MainActivity$15(this));
        }
        if (!newcomerRedPacketDialog.isShowing()) {
            newcomerRedPacketDialog.show();
        }
    }

    void showNewcomerPacket() {
        if (newcomerPacketDialog == null) {
            newcomerPacketDialog = new CommonConfirmDialog(this);
            newcomerPacketDialog.setTitle(getString(R.string.main_newcomer_packet_title));
            newcomerPacketDialog.setMessage(getString(R.string.main_newcomer_packet_message));
            newcomerPacketDialog.setListener(new MainActivity$13(this));
        }
        if (!newcomerPacketDialog.isShowing()) {
            newcomerPacketDialog.show();
        }
    }

    void showNotNewcomerDialog() {
        if (notNewcomerDialog == null) {
            notNewcomerDialog = new SingleButtonDialog(this);
            notNewcomerDialog.setListener(new MainActivity$14(this));
        }
        if (!notNewcomerDialog.isShowing()) {
            notNewcomerDialog.show();
        }
    }

    /**
     * The task dialog: the progress ring of all newcomer tasks and a button for the next one. At
     * 100 percent (task id 0) it gives way to the reward popup shortly after.
     */
    void showTaskDialog(int percent, String text, int taskId) {
        this.taskId = taskId;
        if (taskRewardDialog == null) {
            taskRewardDialog = new WithdrawDialog(this);
        }
        taskRewardDialog.setListener(new MainActivity$12(this, taskId));
        taskRewardDialog.updateProgress(percent, text);
        if (!taskRewardDialog.isShowing()) {
            taskRewardDialog.show();
        }
        if (taskId == 0) {
            mHandler.sendEmptyMessageDelayed(10, 1500);
        }
    }

    /**
     * The newcomer reward: money as text and the sand that comes with it.
     */
    void showRewardPopup(String text, String url) {
        if (rewardPopupDialog == null) {
            rewardPopupDialog = new WithdrawDialog(this);
            rewardPopupDialog.setListener(new MainActivity$10(this));
        }
        rewardPopupDialog.showWithdrawInfo(url, text);
        if (!rewardPopupDialog.isShowing()) {
            rewardPopupDialog.show();
        }
    }

    /**
     * Progress of the mystery-box task after a box was opened.
     */
    void showAdNotice(int progress, String text) {
        if (adNoticeDialog == null) {
            adNoticeDialog = new WithdrawDialog(this);
            adNoticeDialog.setListener(new MainActivity$21(this));
        }
        adNoticeDialog.updateProgress(progress, text);
        if (!adNoticeDialog.isShowing()) {
            adNoticeDialog.show();
        }
    }

    /**
     * The video dialog of newcomer task 5 at the given step.
     */
    void showVideoProgress(int progress) {
        videoWatchCount = progress;
        if (videoProgressDialog == null) {
            videoProgressDialog = new VideoTaskDialog(this);
            videoProgressDialog.setListener(new MainActivity$9(this));
        }
        videoProgressDialog.setProgress(progress);
        if (!videoProgressDialog.isShowing()) {
            videoProgressDialog.show();
        }
    }

    /**
     * Loads a reward video into the given slot; RewardVideoListener shows it and reports it.
     */
    void playRewardVideo(int slot) {
        videoTaskStarted = true;
        rewardVideoWorker = AdWorkerFactory.getRewardVideoAdWorker(this, REWARD_VIDEO_SLOTS[slot], AdType.AD_REWARDED_VIDEO);
        rewardVideoWorker.setListener(new RewardVideoListener(this, rewardVideoWorker));
        rewardVideoWorker.load();
    }

    // ---- sign-in ----

    void sign() {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            startActivity(new Intent(this, IxtetroLoginActivity.class));
            return;
        }
        RecordRepository.getInstance().removeData(new MainActivity$6(this), VariableManager.INSTANCE.getUserInfo().getId());
    }

    void showSignRewardDialog(String day, String sand, String extra, String rp) {
        if (signRewardDialog == null) {
            signRewardDialog = new SignInSuccessDialog(this);
            signRewardDialog.setListener(new MainActivity$8(this));
        }
        signRewardDialog.showSignInResult(day, sand, extra, rp);
        if (!signRewardDialog.isShowing()) {
            signRewardDialog.show();
        }
    }

    // ---- ad red packets ----

    /**
     * Offers the ad red packets again from the first ad.
     */
    void reloadAds() {
        loadAdRewards(0);
    }

    /**
     * Loads the ad pages; MainActivity$23 opens or offers the ad at adCount. jumpType 0 is the
     * ad red packet, 1 the mystery box of the newcomer tasks.
     */
    void loadAdRewards(int jumpType) {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            return;
        }
        adCount = 0;
        RecordRepository.getInstance().fetchRecords(new MainActivity$23(this, jumpType),
                VariableManager.INSTANCE.getUserInfo().getId(), jumpType);
    }

    void showAdDialog(int adId, String url, int jumpType) {
        if (redPacketDialog == null) {
            redPacketDialog = new ConfirmDialog2(this);
        }
        redPacketDialog.setListener(new MainActivity$18(this, url, adId, jumpType));
        if (!redPacketDialog.isShowing()) {
            redPacketDialog.show();
        }
    }

    /**
     * The sand an ad page earned; the dialog offers the next ad while there is one. Ads opened
     * from the task page (3) only toast the sand and offer the red packets again.
     */
    void showSandReward(int jumpType, String sand) {
        if (jumpType == 3) {
            mHandler.obtainMessage(11, Integer.parseInt(sand), 0).sendToTarget();
            return;
        }
        if (adRewardDialog == null) {
            adRewardDialog = new RewardDialog(this);
        }
        adRewardDialog.setListener(new MainActivity$19(this, jumpType));
        adRewardDialog.setRewardVisible(true);
        adRewardDialog.setRewardText(sand);
        adRewardDialog.setConfirmText(getString(adCount < adResultList.size() ? R.string.main_ad_next : R.string.main_ad_done));
        if (!adRewardDialog.isShowing()) {
            adRewardDialog.show();
        }
    }

    /**
     * When the ads are over or skipped: the Mine page sums up the user's sand and money.
     */
    void showWealthSummary() {
        showMineTab();
    }

    // ---- today's tribute ----

    /**
     * The tribute of today comes with the user's data (get_my_data); MainActivity$3 shows it.
     */
    void loadTribute() {
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            return;
        }
        RecordRepository.getInstance().fetchRecords(new MainActivity$3(this),
                VariableManager.INSTANCE.getUserInfo().getId(),
                new Date(VariableManager.INSTANCE.getEnterMyWalletTime()));
    }

    void showTribute(float tribute) {
        if (tribute <= 0) {
            rlayoutTributeMain.setVisibility(View.GONE);
            return;
        }
        tvTributeMain.setText(getString(R.string.main_tribute, String.valueOf(tribute)));
        rlayoutTributeMain.setVisibility(View.VISIBLE);
        showTributeText(false);
    }

    /**
     * Opens or closes the tribute text; while it is closed the image pulses every few seconds.
     */
    void showTributeText(boolean visible) {
        tributeVisible = visible;
        tvTributeMain.setVisibility(visible ? View.VISIBLE : View.GONE);
        gotoTribute.setVisibility(visible ? View.VISIBLE : View.GONE);
        mHandler.removeMessages(13);
        if (!visible) {
            mHandler.sendEmptyMessageDelayed(13, 3000);
        }
    }

    void animateTribute() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imgTribute.getLayoutParams();
        float size = layoutParams.width;
        ValueAnimator animator = ValueAnimator.ofFloat(size, size * 1.2f, size);
        animator.addUpdateListener(new MainActivity$2(this, layoutParams));
        animator.setDuration(600);
        animator.start();
        mHandler.sendEmptyMessageDelayed(13, 3000);
    }
}
