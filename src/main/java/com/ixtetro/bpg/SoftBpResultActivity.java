/*
 * Shows the heart-rate and blood-oxygen reading from a BpRecord that arrives as a JSON intent
 * extra, together with the FamilyMember passed alongside it, and opens a warning dialog when SpO2
 * is under 93. Sharing runs in steps: share() opens a result card dialog, and that dialog's button
 * saves the card as a JPEG into shareImagePath, sets shareInProgress and starts loading a rewarded
 * video. The ad callbacks share the flags adEnabled, showingRewardAd and shareInProgress. A load
 * error, an ad close, a reward or a cache event each end the wait by calling onShareReady, which
 * opens SoftBpWechatShareActivity with the saved image path. Member selection and re-measuring go
 * through the presenter, which receives every activity result.
 */
package com.ixtetro.bpg;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.bpg.presenter.SoftBpResultListener;
import com.ixtetro.bpg.presenter.SoftBpResultPresenter;
import com.ixtetro.bpg.presenter.SoftBpResultPresenterImpl;
import com.ixtetro.bpg.util.BpDataHelper;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.bean.Language;
import com.ixtetro.view.widget.LoadingDialog;
import com.ixtetro.util2.ImageFileUtil;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import java.io.FileNotFoundException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import com.ixtetro.ttqian.R;

public class SoftBpResultActivity extends BaseActivity implements SoftBpResultListener {
    List<Object> rewardItems = null;

    /**
     * Dismisses the dialog opened by showLoadingProgress, and does nothing when that dialog was
     * never created or is already hidden, so the ad callbacks can call it any number of times.
     */
    public void hideLoadingProgress() {
        if (waitingProgress != null && waitingProgress.isShowing()) {
            waitingProgress.dismiss();
        }
    }

    /**
     * adEnabled starts true, so the first ad is shown only after it is cached in
     * onRewardVideoCached. After a load error or an ad close it becomes false, and later loads
     * show their ad as soon as it loads. shareInProgress marks a saved share image that waits for
     * the ad flow to finish before onShareReady runs.
     */
    boolean adEnabled = true;
    boolean shareInProgress = false;

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Every result is handed to the presenter unchanged, including the one from the member
        // picker started with request code 1024.
        super.onActivityResult(requestCode, resultCode, data);
        presenter.onActivityResult(requestCode, resultCode, data);

    }

    /**
     * Passes shareImagePath as the extra, which is still null if no result card has been saved.
     */
    public void onShareReady() {
        Intent intent = new Intent(SoftBpResultActivity.this, SoftBpWechatShareActivity.class);
        intent.putExtra("shareBitmapPath", shareImagePath);
        startActivity(intent);
    }

    /**
     * Requests one rewarded video for the fixed code id and keeps the loading dialog up until the
     * load fails or returns an ad. The ad button calls this directly, and the result dialog's
     * share button calls it after setting shareInProgress.
     */
    private void loadToutiaoAd() {
        //创建TTAdNative对象
        showLoadingProgress();
        TTAdManager mTTAdManager = TTAdSdk.getAdManager();
        TTAdNative mTTAdNative = mTTAdManager.createAdNative(this);

        //穿山甲激励视频广告代码位ID
        String codeId = "917605771";
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")//奖励的名称

                .setRewardAmount(3)  //奖励的数量
                .setUserID("user123")//用户id
                .setOrientation(1)//设置广告视频方向
                .setMediaExtra("media_extra") //附加参数
                .build();

        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A failed load ends the ad step: the ad is dropped, later loads stop waiting for
                // the cache, and a pending share opens at once so the user still reaches the share
                // page.
                adEnabled = false;
                mttRewardVideoAd = null;
                hideLoadingProgress();
                if (shareInProgress) {
                    onShareReady();
                    shareInProgress = false;
                }
                Toast.makeText(SoftBpResultActivity.this, "广告加载失败", Toast.LENGTH_LONG).show();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd rewardVideoAd) {
                // Keeps the ad for showRewardAd. When adEnabled is already false the ad is shown
                // now without waiting for the cache callback, and the wait toast is skipped while
                // a share is pending.
                mttRewardVideoAd = rewardVideoAd;
                hideLoadingProgress();
                if (!adEnabled) {
                    if (!shareInProgress) {
                        Toast.makeText(SoftBpResultActivity.this, "正在加载广告, 请稍等...", Toast.LENGTH_LONG).show();
                    }
                    showRewardAd(SoftBpResultActivity.this);
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Re-enables the sec-right slot that the result dialog's share button disabled.
                // With adEnabled true this is where the first ad is shown; otherwise showRewardAd
                // was already called from the load callback, so only a pending share is released
                // here.
                mRlayoutSecRightBtn.setEnabled(true);
                if (adEnabled) {
                    showRewardAd(SoftBpResultActivity.this);
                } else {
                    if (shareInProgress) {
                        shareInProgress = false;
                        onShareReady();
                    }
                }
            }
        });
    }

    /**
     * Holds the last loaded ad until it closes or a load fails; showingRewardAd blocks a second
     * show until onAdClose clears it.
     */
    TTRewardVideoAd mttRewardVideoAd = null;
    boolean showingRewardAd = false;

    //在获取到广告后展示
    final void showRewardAd(final Activity context) {
        // Returns without a loaded ad or while one is showing. The flag is set here, before the
        // UI-thread post, so a second call made before the post runs returns early.
        if (mttRewardVideoAd == null) {
            return;
        }
        if (showingRewardAd) {
            return;
        }
        showingRewardAd = true;

        context.runOnUiThread(new Runnable() {
            private void showRewardVideoAd() {
                //在获取到广告后展示
                if (mttRewardVideoAd != null) {
                    mttRewardVideoAd.setShowDownLoadBar(false);
                    mttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {

                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onAdVideoBarClick() {
                        }

                        @Override
                        public void onAdClose() {
                            // Closing ends the ad step: the ad is dropped so it cannot be shown
                            // twice, the next load shows its ad as soon as it loads, and a share
                            // still pending opens now.
                            mttRewardVideoAd = null;
                            adEnabled = false;
                            showingRewardAd = false;
                            if (shareInProgress) {
                                shareInProgress = false;
                                onShareReady();
                            }
                        }

                        @Override
                        public void onVideoComplete() {
                        }

                        @Override
                        public void onVideoError() {
                        }

                        @Override
                        public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
                            // Opens the share page (onShareReady) 1000 ms after the reward is reported.
                            shareInProgress = false;
                            // shareInProgress is cleared first, so an onAdClose that runs
                            // afterwards does not open the share page a second time.
                            mImgbtnSecRight.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    onShareReady();
                                }
                            }, 1000);
                        }

                        @Override
                        public void onSkippedVideo() {

                        }
                    });
                    mttRewardVideoAd.showRewardVideoAd(context, TTAdConstant.RitScenes.GAME_GIFT_BONUS, "scenes_test");
                } else {
                    Toast.makeText(SoftBpResultActivity.this, "请先加载广告", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void run() {
                showRewardVideoAd();
            }
        });

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_softbp_result);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(TtApplication.getAppContext(), R.color.colorSoftBg));
        // Binding must follow setContentView so the @BindView fields find their views, and every
        // field use below depends on it.
        ButterKnife.bind(this);
        presenter = new SoftBpResultPresenterImpl(this);
        // Both extras are JSON strings parsed with fastjson; a missing extra leaves its field
        // unset.
        String strBp = getIntent().getStringExtra("softBpResult");
        if (strBp != null) {
            softBpResult = JSON.parseObject(strBp, BpRecord.class);
        }
        String strMember = getIntent().getStringExtra("intentMember");
        if (strMember != null) {
            member = JSON.parseObject(strMember, FamilyMember.class);
        }
        mTxtviewTitle.setText(R.string.activity_title_softbp);
        mTxtbtnRight.setVisibility(View.GONE);
        o2measuretipsView2.setText(Html.fromHtml("<font color='#e43a3d'>测量原理</font>：血液含氧量变化时，对于白光中各波段的吸收和反射能力不同。"));
        o2measuretipsView3.setText(Html.fromHtml("由于每个手机摄像头的感光能力不同，每一个手指头的角质层厚度不同，所以请<font color='#e43a3d'>每人固定用自己的手机测量，每次使用同一个手指测量，这样测量数据的相对变化才有对比价值。</font>"));
        o2measuretipsView4.setText(Html.fromHtml("即使体温正常，如果您的血氧几天内持续降低到<font color='#e43a3d'>93%以下</font>，请立即警惕，换手机再次确认测量，这时，我们建议您寻求其他医学手段进一步进行健康检测。"));
        // The add-to button, which opens the member picker, is shown only for a member whose id is
        // not 0.
        if (member.getId() != 0) {
            mImgbtnRight.setVisibility(View.VISIBLE);
            mImgbtnRight.setBackgroundResource(R.drawable.btn_addto_plus);
            mRlayoutRightBtn.setVisibility(View.VISIBLE);
        } else {
            mRlayoutRightBtn.setVisibility(View.GONE);
        }
        mImgbtnSecRight.setBackgroundResource(R.drawable.btn_share_sel);
        // The share slot in the title bar appears only under a simplified-Chinese locale.
        mRlayoutSecRightBtn.setVisibility(Language.fromLocale() == Language.SIMPLIFIED_CHINESE ? View.VISIBLE : View.GONE);
        mRlayoutSecRightBtn.setOnClickListener((view) -> {
        });
        // Readings print as plain integers; for example spo2 97 becomes "97%" through the %d%%
        // pattern, where %% prints a literal percent sign.
        mTxtviewBeatsResult.setText(String.format("%d", softBpResult.getBeats()));
        mTxtviewBeatsStr.setText(BpDataHelper.getBeatsLevel(softBpResult.getBeats()));
        mTxtviewSpo2Result.setText(String.format("%d%%", softBpResult.getSpo2()));
        mTxtviewSpo2Str.setText(BpDataHelper.getSpo2Level(softBpResult.getSpo2()));
        healthLevel = BpDataHelper.getHealthLevel(softBpResult.getHealth());
        presenter.setFamilyMember(member);
        // A reading below 93, such as 92, opens the low-oxygen dialog each time this screen is
        // created; a reading of exactly 93 does not.
        if (softBpResult.getSpo2() < 93) {
            showLowSpo2Dialog();
        }
        // Stores the current time, in milliseconds since the epoch, as the last measurement time.
        AppStateManager.INSTANCE.recordMeasureTime(new Date().getTime());
    }

    @Override
    public void onResume() {
        super.onResume();
        double softBpFreq = getIntent().getDoubleExtra("softBpFreq", 20d);
        float[] softBpWave = getIntent().getFloatArrayExtra("softBpWave");
    }

    /**
     * Filled by SoftBpResultActivity_ViewBinding when ButterKnife.bind runs in onCreate, and set
     * back to null by its unbind.
     */
    @BindView(R.id.txtview_beats_result)
    TextView mTxtviewBeatsResult;
    @BindView(R.id.txtview_beat_str)
    TextView mTxtviewBeatsStr;
    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.txtview_spo2_result)
    TextView mTxtviewSpo2Result;
    @BindView(R.id.txtview_spo2_str)
    TextView mTxtviewSpo2Str;
    @BindView(R.id.llayout_share)
    LinearLayout llayoutShare;
    @BindView(R.id.imgbtn_sec_right)
    ImageButton mImgbtnSecRight;
    @BindView(R.id.txtview_right)
    TextView mTxtbtnRight;
    @BindView(R.id.imgbtn_right)
    ImageButton mImgbtnRight;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout mRlayoutRightBtn;
    @BindView(R.id.img_share_tips)
    ImageView mImgShareTips;
    @BindView(R.id.btn_share)
    Button mShareBtn;
    @BindView(R.id.img_beats)
    ImageView mBeatImgView;
    @BindView(R.id.img_spo2)
    ImageView mSpo2ImgView;
    @BindView(R.id.rlayout_sec_right_btn)
    RelativeLayout mRlayoutSecRightBtn;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;

    /**
     * Both share buttons take the same path through share(). The right slot opens the member
     * picker, whose result reaches the presenter through onActivityResult under request code 1024.
     */
    @OnClick({R.id.rlayout_left_btn, R.id.rlayout_right_btn, R.id.btn_share, R.id.btnShareToFriends, R.id.btn_ad})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_left_btn:
                onBackPressed();
                break;
            case R.id.rlayout_right_btn:
                startActivityForResult(new Intent(SoftBpResultActivity.this, FamilyMemberSelectActivity.class), 1024);
                break;
            case R.id.btnShareToFriends:
            case R.id.btn_share: {
                share();
                break;
            }
            case R.id.btn_ad:
                loadToutiaoAd();
                break;
        }
    }

    @BindView(R.id.btnShareToFriends)
    Button shareToFriendsBtn;
    /**
     * Created in onCreate; it receives the member and every activity result.
     */
    SoftBpResultPresenter presenter;
    BpRecord softBpResult;
    FamilyMember member;
    @BindView(R.id.o2measure_tips2_txt_view)
    TextView o2measuretipsView2;
    @BindView(R.id.o2measure_tips3_txt_view)
    TextView o2measuretipsView3;
    @BindView(R.id.o2measure_tips4_txt_view)
    TextView o2measuretipsView4;

    /**
     * Always opens the result card dialog first. With no saved image yet, it only asks for
     * write-external-storage permission and shows a toast if that is refused, and the dialog's own
     * share button carries the flow on. Once an image path exists, the share page also opens at
     * once, alongside the new dialog.
     */
    public void share() {

        showResultDialog();

        if (null == rxPermissions) {
            // Created on the first share and reused on later ones.
            rxPermissions = new RxPermissions(this);
        }

        if (null == shareImagePath) {
            rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(aBoolean -> {
                if (!aBoolean) {
                    Toast.makeText(SoftBpResultActivity.this, "获取权限失败!", Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            onShareReady();
        }
    }

    @Override
    public void restartMeasure(FamilyMember member) {
        Intent i = new Intent(SoftBpResultActivity.this, SoftBpMeasureActivity.class);
        i.putExtra("intentMember", JSON.toJSONString(member));
        startActivity(i);
        this.finish();
    }

    /**
     * Builds a new dialog on each call, showing today's date and the readings. Its share button
     * saves that card as the share image and shares it after the reward video (onShareReady); it
     * disables the sec-right slot until an ad caches again.
     */
    private void showResultDialog() {
        final Dialog dialog = new Dialog(this, R.style.dialog_normal);
        dialog.setContentView(R.layout.dialog_softbp_result);

        Button shareButton = (Button) dialog.findViewById(R.id.btn_share);
        TextView dateTxtView = dialog.findViewById(R.id.txtview_date);
        TextView result = dialog.findViewById(R.id.txtview_result);
        LinearLayout shareLayout = dialog.findViewById(R.id.llayout_share_content);
        // Uses the yyyy-MM-dd pattern in the device's default time zone.
        dateTxtView.setText(new SimpleDateFormat("yyyy-MM-dd").format(new Date()) + " 我测试了血氧");

        result.setText("血氧：" + String.format("%d%%", softBpResult.getSpo2()) + "；心率：" + String.format("%d", softBpResult.getBeats()));
        shareButton.setOnClickListener(view -> {
            mRlayoutSecRightBtn.setEnabled(false);
            // Enabling the drawing cache lets getDrawingCache build a bitmap of the card as it is
            // currently laid out; without it the call returns no bitmap.
            shareLayout.setDrawingCacheEnabled(true);
            try {
                // If saving throws, only the stack trace is printed and shareImagePath keeps its
                // earlier value, but the ad flow below still starts.
                shareImagePath = ImageFileUtil.saveJpeg(this, shareLayout.getDrawingCache());
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            dialog.dismiss();
            rewardItems = null;
            // Set before the load so that whichever ad callback ends the flow also opens the share
            // page.
            shareInProgress = true;
            loadToutiaoAd();
        });
        dialog.show();
    }

    /**
     * Builds a new dialog on each call; its OK button only dismisses it.
     */
    private void showLowSpo2Dialog() {
        final Dialog alertDialog = new Dialog(this, R.style.dialog_normal);
        alertDialog.setContentView(R.layout.dialog_low_spo2_tips);
        Button btn = (Button) alertDialog.findViewById(R.id.btn_ok);
        btn.setOnClickListener(view -> alertDialog.dismiss());
        alertDialog.show();
    }

    /**
     * Created on first use and reused, so repeated ad loads show the same dialog.
     */
    private LoadingDialog waitingProgress;

    public void showLoadingProgress() {
        if (waitingProgress == null) {
            waitingProgress = new LoadingDialog(this, R.style.dialog_loading);
            waitingProgress.setMessage(R.string.txt_waiting);
        }
        if (waitingProgress != null) {
            waitingProgress.show();
        }
    }

    RxPermissions rxPermissions;
    int healthLevel;
    /**
     * Stays null until the result card is saved; from then on share() also opens the share page
     * immediately.
     */
    String shareImagePath;
}
