/*
 * Shows the logged-in user's portrait, nickname and gender, and offers a deregister entry that
 * asks for confirmation in a dialog before opening WeixinUnregistActivity. The user is read from
 * AppStateManager once, in onCreate after the views are bound, so the screen does not refresh when
 * it resumes.
 */
package com.ixtetro.ttqian.userinfo.login;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.LianbaoUser;
import com.ixtetro.ttqian.app.account.state.AppStateManager;
import com.ixtetro.view.widget.CircleImageView;

public class UserInfoActivity extends BaseActivity {


    @BindView(R.id.cancel_btn)
    TextView cancelBtn;
    @BindView(R.id.user_portrait_img_view)
    CircleImageView userImgView;
    @BindView(R.id.nick_name_txt_view)
    TextView nickNameTxtView;
    @BindView(R.id.gener_txt_view)
    TextView genderTxtView;
    @BindView(R.id.unregist_layout)
    LinearLayout unregistLayout;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_userinfo);
        ButterKnife.bind(this);

        refreshUserInfo();
    }

    /**
     * Expects a non-null user from AppStateManager; SettingActivity opens this screen only from
     * its logged-in branch.
     */
    private void refreshUserInfo() {

        LianbaoUser user = AppStateManager.INSTANCE.getLianbaoUser();

        Glide.with(userImgView)
                .load(user.getPortrait())
                .into(userImgView);
        nickNameTxtView.setText(user.getName());

        // A missing Weixin profile or a sex of 0 shows male; any other value shows female, so 1
        // and 2 both give female.
        genderTxtView.setText(user.getUserWx() == null || user.getUserWx().getSex() == 0
                ? getString(R.string.male)
                : getString(R.string.female));

    }

    @OnClick(R.id.cancel_btn)
    public void onCancelBtnClicked(View view) {
        finish();
    }

    @OnClick(R.id.unregist_layout)
    public void onUnregistLayoutClicked(View view) {
        showUnregisterDialog();
    }

    private void showUnregisterDialog() {
        // A new dialog is built on each tap and not kept in a field.
        Dialog loginOutlDlg = new Dialog(this, R.style.general_dialog);
        loginOutlDlg.setContentView(R.layout.dlg_login_out);

        // Looked up in the dialog's own layout, so this is the dialog's cancel button, not the
        // activity's field bound to the same id.
        Button cancelBtn = (Button) loginOutlDlg.findViewById(R.id.cancel_btn);
        Button confirmBtn = (Button) loginOutlDlg.findViewById(R.id.common_confirm_btn);
        cancelBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loginOutlDlg.dismiss();
            }
        });
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                startActivity(new Intent(UserInfoActivity.this, WeixinUnregistActivity.class));
            }
        });
        loginOutlDlg.show();
    }
}
