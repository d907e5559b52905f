/*
 * Shows the settings screen: app version, the current user's portrait, name and id, and entries
 * for the user info screen, the Weixin login, the measure page and the privacy and agreement
 * pages. ButterKnife.bind in onCreate fills the view fields through SettingActivity_ViewBinding
 * before onResume runs. onResume rebuilds the screen from AppStateManager each time the activity
 * comes to the front, so a change to the stored user made while the screen was away is picked up
 * on return. The login button and the user info row change role with the login state: with a user
 * they open UserInfoActivity, without one they start the Weixin login.
 */
package com.ixtetro.ttqian.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixtetro.weixin.WeixinLoginHelper;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.ttqian.data.bean.LianbaoUser;
import com.ixtetro.ttqian.userinfo.login.UserInfoActivity;
import com.ixtetro.ttqian.utils.webview.ExternalUrlChecker;
import com.ixtetro.view.widget.CircleImageView;

public class SettingActivity extends AppCompatActivity {

    @BindView(R.id.imgbtn_left)
    ImageButton imgbtnLeft;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView txtviewTitle;
    @BindView(R.id.txtbtn_right)
    TextView txtbtnRight;
    @BindView(R.id.imgbtn_right)
    ImageButton imgbtnRight;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout rlayoutRightBtn;
    @BindView(R.id.user_portrait_img_view)
    CircleImageView userImgView;
    @BindView(R.id.user_name_view)
    TextView userNameView;
    @BindView(R.id.user_id_view)
    TextView userIdView;
    @BindView(R.id.user_info_layout)
    LinearLayout userInfoLayout;
    @BindView(R.id.weixin_name_view)
    TextView weixinNameView;
    @BindView(R.id.privacy_layout)
    RelativeLayout privacyLayout;
    @BindView(R.id.user_agreement_layout)
    RelativeLayout userAgreementLayout;
    @BindView(R.id.version_txt_view)
    TextView versionTxtView;
    @BindView(R.id.about_layout)
    RelativeLayout aboutLayout;
    @BindView(R.id.weixin_login_btn)
    Button weixinLoginBtn;
    @BindView(R.id.measure_layout)
    RelativeLayout measureLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        updateUserInfo();
    }

    /**
     * Runs on every onResume, so it must be repeatable: each call replaces the click listeners on
     * weixinLoginBtn, userInfoLayout and measureLayout instead of adding more, since a View holds
     * one OnClickListener at a time.
     */
    final void updateUserInfo() {

        // Reads versionName from this app's own package info on each resume rather than from a
        // stored value.
        versionTxtView.setText(AppUtil.getOwnPackageInfo(this).versionName);
        txtviewTitle.setText(R.string.setting);

        // The stored user alone decides which of the two branches below runs; null means nobody is
        // logged in.
        LianbaoUser user = AppStateManager.INSTANCE.getLianbaoUser();
        if (user != null) {
            Glide.with(userImgView).load(user.getPortrait()).into(userImgView);
            userNameView.setText(user.getName());
            weixinNameView.setText(user.getName());
            // R.string.fzh is a format string; getString fills its placeholder with the user's
            // s_id.
            userIdView.setText(getString(R.string.fzh, user.getS_id()));
            // With a user present the same button reads as deregister and opens UserInfoActivity
            // instead of starting a login.
            weixinLoginBtn.setText(R.string.deregist);
            weixinLoginBtn.setOnClickListener((v) -> {
                Intent intent = new Intent(SettingActivity.this, UserInfoActivity.class);
                startActivity(intent);
            });
            userInfoLayout.setOnClickListener((v) -> {
                Intent intent = new Intent(SettingActivity.this, UserInfoActivity.class);
                startActivity(intent);
            });
        } else {
            // Without a user the portrait falls back to the bundled face drawable and the three
            // texts are cleared, so no name or id from an earlier session stays on screen.
            Glide.with(userImgView)
                    .load(R.drawable.face)
                    .into(userImgView);
            userNameView.setText("");
            userIdView.setText("");
            weixinNameView.setText("");
            weixinLoginBtn.setText(R.string.login);
            weixinLoginBtn.setOnClickListener((v) -> {
                startWeixinLogin();
            });
            userInfoLayout.setOnClickListener((v) -> {
                startWeixinLogin();
            });
        }

        // Set outside the branch, so the measure page opens whether or not a user is logged in.
        measureLayout.setOnClickListener((v) -> startActivity(new Intent(SettingActivity.this, MeasurePageActivity.class)));
    }

    /**
     * Creates a new WeixinLoginHelper per tap and passes a WeixinLoginCallback built with this
     * activity; nothing is returned here, so any result has to come through that callback.
     */
    final void startWeixinLogin() {
        WeixinLoginHelper helper = new WeixinLoginHelper(SettingActivity.this);
        helper.login(SettingActivity.this, new WeixinLoginCallback(this));
    }

    @OnClick(R.id.rlayout_left_btn)
    public void onLeftLayoutClicked(View view) {
        // The binding class wires this to the left header layout, so tapping it closes settings.
        finish();
    }

    @OnClick(R.id.privacy_layout)
    public void onPrivacyLayoutClicked(View view) {
        // Same address as the privacy link on IxtetroLoginActivity; change both together.
        ExternalUrlChecker.openUrl("https://web.vendor.example/h5/app/privacy_policy.html");
    }

    @OnClick(R.id.user_agreement_layout)
    public void onUserAgreementClicked(View view) {
        // Opens the user agreement through ExternalUrlChecker; IxtetroLoginActivity opens the same
        // address from its agreement entry.
        ExternalUrlChecker.openUrl("https://web.vendor.example/h5/app/user_agreement.html");
    }
}
