/*
 * Lets the user start a soft blood-pressure measurement for the member shown on screen. Entry is
 * direct when the user has never measured, has already measured today or has unlocked today;
 * otherwise a reward tip dialog is shown first. The presenter drives the screen through the
 * BpMeasureView callbacks. onResume asks it for the current member, which comes back through
 * showCurrentMember. A member chosen in FamilyMemberSelectActivity returns as JSON in
 * onActivityResult and is handed back to the presenter. The reward-ad path shares mttRewardVideoAd
 * and showingRewardAd with playRewardVideo.
 */
package com.ixtetro.bpg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.fastjson.JSON;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.userinfo.login.IxtetroLoginActivity;
import com.ixtetro.view.widget.LoadingDialog;
import com.ixtetro.ttqian.R;

public class BeginSoftBpMeasureActivity extends BaseActivity implements BpMeasureView {
    @BindView(R.id.imgbtn_left)
    ImageButton mImgbtnLeft;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.left_divider)
    View mLeftDivider;
    @BindView(R.id.txtbtn_right)
    TextView mTxtbtnRight;
    @BindView(R.id.imgbtn_right)
    ImageButton mImgbtnRight;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout mRlayoutRightBtn;
    @BindView(R.id.txtview_user_name)
    TextView mTxtViewUserName;
    @BindView(R.id.img_view_user)
    com.ixtetro.view.widget.CircleImageView mImgViewUser;
    @BindView(R.id.llayout_user)
    LinearLayout mLlayoutUser;
    @BindView(R.id.change_user_btn)
    ImageView mChangeUserBtn;
    @BindView(R.id.llayout_tips)
    LinearLayout mLlayoutTips;
    @BindView(R.id.test_btn)
    ImageView mTestBtn;
    @BindView(R.id.txtbtn_sec_right)
    TextView mTxtbtnSecRight;
    @BindView(R.id.imgbtn_sec_right)
    ImageButton mImgbtnSecRight;
    @BindView(R.id.rlayout_sec_right_btn)
    RelativeLayout mRlayoutSecRightBtn;

    BpMeasurePresenter mPresenter;

    /**
     * Stays null until a loaded ad is stored here, and playRewardVideo does nothing while it is
     * null.
     */
    TTRewardVideoAd mttRewardVideoAd = null;
    /**
     * Set by playRewardVideo before the show is posted, so repeated calls cannot queue a second
     * playback while it remains true.
     */
    boolean showingRewardAd = false;

    /**
     * Shows the loading dialog, then requests a single vertical reward video for a 1080x1920 slot.
     * The result arrives asynchronously in RewardAdLoadListener, which is given both this activity
     * and the member being measured.
     */
    final void loadRewardVideo(final FamilyMember member) {
        showLoadingProgress();
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(BeginSoftBpMeasureActivity.this);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_REWARD_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("金币")
                .setRewardAmount(3)
                .setUserID("user123")
                .setOrientation(TTAdConstant.VERTICAL)
                .setMediaExtra("media_extra")
                .build();
        mTTAdNative.loadRewardVideoAd(adSlot, new RewardAdLoadListener(this, member));
    }

    private void showRewardTipDialog(final FamilyMember member) {
        // Each call builds a fresh dialog. The button listener receives both the dialog and the
        // member, carrying the pending measurement into the click handling.
        final Dialog dialog = new Dialog(this, R.style.Theme_Light_Dialog);
        dialog.setContentView(R.layout.dialog_choose_reward_tips);
        Button startBeginSoftMeasureBtn = dialog.findViewById(R.id.btn_tip_begin_use);
        startBeginSoftMeasureBtn.setOnClickListener(new TipDialogClickListener(this, dialog, member));
        dialog.show();
    }

    /**
     * Plays the stored reward video on the UI thread of the given activity. It returns early when
     * no ad is loaded or one is already being shown.
     */
    final void playRewardVideo(final Activity activity) {

        if(mttRewardVideoAd == null){
            return;
        }

        if(showingRewardAd){
            return;
        }
        // The flag is flipped on the calling thread before posting, so a second call that arrives
        // before the runnable runs is already rejected.
        showingRewardAd = true;

        activity.runOnUiThread(new ShowRewardRunnable(this, activity));
    }


    @Override
    public void startMeasure(FamilyMember member) {
        // Both timestamps are in milliseconds, as DateUtils.isToday expects, and 0 stands for a
        // time that was never recorded.
        long lastBpMeasureTime = AppStateManager.INSTANCE.getLastBpMeasureTime();
        long lastBpBoostMaterTime = AppStateManager.INSTANCE.getLastBpUnlockTime();
        // Example: a last measurement from yesterday with no unlock (0) falls through to the
        // dialog. The same measurement with an unlock stamped earlier today passes the third test
        // and opens the measurement directly.
        if(lastBpMeasureTime == 0 || DateUtils.isToday(lastBpMeasureTime) || (lastBpBoostMaterTime != 0 && DateUtils.isToday(lastBpBoostMaterTime))){
            //从来没有血压测试过 ，或者今天已经解锁过了，就直接进去
            Intent beginMeasureIntent = new Intent(this , SoftBpMeasureActivity.class);
            // The member travels as a fastjson string under "intentMember", the same key used for
            // the member-picker result.
            beginMeasureIntent.putExtra("intentMember" , JSON.toJSONString(member));
            startActivity(beginMeasureIntent);
        }else {
            showRewardTipDialog(member);
        }

    }

    @Override
    public void showCurrentMember(FamilyMember member) {
        // A null member hides both the user block and the change-user button.
        if(member == null){
            mLlayoutUser.setVisibility(View.GONE);
            mChangeUserBtn.setVisibility(View.GONE);
        }else{
            mChangeUserBtn.setVisibility(View.VISIBLE);
            mLlayoutUser.setVisibility(View.VISIBLE);
            mTxtViewUserName.setText(member.getName());
            String portraitPath = member.getPortrait();
            if(portraitPath.contains("assets://")) {
                portraitPath = "file:///android_asset/pics/scale/" + portraitPath.substring(portraitPath.lastIndexOf("/") + 1);
            }
            // If loading fails, sex 0 falls back to the female placeholder and any other value to
            // the male one.
            RequestOptions requestOptions = new RequestOptions()
                    .error(member.getSex() == 0 ? R.drawable.img_female : R.drawable.img_male);
            RequestBuilder<Drawable> requestBuilder = Glide.with(mImgViewUser)
                    .load(portraitPath);

            requestBuilder.apply(requestOptions);
            requestBuilder.into(mImgViewUser);
        }
    }

    @Override
    public void gotoLoginPage() {
        Intent loginIntent = new Intent(this , IxtetroLoginActivity.class);
        startActivity(loginIntent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen. Android delivers onActivityResult before onResume,
        // so a member picked in the selector reaches the presenter before this reload.
        mPresenter.loadCurrentMember();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_soft_bp_begin);
        // Binding must follow setContentView so the annotated views exist. The presenter is
        // created next because onResume calls it right after onCreate.
        ButterKnife.bind(this);
        mPresenter = new BeginSoftBpPresenter(this);
        mTxtviewTitle.setText(R.string.txt_bp_measure_title);
        mRlayoutLeftBtn.setOnClickListener(new LeftBtnClickListener(this));
        mTxtbtnRight.setVisibility(View.GONE);
        mImgbtnRight.setVisibility(View.VISIBLE);
        mImgbtnRight.setBackgroundResource(R.drawable.trade_ic);
        mImgbtnSecRight.setBackgroundResource(R.drawable.shop_ic);
        mRlayoutRightBtn.setVisibility(View.VISIBLE);
        mRlayoutRightBtn.setOnClickListener(new RightBtnClickListener(this));
        mRlayoutSecRightBtn.setOnClickListener(new SecRightBtnClickListener(this));
        mTestBtn.setOnClickListener(new TestBtnClickListener(this));
        mChangeUserBtn.setOnClickListener(new ChangeUserClickListener(this));
    }


    /**
     * Does nothing when the dialog was never created or is already hidden.
     */
    public void hideLoadingProgress(){
        if(waitingProgress != null && waitingProgress.isShowing()){
            waitingProgress.dismiss();
        }
    }


    private LoadingDialog waitingProgress;

    /**
     * Creates the loading dialog on first use and reuses the same instance afterwards, so show and
     * hide always act on one dialog.
     */
    public void showLoadingProgress(){
        if(waitingProgress == null) {
            waitingProgress = new LoadingDialog(this, R.style.Dialog_Fullscreen);
            waitingProgress.setMessage(R.string.txt_wait_a_moment);
        }
        if(waitingProgress != null){
            waitingProgress.show();
        }
    }

    @Override
    public void showNoMember() {

    }

    @Override
    public void gotoSelectMember() {
        Intent intent = new Intent(this , FamilyMemberSelectActivity.class);
        // Request code 1024 is the one onActivityResult matches to read the chosen member.
        startActivityForResult(intent , 1024);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or other results are ignored, and a missing or empty "intentMember" extra also
        // leaves the current member unchanged.
        if(resultCode == RESULT_OK){
            if(requestCode == 1024){
                String memberStr = data.getStringExtra("intentMember");
                if(memberStr != null && memberStr.length() > 0) {
                    FamilyMember sFamilyMember = JSON.parseObject(memberStr, FamilyMember.class);
                    mPresenter.selectMember(sFamilyMember);
                }
            }
        }
    }
}
