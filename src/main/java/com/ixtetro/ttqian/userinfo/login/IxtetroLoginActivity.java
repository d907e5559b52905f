/*
 * Runs the login screen: a Weixin login button that fades in on creation, an agreement checkbox
 * that enables or disables that button, and links to the user agreement and privacy pages opened
 * through ExternalUrlChecker. onCreate binds the views, makes the status bar transparent and
 * registers the activity with TtApplication. onDestroy unregisters it, so the two calls must stay
 * paired. Back presses follow a two-press rule that leaves the whole app through AppManager rather
 * than just closing this screen.
 */
package com.ixtetro.ttqian.userinfo.login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetro.util.AppManager;
import com.ixtetro.weixin.WeixinLoginHelper;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.bean.LianbaoUser;
import com.ixtetro.ttqian.utils.webview.ExternalUrlChecker;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

/**
 * 登录界面，提供微信登录，用户协议和隐私声明界面跳转
 */
public class IxtetroLoginActivity extends BaseActivity {

    @BindView(R.id.weixin_login_btn)
    LinearLayout mWeixinLoginBtn;
    @BindView(R.id.checkbox_agree)
    CheckBox mCheckboxAgree;
    @BindView(R.id.layout_agree)
    LinearLayout mLayoutAgree;
    // The views of the account, phone and first-reward panels; the binding fills these too.
    @BindView(R.id.rlayout_btn_left3)
    RelativeLayout mRlayoutLeftBtn3;
    @BindView(R.id.rlayout_btn_close3)
    RelativeLayout mRlayoutCloseBtn3;
    @BindView(R.id.layout_header3)
    RelativeLayout mLayoutHeader3;
    @BindView(R.id.weixin_login_btn2)
    LinearLayout mWeixinLoginBtn2;
    @BindView(R.id.checkbox_agree2)
    CheckBox mCheckboxAgree2;
    @BindView(R.id.agree_tips3)
    TextView mAgreeTips3;
    @BindView(R.id.layout_agree2)
    LinearLayout mLayoutAgree2;
    @BindView(R.id.imgbtn_left)
    ImageButton mImgbtnLeft;
    @BindView(R.id.rlayout_btn_left)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.rlayout_btn_close2)
    RelativeLayout mRlayoutCloseBtn2;
    @BindView(R.id.layout_header)
    RelativeLayout mLayoutHeader;
    @BindView(R.id.llayout_desc)
    LinearLayout mLlayoutDesc;
    @BindView(R.id.edittext_ixtetro_login_email)
    EditText mEditTextTiqiaLoginEmail;
    @BindView(R.id.img_account_close)
    ImageView mImgAccountClose;
    @BindView(R.id.edittext_ixtetro_login_password)
    EditText mEditTextTiqiaLoginPassword;
    @BindView(R.id.img_password_close)
    ImageView mImgPasswordClose;
    @BindView(R.id.btn_ixtetro_login)
    Button mBtnTiqiaLogin;
    @BindView(R.id.txtview_ixtetro_login_forget_password)
    TextView mTxtviewTiqiaLoginForgetPassword;
    @BindView(R.id.login_with_wechat)
    LinearLayout mLoginWithWechat;
    @BindView(R.id.login_with_phone_btn2)
    LinearLayout mLoginWithPhoneBtn2;
    @BindView(R.id.layout_login_with_account)
    RelativeLayout mLayoutLoginWithAccount;
    @BindView(R.id.imgbtn_left2)
    ImageButton mImgbtnLeft2;
    @BindView(R.id.rlayout_btn_left2)
    RelativeLayout mRlayoutLeftBtn2;
    @BindView(R.id.layout_header2)
    RelativeLayout mLayoutHeader2;
    @BindView(R.id.img_first_reward)
    ImageView mImgFirstReward;
    @BindView(R.id.llayout_for_newreward)
    LinearLayout mLlayoutForNewreward;
    @BindView(R.id.login_with_phone_btn)
    LinearLayout mLoginWithPhoneBtn;
    @BindView(R.id.login_with_account_btn)
    LinearLayout mLoginWithAccountBtn;
    @BindView(R.id.agree_tips)
    TextView mAgreeTips;
    @BindView(R.id.rlayout_login_first)
    RelativeLayout mRlayoutLoginFirst;
    @BindView(R.id.layout_phone_login_failed)
    LinearLayout mLayoutPhoneLoginFailed;


    /**
     * Mirrors the agreement checkbox and decides whether mWeixinLoginBtn is enabled; it starts
     * true, so login is allowed before any tap.
     */
    private boolean agreeChecked = true;
    LianbaoUser cachedUser;
    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long lastBackPressTime = 0;

    @Override
    public void onBackPressed() {

        // Worked case: a first press at time T only shows the toast and stores T; a second press
        // at T+1500 gives a delta of 1500, below 2000, and exits, while one at T+2500 shows the
        // toast again and restarts the window.
        long now = System.currentTimeMillis();
        long delta = now - lastBackPressTime;
        if (delta >= 2000) {
            Toast.makeText(getApplicationContext(), R.string.press_again_more_to_exit, Toast.LENGTH_SHORT).show();
            lastBackPressTime = now;
        } else {
            // Exits through AppManager instead of calling super, so the back key never merely
            // finishes this activity.
            AppManager.getInstance().exit();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ixtetro_login);
        ButterKnife.bind(this);
        StatusBarUtil.setTransparentStatusBar(this);
        TtApplication.getInstance().addActivity(this);
        // Must come after ButterKnife.bind, because it animates mWeixinLoginBtn.
        startLoginButtonAnimation();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        TtApplication.getInstance().removeActivity(this);

    }

    private void startLoginButtonAnimation() {
        Animation textViewAni = AnimationUtils.loadAnimation(this, R.anim.abc_fade_in);
        mWeixinLoginBtn.startAnimation(textViewAni);
    }


    /**
     * 点击微信登录按钮事件
     */
    private void startWeixinLogin() {
        // A new helper per tap; the WeixinLoginCallback receives this activity, and login()
        // returns nothing, so any outcome has to arrive through that callback.
        WeixinLoginHelper helper = new WeixinLoginHelper(this);
        helper.login(this, new WeixinLoginCallback(this));
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only forwards to super; no result is handled here.
        super.onActivityResult(requestCode, resultCode, data);
    }


    /**
     * One handler for the four ids in the annotation; the switch picks the action from the tapped
     * view's id.
     */
    @OnClick({R.id.weixin_login_btn, R.id.checkbox_agree, R.id.user_agreement, R.id.privacy})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.weixin_login_btn://登录
                startWeixinLogin();
                break;
            case R.id.checkbox_agree:
            case R.id.layout_agree: // the binding routes taps on the agree row (box included) here
                // Flips the flag first, then forces the box to match it and enables or disables
                // login, so flag, box and button agree after every tap; from true, one tap gives
                // false, an unchecked box and a disabled button.
                agreeChecked = !agreeChecked;
                mCheckboxAgree.setChecked(agreeChecked);
                mWeixinLoginBtn.setEnabled(agreeChecked);
                break;
            case R.id.user_agreement://用户协议
            case R.id.agree_tips: // the binding routes taps on the agreement text here
                // Same agreement address that SettingActivity opens.
                ExternalUrlChecker.openUrl("https://web.vendor.example/h5/app/user_agreement.html");
                break;
            case R.id.privacy://隐私声明
                ExternalUrlChecker.openUrl("https://web.vendor.example/h5/app/privacy_policy.html");
                break;
        }
    }


}
