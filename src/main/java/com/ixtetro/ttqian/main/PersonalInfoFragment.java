/*
 * Renders the profile and asset screen for a signed-in or signed-out user and refreshes it
 * whenever the fragment becomes visible. onResume and onHiddenChanged call updateViews, which
 * fills user details from VariableManager, wires the entry listeners, may show a once-a-day image
 * ad, and starts requestMyData for a logged-in user. The repository answers through dataCallback,
 * which stores the response in myData and calls updateSandInfo to animate balances, show tip
 * popups, build the banner carousel and post the unread count as an event. Tip popups are closed
 * later by the shared handler through delayed messages. Feedback needs storage and camera
 * permissions, requested through PersonalInfoPermissions, whose results come back to the annotated
 * methods and to onRequestPermissionsResult.
 */
package com.ixtetro.ttqian.main;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.PermissionChecker;
import android.text.format.DateUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.shizhefei.view.indicator.BannerLayout;
import com.shizhefei.view.indicator.FixedIndicatorView;
import com.shizhefei.view.indicator.GlideImageLoader;
import com.ixtetro.share.ShareHelper;
import com.ixtetro.util2.AdLinkHelper;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Banner;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.Language;
import com.ixtetro.ttqian.data.bean.MasterCenterInfo;
import com.ixtetro.ttqian.data.bean.ShowRecord;
import com.ixtetro.ttqian.data.facade.RecordRepository;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.userinfo.MyWalletActivity;
import com.ixtetro.ttqian.userinfo.SettingsActivity;
import com.ixtetro.ttqian.userinfo.UserInfoActivity;
import com.ixtetro.ttqian.userinfo.WithdrawHisActivity;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.utils.TextAnimUtils;
import com.ixtetro.ttqian.utils.webview.BrowserLauncher;
import com.ixtetro.ttqian.view.PopupClickListener;
import com.ixtetro.ttqian.view.SimpleToast;
import com.ixtetro.ttqian.view.TextPopupWindow;
import com.ixtetro.ttqian.view.ticker_view.TickerView;
import com.ixtetro.ttqian.webact.CouponMainWebBrowserActivity;
import com.ixtetro.view.widget.CircleImageView;
import com.ixtetro.view.widget.ConfirmDialog;
import com.ixtetro.view.widget.WrapContentViewPager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.RuntimePermissions;

/**
 * The PermissionsDispatcher annotation pairs with PersonalInfoPermissions, which drives
 * openFeedback, showPermissionDeniedDialog and showNeverAskAgainTip from the permission outcome.
 */
@RuntimePermissions
public class PersonalInfoFragment extends Fragment {

    @BindView(R.id.mLayoutCash)
    LinearLayout mLayoutCash;
    @BindView(R.id.mLayoutSandValue)
    LinearLayout mLayoutSandValue;
    @BindView(R.id.gotoSignPerson)
    LinearLayout gotoSignPerson;
    @BindView(R.id.mMoretabIndicator)
    FixedIndicatorView mMoretabIndicator;

    @BindView(R.id.bannerLayout)
    BannerLayout bannerLayout;
    @BindView(R.id.mEnterInviteCodeLayout)
    RelativeLayout mEnterInviteCodeLayout;
    @BindView(R.id.mGetMoneyStrategyLayout)
    RelativeLayout mGetMoneyStrategyLayout;
    @BindView(R.id.mGetShareLayout)
    RelativeLayout mGetShareLayout;
    @BindView(R.id.mReceiveSandsLayout)
    RelativeLayout mReceiveSandsLayout;
    @BindView(R.id.mGetFeedbackLayout)
    RelativeLayout mGetFeedbackLayout;
    @BindView(R.id.mFaqLayout)
    RelativeLayout mFaqLayout;

    @BindView(R.id.mLayoutGoldSands)
    LinearLayout mLayoutGoldSands;
    @BindView(R.id.mLlayoutTodayGet)
    LinearLayout mLlayoutTodayGet;
    @BindView(R.id.mTodayGetValue)
    TextView mTodayGetValue;
    @BindView(R.id.mTodayGetDecimalValue)
    TextView mTodayGetDecimalValue;
    @BindView(R.id.llayoutCumulativeAssets)
    RelativeLayout llayoutCumulativeAssets;
    @BindView(R.id.mCumulativeAssetsValue)
    TextView mCumulativeAssetsValue;
    @BindView(R.id.mCumulativeDecimalValue)
    TextView mCumulativeDecimalValue;
    @BindView(R.id.mLlayoutTotalAssets)
    LinearLayout mLlayoutTotalAssets;
    @BindView(R.id.mTotalAssetsValue)
    TextView mTotalAssetsValue;
    @BindView(R.id.mTotalAssetsDecimalValue)
    TextView mTotalAssetsDecimalValue;
    @BindView(R.id.sandExchangedV)
    TextView sandExchangedV;

    /**
     * Mirrors the last value passed to onHiddenChanged so that onResume skips refreshing while the
     * fragment is hidden behind a sibling tab.
     */
    private boolean hidden = false;

    /**
     * Holds the last successful response from dataCallback; it stays null until the first such
     * response, and updateSandInfo, the reward dialog and the banner click handler all read it.
     */
    MasterCenterInfo myData = null;

    @BindView(R.id.mLayoutInfo)
    RelativeLayout mLayoutInfo;
    @BindView(R.id.mRightIcon)
    ImageView mRightIcon;
    @BindView(R.id.mSettingsBtn)
    TextView mSettingsBtn;
    @BindView(R.id.mLayoutUserAndAsset)
    LinearLayout mLayoutUserAndAsset;

    @BindView(R.id.mMyAssetLayout)
    LinearLayout mMyAssetLayout;
    @BindView(R.id.mNewMsgCount)
    TextView mNewMsgCount;

    @BindView(R.id.myWithdraw)
    LinearLayout myWithdraw;
    @BindView(R.id.sandValue)
    TextView mSandValue;
    @BindView(R.id.mUserImg)
    CircleImageView mUserImg;
    @BindView(R.id.mUserName)
    TextView mUserName;
    @BindView(R.id.mUserTips)
    TextView mUserTips;
    @BindView(R.id.mViewpager)
    WrapContentViewPager mViewpager;
    @BindView(R.id.todaySandValue)
    TickerView todaySandValue;
    @BindView(R.id.totalMoney1)
    TickerView totalMoney1;
    @BindView(R.id.totalMoney2)
    TickerView totalMoney2;

    @BindView(R.id.mLayoutExchangeAd)
    LinearLayout mLayoutExchangeAd;

    @BindView(R.id.mMasterLayout)
    LinearLayout mMasterLayout;

    @BindView(R.id.payOrderLayout)
    RelativeLayout payOrderLayout;

    @BindView(R.id.mMyApprentice)
    LinearLayout mMyApprentice;

    @BindView(R.id.mMyWallet)
    RelativeLayout mMyWallet;

    @BindView(R.id.myWithdrawHis)
    LinearLayout myWithdrawHis;

    /**
     * Each popup is kept in a field so that the delayed handler message can dismiss the same
     * instance later.
     */
    TextPopupWindow activateTipDialog;
    TextPopupWindow withdrawTipDialog;
    TextPopupWindow withdrawHintDialog;

    /**
     * Kept so that showSandRewardDialog can tell whether its previous dialog is still showing and
     * avoid stacking a second one.
     */
    Dialog rewardDialog;

    /**
     * Reused for every carousel build; updateSandInfo clears it before adding posters, so repeated
     * refreshes don't append duplicates.
     */
    private List<String> bannerUrls = new ArrayList<>();

    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Example: updateSandInfo posts 201 with a 4500 ms delay, so the activation tip closes
            // about 4.5 seconds after it appears unless the user taps it first.
            if (msg.what == 201) {
                if (activateTipDialog != null) {
                    activateTipDialog.dismiss();
                }
            }
            if (msg.what == 202) {
                if (withdrawTipDialog != null) {
                    withdrawTipDialog.dismiss();
                }
            }
            if (msg.what == 203) {
                if (withdrawHintDialog != null) {
                    withdrawHintDialog.dismiss();
                }
            }
        }
    };

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ApplicationInfo appInfo;
        try {
            // GET_META_DATA is needed, or metaData is not filled in; the id is stored as an int
            // and passed on as its decimal string.
            appInfo = TtApplication.getAppContext().getPackageManager().getApplicationInfo(
                    TtApplication.getAppContext().getPackageName(), PackageManager.GET_META_DATA);
            FeedbackAPI.init(TtApplication.getInstance(), Integer.toString(appInfo.metaData.getInt("FEEDBACK_ID")),
                    appInfo.metaData.getString("FEEDBACK_APP_KEY"));
        } catch (PackageManager.NameNotFoundException e) {
        }

    }

    /**
     * Supplies an empty argument bundle; no arguments are read by the fragment.
     */
    public static PersonalInfoFragment newInstance() {

        PersonalInfoFragment fragment = new PersonalInfoFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binding must happen before any bound view is touched, both here and later in
        // updateViews and updateSandInfo.
        View view = inflater.inflate(R.layout.fragment_personalinfo, container, false);
        ButterKnife.bind(this, view);
        // The ad strip starts hidden and the sign entry starts visible; updateSandInfo sets both
        // again once data arrives.
        mLayoutExchangeAd.setVisibility(View.GONE);
        gotoSignPerson.setVisibility(View.VISIBLE);
        return view;
    }

    /**
     * Resets the screen from locally stored state and re-attaches every click listener on each
     * call, so calling it repeatedly is expected and only replaces listeners. When no user is
     * stored, balances are forced to zero text and no request is made. When a user is stored, the
     * header is filled and requestMyData fetches fresh figures asynchronously.
     */
    private void updateViews() {
        mLayoutExchangeAd.setVisibility(View.GONE);
        // A null user info is the logged-out case; every counter is reset to a literal zero so
        // stale figures from a previous account don't remain.
        if (VariableManager.INSTANCE.getUserInfo() == null) {
            mUserImg.setImageResource(R.drawable.ttq_ic_share);
            mUserName.setText(R.string.personalinfo_txt_loginimmidiatly);
            mUserTips.setText(R.string.main_view_txt_tips);

            mLayoutSandValue.setVisibility(View.GONE);

            mRightIcon.setVisibility(View.GONE);

            mCumulativeAssetsValue.setText("0");
            mTotalAssetsValue.setText("0");
            mTotalAssetsDecimalValue.setText("0");
            todaySandValue.setText("0", false);
            totalMoney1.setText("0", false);
            totalMoney2.setText(".00", false);
            mTodayGetValue.setText("0");
            mNewMsgCount.setVisibility(View.GONE);
            sandExchangedV.setVisibility(View.GONE);
        } else {
            // Avatar priority: the linked account's portrait when that account exists, then the
            // user's own portrait if it is non-empty, else the placeholder image.
            if (VariableManager.INSTANCE.getUserInfo().getUwx() != null) {
                GlideApp.with(this).load(VariableManager.INSTANCE.getUserInfo().getUwx().getPortrait()).placeholder(R.drawable.load_def_holder).into(mUserImg);
            } else if (VariableManager.INSTANCE.getUserInfo().getPortrait() != null && VariableManager.INSTANCE.getUserInfo().getPortrait().length() > 0) {
                GlideApp.with(this).load(VariableManager.INSTANCE.getUserInfo().getPortrait()).placeholder(R.drawable.load_def_holder).into(mUserImg);
            } else {
                mUserImg.setImageResource(R.drawable.load_def_holder);
            }

            // The display name follows the same source as the avatar, so name and picture always
            // come from one account.
            mUserName.setText(VariableManager.INSTANCE.getUserInfo().getUwx() != null ? VariableManager.INSTANCE.getUserInfo().getUwx().getName() : VariableManager.INSTANCE.getUserInfo().getName());
            mUserTips.setText(R.string.perosnalinfo_txt_viewinfo);
            mLayoutSandValue.setVisibility(View.VISIBLE);
            mRightIcon.setVisibility(View.VISIBLE);

            // Only the logged-in branch fetches data, so updateSandInfo and dataCallback run only
            // after a user is known.
            requestMyData();
        }

        // Both branches leave the layout hidden; the listener attached in the else branch is only
        // reachable if something else makes the view visible.
        if (AppUtil.areNotificationsEnabled()) {
            mReceiveSandsLayout.setVisibility(View.GONE);
        } else {
            mReceiveSandsLayout.setVisibility(View.GONE);
            mReceiveSandsLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsUtils.onEventWithParam("我的", "领金沙了", "点击", "NA");
                    BrowserLauncher.openWebBrowser("http://h5.mall.example/h5/playmoney/mall/get_push_reward.html");
                }
            });
        }

        // Each entry below logs two analytics events before opening its page, and none of them
        // needs a login.
        mGetMoneyStrategyLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.onEventWithParam("我的", "赚钱攻略", "点击", null);
                StatisticsUtils.onEventWithValue("我的模块", "点击：赚钱攻略", "");
                BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/mall/make_u_methods.html");
            }
        });
        mFaqLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.onEventWithParam("我的", "常见问题", "点击", null);
                StatisticsUtils.onEventWithValue("我的模块", "点击：常见问题", "");
                BrowserLauncher.openWebBrowser("http://h5.mall.example/h5/playmoney/mall/faq.html");
            }
        });
        mGetShareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.onEventWithParam("我的", "分享", "点击", null);
                StatisticsUtils.onEventWithValue("我的模块", "点击：分享", "");

                // The share goes through ShareHelper with the hosting activity for both context
                // arguments; a null activity here would fail, since the fragment must be attached
                // to receive a click.
                new ShareHelper(getActivity()).shareWebToWeixin(2, getActivity(),
                        "下载弹弹钱APP，8元红包提现", "下载弹弹钱APP，8元红包提现",
                        "https://mp.weixin.qq.com/s/L5n23XqnnVUJZgcyW9W8UA",
                        "https://images.example/wx/icon_share_wechat_invite.png", 0, null);
            }
        });

        mGetFeedbackLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.onEventWithParam("我的", "建议与反馈", "点击", null);
                StatisticsUtils.onEventWithValue("我的模块", "点击：建议与反馈", "");
                // Feedback needs a logged-in user because openFeedback reads the user name;
                // without one the login screen opens instead.
                if (!VariableManager.INSTANCE.isLoggedIn() || VariableManager.INSTANCE.getUserInfo() == null) {
                    startActivity(new Intent(getContext(), IxtetroLoginActivity.class));
                    return;
                }
                // Only when neither permission reports the app-op denied state does the request
                // flow run; otherwise the settings dialog is shown directly.
                if (PermissionChecker.checkSelfPermission(TtApplication.getAppContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PermissionChecker.PERMISSION_DENIED_APP_OP
                        && PermissionChecker.checkSelfPermission(TtApplication.getAppContext(), Manifest.permission.CAMERA) != PermissionChecker.PERMISSION_DENIED_APP_OP) {

                    PersonalInfoPermissions.checkOrRequestPermissions(PersonalInfoFragment.this);

                } else {
                    showPermissionDeniedDialog();
                }

            }
        });

        // Runs last, after the listeners are set, and returns early on its own when there is
        // nothing to show.
        showDailyAd();
    }

    /**
     * Shows one type-21 banner as a modal image at most once per calendar day, loading the bitmap
     * first so the dialog only appears with its image. The show time and banner id are saved only
     * after the dialog is displayed, so a failed load leaves the record untouched and the next
     * refresh tries again.
     */
    private void showDailyAd() {
        // A null or empty list ends the method with no ad.
        final List<Banner> banners = VariableManager.INSTANCE.getSortedMessagesByType(21);
        if (banners == null || banners.size() == 0) {
            return;
        }

        final ShowRecord showRecord = VariableManager.INSTANCE.getMyPageAdShowInfo();
        // The saved show time gates the ad: if it falls on today, nothing further happens.
        if (DateUtils.isToday(showRecord.getShowTime())) {
            return;
        }

        // Rotate to the banner after the one shown last time
        Banner todayBanner;
        // A single banner or no stored id means the first banner is used.
        if (banners.size() == 1 || showRecord.getId() == null) {
            todayBanner = banners.get(0);
        } else {
            int targetIndex = -1;
            for (int i = 0; i < banners.size(); ++i) {
                if (banners.get(i).getId().equals(showRecord.getId())) {
                    targetIndex = i;
                    break;
                }
            }

            // Example with ids a, b, c: last shown b gives index 1 and shows c; last shown c gives
            // (2+1)%3 = 0 and wraps to a; an id no longer in the list leaves -1, and (-1+1)%3 = 0
            // picks a.
            todayBanner = banners.get((targetIndex + 1) % banners.size());
        }

        final Banner banner = todayBanner;

        // The application context outlives the fragment, and the target size is fixed at 260 by
        // 269 dp converted to pixels for the current screen.
        GlideApp.with(TtApplication.getAppContext())
                .asBitmap()
                .load(todayBanner.getImg_url())
                .into(new SimpleTarget<Bitmap>(AppUtil.dipToPx(getContext(), 260), AppUtil.dipToPx(getContext(), 269)) {

                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        // The bitmap can arrive after the user leaves the screen; without this
                        // check the Dialog would be built on a null context.
                        if (isRemoving() || isDetached() || getActivity() == null) {
                            return;
                        }

                        final Dialog dialog = new Dialog(getContext(), R.style.CustomProgressDialog);
                        // Not cancelable, so only the cancel button or a successful ad tap closes
                        // it.
                        dialog.setCancelable(false);

                        dialog.setContentView(R.layout.layout_myad_dialog);
                        View cancelButton = ButterKnife.findById(dialog, R.id.cancelBtn);
                        cancelButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.dismiss();
                            }
                        });

                        ImageView imageView = ButterKnife.findById(dialog, R.id.mBannerImageView);
                        imageView.setImageBitmap(resource);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                StatisticsUtils.onEventWithParam("我的", "弹框广告", "点击", "NA");
                                // A banner that needs login sends a logged-out user to login and
                                // keeps the dialog open; otherwise the ad opens and the dialog
                                // closes.
                                if (banner.isNeed_login() && VariableManager.INSTANCE.getUserInfo() == null) {
                                    startActivity(new Intent(getActivity(), IxtetroLoginActivity.class));
                                } else {
                                    AdLinkHelper.openAd(getActivity(), banner);
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog.show();

                        // Saving the id is what lets the next day's rotation pick the following
                        // banner.
                        showRecord.setId(banner.getId());
                        showRecord.setShowTime((new Date()).getTime());
                        VariableManager.INSTANCE.saveMyPageAdShowInfo(showRecord);

                        StatisticsUtils.onEventWithParam("我的", "弹框广告", "展现", "NA");
                    }

                    @Override
                    public void onLoadFailed(@Nullable Drawable placeholder) {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        this.hidden = hidden;
        if (!this.hidden) {
            updateViews();
            StatisticsUtils.onEvent("我的", "页面展现");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!this.hidden) {
            updateViews();
            StatisticsUtils.onEvent("我的", "页面展现");
        }
    }

    /**
     * Applies myData to the screen and must run only after dataCallback has set it, since it reads
     * myData without a null check. It shows at most one newcomer tip, toasts any sand gained since
     * the last stored value, animates balances, decides which entries are visible, rebuilds the
     * carousel and finally broadcasts the unread count.
     */
    final void updateSandInfo() {
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            // The activation tip needs both an unfinished newcomer task and at least 500 sand; the
            // withdraw tip instead needs the task done and no first withdrawal yet, so the two
            // never show together.
            if (!VariableManager.INSTANCE.isNewcomerTaskDone() && myData.getSand() >= 500) {
                StatisticsUtils.onEventWithParam("我的模块", "金沙提示窗口", "A任务前", VariableManager.INSTANCE.getMyInviteCode() + "");
                activateTipDialog = new TextPopupWindow(getActivity(),
                        "激活红包后，金沙即可正常获取并\n兑换成现金哦～");
                activateTipDialog.showAt(mCumulativeAssetsValue, -250, 0);
                activateTipDialog.setListener(new PopupClickListener() {
                    @Override
                    public void onClick() {
                        activateTipDialog.dismiss();
                        new Event(Event.EVENT_NEWBIE_TASK).send();
                    }
                });
                // Schedules the auto-close; tapping the popup first dismisses it early and sends
                // the newbie task event.
                handler.sendEmptyMessageDelayed(201, 4500);
            } else if (VariableManager.INSTANCE.isNewcomerTaskDone() && !VariableManager.INSTANCE.isNewcomerWithdraw()) {
                StatisticsUtils.onEventWithParam("我的模块", "金沙提示窗口", "B提现前", VariableManager.INSTANCE.getMyInviteCode() + "");
                withdrawTipDialog = new TextPopupWindow(getActivity(),
                        "完成首次提现后，金沙即可正常获\n取并兑换成现金哦～");
                withdrawTipDialog.showAt(mCumulativeAssetsValue, -250, 0);
                withdrawTipDialog.setListener(new PopupClickListener() {
                    @Override
                    public void onClick() {
                        withdrawTipDialog.dismiss();
                        BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/coupon/ubi_cash.html");
                    }
                });
                handler.sendEmptyMessageDelayed(202, 4500);
            }

            // Example: stored 1200 and fetched 1500 toasts "+300" sand. A stored 0 is treated as
            // no baseline and shows nothing, and a drop in sand shows nothing either.
            if (VariableManager.INSTANCE.getRecordSandValue() != 0 && VariableManager.INSTANCE.getRecordSandValue() < myData.getSand()) {
                StringBuilder message = new StringBuilder();
                message.append("+").append(myData.getSand() - VariableManager.INSTANCE.getRecordSandValue()).append("金沙");

                SimpleToast.makeText(getActivity(), message.toString()).show();
            }
            // The baseline is always overwritten, so each gain is toasted only once.
            VariableManager.INSTANCE.setRecordSandValue(myData.getSand());

        }
        // The sign entry visibility follows the locally stored sign flag, not the server response.
        if (VariableManager.INSTANCE.isUserSigned()) {
            gotoSignPerson.setVisibility(View.GONE);
        } else {
            gotoSignPerson.setVisibility(View.VISIBLE);
        }
        // Zero unread hides the badge; any other count is shown as plain text.
        if (myData.getUnread() == 0) {
            mNewMsgCount.setVisibility(View.GONE);
        } else {
            mNewMsgCount.setVisibility(View.VISIBLE);
            mNewMsgCount.setText(myData.getUnread() + "");
        }

        mSandValue.setText("+" + myData.getSand());

        // With a decimal point present, the whole and fractional parts are animated as two
        // separate integers, and a fraction with a leading zero is set as text. Example: "12.35"
        // animates 12 and 35.
        if (String.valueOf(myData.getUmoney()).contains(".")) {
            // For the text "12.35" the split gives "12" and "35"; both parts are parsed with
            // Integer.valueOf.
            String[] uMoney = splitNumber(String.valueOf(myData.getUmoney()));
            TextAnimUtils.animateNumber(mTotalAssetsValue, 0, Integer.valueOf(uMoney[0]), 2000);
            // Animating "05" as an integer would end at 5 and drop the leading zero, so such
            // fractions skip the animation.
            if (uMoney[1].startsWith("0")) {
                mTotalAssetsDecimalValue.setText(uMoney[1]);
            } else {
                TextAnimUtils.animateNumber(mTotalAssetsDecimalValue, 0, Integer.valueOf(uMoney[1]), 2000);
            }
        } else {
            // A non-positive amount skips the animation and shows "0"; a positive one is truncated
            // by the int cast before animating.
            if (myData.getUmoney() > 0) {
                TextAnimUtils.animateNumber(mTotalAssetsValue, 0, (int) (myData.getUmoney()), 2000);
            } else {
                mTotalAssetsValue.setText("0");
            }
            mTotalAssetsDecimalValue.setText("00");
        }
        // The ticker takes the raw sand count and animates to it; the cumulative text is reset to
        // "0" first so its count-up always starts from zero.
        todaySandValue.setText(myData.getSand() + "", true);
        mCumulativeAssetsValue.setText("0");
        TextAnimUtils.animateNumber(mCumulativeAssetsValue, 0, myData.getSand(), 2000);

        // The converted hint appears only for positive sand.
        if (myData.getSand() > 0) {
            sandExchangedV.setVisibility(View.VISIBLE);
            double v = myData.getSand();
            // The amount is sand divided by 1000 as a double; for example 1500 sand shows 1.5 in
            // the label.
            sandExchangedV.setText("约" + v / 1000 + "元");
        } else {
            sandExchangedV.setVisibility(View.GONE);

        }

        mTodayGetValue.setText(myData.getSand_yesterday() + "");

        // The invite-code entry shows only when the stored user has no referer and the server also
        // reports none; either source having one hides it.
        if (VariableManager.INSTANCE.getUserInfo() == null || VariableManager.INSTANCE.getUserInfo().getReferer() == null
                || VariableManager.INSTANCE.getUserInfo().getReferer().length() == 0) {
            if (!myData.isHas_referer()) {
                mEnterInviteCodeLayout.setVisibility(View.VISIBLE);
                mEnterInviteCodeLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {


                        StatisticsUtils.onEventWithParam("我的", "填写邀请码", "点击", "NA");
                        StatisticsUtils.onEventWithValue("任务模块", "from：我的-填写邀请码", "NA");

                        // The user may have logged out since the listener was attached, so the
                        // check runs again at click time.
                        if (VariableManager.INSTANCE.getUserInfo() == null) {
                            startActivity(new Intent(getContext(), IxtetroLoginActivity.class));
                        } else {
                            new Event(1025).send();
                        }
                    }

                });
            } else {
                mEnterInviteCodeLayout.setVisibility(View.GONE);
            }
        } else {
            mEnterInviteCodeLayout.setVisibility(View.GONE);
        }

        // The carousel is built only when the response has banners and the device locale maps to
        // simplified Chinese; otherwise the ad strip is hidden.
        if (myData.getBanners() != null && myData.getBanners().size() > 0 &&
                (Language.fromLocale() == Language.SIMPLIFIED_CHINESE)

        ) {
            mLayoutExchangeAd.setVisibility(View.VISIBLE);
            // Cleared first so posters from an earlier response don't remain in the list.
            bannerUrls.clear();
            for (int i = 0; i < myData.getBanners().size(); ++i) {
                bannerUrls.add(myData.getBanners().get(i).getPoster());
            }

            bannerLayout.setImageLoader(new GlideImageLoader());
            bannerLayout.setViewUrls(bannerUrls);
            // The click handler reads myData at click time, so a later refresh changes what an
            // older index points to.
            bannerLayout.setOnBannerItemClickListener(new BannerLayout.OnBannerItemClickListener() {
                @Override
                public void onItemClick(int i) {
                    StatisticsUtils.onEvent("我的模块", "点击：banner区域");
                    StatisticsUtils.onEvent("任务模块", "点击：banner区域");
                    String url = null;
                    // A non-zero task id picks a fixed action: some ids only send an event and
                    // return, others also set a page URL. Ids 9 and any unlisted value leave url
                    // null and do nothing. Task id 0 falls back to the banner's own link. Example:
                    // task id 2 sends event 1017 and then opens the invite page.
                    if (myData.getBanners().get(i).getTask_id() != 0) {
                        if (myData.getBanners().get(i).getTask_id() == 1) {
                            new Event(Event.EVENT_NEWBIE_TASK).send();
                            return;
                        } else if (myData.getBanners().get(i).getTask_id() == 2) {
                            //邀请好友
                            new Event(1017).send();
                            StatisticsUtils.onEventWithParam("任务模块", "邀请好友", "展现", "NA");
                            url = "https://h5.mall.example/h5/playmoney/task/invite_friend.html?type=0";
                        } else if (myData.getBanners().get(i).getTask_id() == 3) {
                            new Event(1017).send();
                            return;
                        } else if (myData.getBanners().get(i).getTask_id() == 4) {
                            new Event(1016).send();
                            return;
                        } else if (myData.getBanners().get(i).getTask_id() == 5) {
                            new Event(1017).send();
                            Event event = new Event(1021);
                            event.send();
                            return;

                        } else if (myData.getBanners().get(i).getTask_id() == 6) {
                            url = "https://h5.mall.example/h5/playmoney/task/red_envelope.html";
                        } else if (myData.getBanners().get(i).getTask_id() == 7) {
                            StatisticsUtils.onEventWithValue("任务模块", "邀请好友", "from：个人中心banner");

                            new Event(1017).send();
                            url = "https://h5.mall.example/h5/playmoney/task/invite_friend.html?type=0";
                        } else if (myData.getBanners().get(i).getTask_id() == 8) {
                            url = "https://h5.mall.example/h5/playmoney/task/invite_contacts.html";
                        } else if (myData.getBanners().get(i).getTask_id() == 9) {
                            // no action for this task
                        } else if (myData.getBanners().get(i).getTask_id() == 10) {
                            //填写邀请码
                            new Event(1025).send();
                            return;
                        }
                    } else if (myData.getBanners().get(i).getLink() != null) {
                        url = myData.getBanners().get(i).getLink();
                    }

                    // Reached with null for task 9, unlisted ids, or a zero task id without a
                    // link.
                    if (url == null) {
                        return;
                    }

                    BrowserLauncher.openMallBrowser(url);
                }
            });

        } else {
            mLayoutExchangeAd.setVisibility(View.GONE);
        }

        // Posted on every refresh so other components receive the current unread count from
        // myData.
        Event event = new Event(1003);
        event.setObject(myData.getUnread());
        event.send();
    }

    /**
     * Shows the sand reward dialog unless the installed version code equals the stored check
     * version or a previous instance is still showing. Its buttons open the earning guide, jump to
     * the main activity's task tab, or close the dialog.
     */
    private void showSandRewardDialog() {
        // When the installed build matches the stored check version, no reward dialog is offered
        // at all.
        if (AppUtil.getOwnPackageInfo(TtApplication.getAppContext()).versionCode == VariableManager.INSTANCE.getCheckVersion()) {
            return;
        }

        // Guards against a second tap stacking dialogs; a dismissed dialog is replaced by a new
        // instance.
        if (rewardDialog != null && rewardDialog.isShowing()) {
            return;
        }

        rewardDialog = new Dialog(getContext(), R.style.DialogTheme);
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.layout_reward_sand_dialog, null);
        rewardDialog.setContentView(contentView);
        ButterKnife.findById(contentView, R.id.cancelBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rewardDialog.dismiss();
            }
        });
        ButterKnife.findById(contentView, R.id.share_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BrowserLauncher.openMallBrowser("https://h5.mall.example/h5/playmoney/mall/make_u_methods.html");
                rewardDialog.dismiss();
            }
        });
        ButterKnife.findById(contentView, R.id.task_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts MainActivity with the TAB_INDEX extra set to the string "1002"; the
                // receiving activity decides which tab that selects.
                Intent intent = new Intent(getContext(), MainActivity.class);
                intent.putExtra("TAB_INDEX", "1002");
                startActivity(intent);
                rewardDialog.dismiss();
            }
        });

        ((TextView) ButterKnife.findById(contentView, R.id.money)).setText("+" + (myData == null ? 0 : myData.getSand()));
        rewardDialog.show();
    }

    /**
     * Starts an asynchronous fetch for the current user; the repository delivers results to
     * dataCallback, not to a return value. updateViews calls it only when a user is stored, so the
     * zero uid fallback is not reached from that path.
     */
    private void requestMyData() {
        long uid = VariableManager.INSTANCE.getUserInfo() == null ? 0 : VariableManager.INSTANCE.getUserInfo().getId();
        // The since date is the last time the wallet was opened, which onViewClicked records
        // before starting MyWalletActivity.
        Date sinceDate = new Date(VariableManager.INSTANCE.getEnterMyWalletTime());
        RecordRepository.getInstance().fetchRecords(dataCallback, uid, sinceDate);
    }

    /**
     * Receives the repository response. Only error code 10000 is applied; other codes, errors and
     * completion leave the current views as they are.
     */
    private Observer<ApiResponse> dataCallback = new Observer<ApiResponse>() {
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ApiResponse value) {
            Log.e("getMyData", "onNext: " + String.valueOf(value.getData()));
            if (value.getErrcode() == 10000) {
                myData = value.getData(MasterCenterInfo.class);
                // myData is stored even if the fragment has gone, but the invite code and views
                // are updated only while it is attached, since updateSandInfo needs an activity
                // and bound views.
                if (getActivity() != null && !isRemoving() && !isDetached()) {
                    VariableManager.INSTANCE.setInviteCode(myData.getInviteCode());
                    updateSandInfo();
                }
            }
        }

        @Override
        public void onError(Throwable e) {

        }

        @Override
        public void onComplete() {

        }

    };

    /**
     * The dot is escaped because split takes a regular expression, where a bare dot matches any
     * character. Example: "12.35" gives ["12", "35"].
     */
    private String[] splitNumber(String numberStr) {
        return numberStr.split("\\.");
    }

    /**
     * EventBus calls this on the main thread; only event 1018 is handled, showing a hint beside
     * the withdraw entry that message 203 closes after 2000 ms.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Event event) {
        if (event.getId() == 1018) {
            withdrawHintDialog = new TextPopupWindow(getActivity(), "点击此处可立即提现账户的金额");
            withdrawHintDialog.showAt(myWithdraw, -200, 0);
            handler.sendEmptyMessageDelayed(203, 2000);
        }
    }

    /**
     * One handler for all listed views; it switches on the clicked view's id, and most branches
     * send a logged-out user to the login screen first.
     */
    @OnClick({R.id.mSettingsBtn, R.id.mLayoutInfo,
            R.id.mLayoutGoldSands, R.id.llayoutCumulativeAssets, R.id.mLlayoutTotalAssets,
            R.id.mMyWallet, R.id.mMyApprentice, R.id.mLlayoutTodayGet,
            R.id.myWithdraw, R.id.myWithdrawHis, R.id.payOrderLayout,
            R.id.gotoSignPerson})
    public void onViewClicked(View view) {
        Intent intent;
        // Each case either opens a screen or page, or sends the login screen when no user is
        // stored; cases without a login check open their target directly.
        switch (view.getId()) {
            case R.id.btn_settings:
                StatisticsUtils.onEvent("我的", "点击设置");
                StatisticsUtils.onEvent("我的模块", "点击：设置");
                intent = new Intent(getContext(), SettingsActivity.class);
                startActivity(intent);
                break;
            case R.id.layout_info:
                if (VariableManager.INSTANCE.getUserInfo() == null) {
                    intent = new Intent(getContext(), IxtetroLoginActivity.class);
                    startActivity(intent);
                } else {
                    StatisticsUtils.onEvent("我的模块", "点击：个人信息");
                    intent = new Intent(getContext(), UserInfoActivity.class);
                    startActivity(intent);
                }
                break;
            // This case checks both the login flag and the stored user before offering the reward
            // dialog.
            case R.id.layout_gold:
                if (!VariableManager.INSTANCE.isLoggedIn() || VariableManager.INSTANCE.getUserInfo() == null) {
                    intent = new Intent(getContext(), IxtetroLoginActivity.class);
                    startActivity(intent);
                    return;
                }
                showSandRewardDialog();
                break;
            case R.id.llayout_cumulative_assets:
                if (VariableManager.INSTANCE.getUserInfo() == null) {
                    intent = new Intent(getContext(), IxtetroLoginActivity.class);
                    startActivity(intent);
                }
                break;
            // Three ids share the wallet case; opening the wallet records the current time, which
            // requestMyData later uses as its since date.
            case R.id.llayout_today_get:
            case R.id.llayout_total_assets:
            case R.id.layout_my_wallet:
                if (VariableManager.INSTANCE.getUserInfo() == null) {
                    intent = new Intent(getContext(), IxtetroLoginActivity.class);
                    startActivity(intent);
                } else {
                    VariableManager.INSTANCE.setEnterMyWalletTime((new Date()).getTime());
                    StatisticsUtils.onEventWithValue("我的模块", "我的钱包", "展示");
                    intent = new Intent(getContext(), MyWalletActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_my_apprentice:
                if (VariableManager.INSTANCE.isLoggedIn() && VariableManager.INSTANCE.getUserInfo() != null) {
                    StatisticsUtils.onEventWithValue("任务模块", "邀请好友", "from：个人中心金刚区");
                    StatisticsUtils.onEventWithValue("我的模块", "点击：邀请好友", "N/A");
                    String webUrl = "https://h5.mall.example/h5/playmoney/task/invite_friend.html";
                    BrowserLauncher.openMallBrowser(webUrl);
                } else {
                    intent = new Intent(getContext(), IxtetroLoginActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.layout_my_withdraw:
                if (VariableManager.INSTANCE.getUserInfo() == null) {
                    intent = new Intent(getContext(), IxtetroLoginActivity.class);
                    startActivity(intent);
                } else {
                    StatisticsUtils.onEventWithValue("我的模块", "提现兑换", "展示");
                    String webUrl = "https://h5.mall.example/h5/playmoney/coupon/ubi_cash.html";
                    BrowserLauncher.openMallBrowser(webUrl);
                }
                break;
            case R.id.layout_my_withdraw_his:
                if (VariableManager.INSTANCE.getUserInfo() == null) {
                    intent = new Intent(getContext(), IxtetroLoginActivity.class);
                    startActivity(intent);
                } else {
                    StatisticsUtils.onEvent("我的模块", "点击：提现记录");
                    intent = new Intent(getContext(), WithdrawHisActivity.class);
                    startActivity(intent);
                }

                break;
            case R.id.layout_my_pay_records:
                StatisticsUtils.onEvent("我的模块", "点击：下单赚");
                intent = new Intent(getContext(), CouponMainWebBrowserActivity.class);
                startActivity(intent);
                break;
            case R.id.btn_goto_sign_panel:
                StatisticsUtils.onEvent("我的模块", "点击：去领钱");
                new Event(1031).send();
                break;
            default:
                break;
        }

    }

    /**
     * Runs only after both storage and camera are granted, via PersonalInfoPermissions or
     * onRequestPermissionsResult. It waits 500 ms on a Handler bound to the calling thread, then
     * passes the user name as extra info and opens the feedback screen.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    public void openFeedback() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                JSONObject extInfo = new JSONObject();
                try {
                    // Reads the stored user, so callers must have passed the login check made in
                    // the feedback click listener.
                    extInfo.put("username", VariableManager.INSTANCE.getUserInfo().getName());
                } catch (JSONException e) {
                }
                FeedbackAPI.setAppExtInfo(extInfo);
                FeedbackAPI.openFeedbackActivity();
            }
        }, 500);
    }

    @OnPermissionDenied({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showPermissionDeniedDialog() {
        // The dialog needs a live activity context; a detached or removing fragment shows nothing.
        if (isDetached() || isRemoving() || getActivity() == null) {
            return;
        }

        ConfirmDialog confirmDialog = new ConfirmDialog(getContext());
        confirmDialog.setTitle(R.string.dlg_title_permission_denied);
        confirmDialog.setMessage(R.string.dlg_msg_take_photos_permission_denied);

        confirmDialog.setPositiveButton(R.string.btn_iknow, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        // The negative button opens the app's details page in system settings; NEW_TASK lets that
        // screen start in its own task.
        confirmDialog.setNegativeButton(R.string.btn_go_to_settings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + TtApplication.getAppContext().getPackageName()));
                intent.addCategory(Intent.CATEGORY_DEFAULT);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                dialog.dismiss();
            }
        });

        confirmDialog.create().show();
    }

    @OnNeverAskAgain({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void showNeverAskAgainTip() {
        Toast.makeText(getContext(), R.string.dlg_msg_camera_permission_guide, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The delegate must receive the result for the annotated callbacks to run.
        PersonalInfoPermissions.onRequestPermissionsResult(this, requestCode, grantResults);

        // Requires matching, non-empty arrays; only a result of exactly two entries is read
        // further.
        if (permissions.length > 0 && grantResults.length > 0 && permissions.length == grantResults.length) {
            // Index 0 is storage and index 1 is camera, the order in the annotations; storage is
            // checked first, so with both denied only the storage toast appears.
            if (grantResults.length == 2) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    if (grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                        openFeedback();
                    } else {
                        Toast.makeText(getContext(), getText(R.string.dlg_msg_camera_permission_denied), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(getContext(), getText(R.string.dlg_msg_storage_permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }
}
