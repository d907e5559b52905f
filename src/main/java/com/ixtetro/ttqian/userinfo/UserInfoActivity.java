/*
 * Shows the signed-in user's nickname and avatar, and turns taps on its rows into actions. Those
 * actions are going back, editing the nickname or password in child screens, opening an
 * account-info web page, or logging out after confirmation. User data comes from the user held by
 * VariableManager.INSTANCE: onCreate renders it once, and onActivityResult renders it again
 * whenever a child screen returns RESULT_OK. Logout clears that session, sets this screen's result
 * for its caller, removes the Weixin authorization through ShareHelper and finishes.
 */
package com.ixtetro.ttqian.userinfo;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.userinfo.nickname.UserNickNameActivity;
import com.ixtetro.ttqian.userinfo.password.UserPasswordActivity;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleActivity;
import com.ixtetro.view.widget.ConfirmDialog;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

public class UserInfoActivity extends BaseActivity {

    /**
     * Passed by both editor launches; onActivityResult never checks it.
     */
    private static final int REQ_NICKNAME = 1001;
    @BindView(R.id.rlayout_withdraw_back_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_withdraw_title)
    TextView txtviewTitle;
    @BindView(R.id.user_logo_portrait)
    ImageView imgPortrait;
    @BindView(R.id.user_nick_name)
    TextView textNickName;

    /**
     * A single handler for every bound row, branching on the clicked view's id. The portrait row's
     * case takes no action.
     */
    @OnClick({R.id.rlayout_withdraw_back_btn, R.id.rlayout_portrait_row, R.id.rlayout_nickname_row, R.id.rlayout_account_info_row, R.id.rlayout_password_row, R.id.layout_logout_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_withdraw_back_btn:
                onBackPressed();
                break;
            case R.id.rlayout_portrait_row:
                break;
            case R.id.rlayout_nickname_row:
                openNickNameEditor();
                break;
            case R.id.rlayout_password_row:
                openPasswordEditor();
                break;
            case R.id.rlayout_account_info_row:
                openAccountInfo();
                break;

            case R.id.layout_logout_button:
                logout();
                break;

        }
    }

    /**
     * Started with plain startActivity, so its return does not trigger a refresh, unlike the two
     * editors.
     */
    private void openAccountInfo() {
        Intent intent = new Intent(this, WebBrowserWithTitleActivity.class);
        intent.putExtra("intent_param_url", "https://h5.storefront.example/h5/members/account_info.html");
        startActivity(intent);
    }

    private void openNickNameEditor() {
        Intent intent = new Intent(this, UserNickNameActivity.class);
        startActivityForResult(intent, REQ_NICKNAME);
    }

    private void openPasswordEditor() {
        Intent intent = new Intent(this, UserPasswordActivity.class);
        startActivityForResult(intent, REQ_NICKNAME);
    }

    /**
     * The nickname is the user's own name if non-null. Otherwise it is the name of the getUwx
     * object if that object and its name are non-null, and otherwise the literal text ERROR. The
     * avatar is read from VariableManager's current user rather than the argument. When getUwx is
     * non-null its portrait is loaded; otherwise the user's own portrait is loaded if non-empty,
     * else the default drawable is set directly. While Glide loads, the default avatar shows as a
     * placeholder.
     */
    private void showUserInfo(User user) {

        if (user.getName() != null) {
            textNickName.setText(user.getName());

        } else if (user.getUwx() != null && user.getUwx().getName() != null) {
            textNickName.setText(user.getUwx().getName());

        } else {
            textNickName.setText("ERROR");
        }

        if (VariableManager.INSTANCE.getUserInfo().getUwx() != null) {
            GlideApp.with(this).load(VariableManager.INSTANCE.getUserInfo().getUwx().getPortrait())
                    .placeholder(R.drawable.default_avatar)
                    .into(imgPortrait);
        } else {
            if (!TextUtils.isEmpty(VariableManager.INSTANCE.getUserInfo().getPortrait())) {
                GlideApp.with(this).load(VariableManager.INSTANCE.getUserInfo().getPortrait())
                        .placeholder(R.drawable.default_avatar)
                        .into(imgPortrait);
            } else {
                imgPortrait.setImageResource(R.drawable.default_avatar);
            }
        }
    }

    private void logout() {
        ConfirmDialog confirmDialog = new ConfirmDialog(this).setTitle(R.string.logout_confrm)
                .setMessage(R.string.before_unregist_tip_you_will_lose_you_current_wallet_permanently);
        confirmDialog.setPositiveButton(getString(R.string.logout), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                StatisticsUtils.onEventWithParam("我的", "个人信息", "退出登录", "确认");
                VariableManager.INSTANCE.logout();
                // If the extra intent_where_for_unregist equals 1110, the result is 2110. Any
                // other value, or an absent extra read as 0, gives RESULT_OK. setResult runs
                // before finish so the caller receives it.
                setResult(getIntent().getIntExtra("intent_where_for_unregist", 0) == 1110 ? 2110 : Activity.RESULT_OK);

                ShareHelper shareHelper=new ShareHelper(UserInfoActivity. this);
                shareHelper.deleteWeixinAuth( UserInfoActivity. this, null);

                dialog.dismiss();
                UserInfoActivity. this.finish();

                // Sent after finish, which only schedules the close, so this line still runs.
                new Event(1008).send();
            }
        });
        confirmDialog.setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cancelling only records the statistics event; the session and screen stay as
                // they were.
                StatisticsUtils.onEventWithParam("我的", "个人信息", "退出登录", "取消");
            }
        });
        confirmDialog.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Because requestCode is ignored, a RESULT_OK from either editor refreshes the view from
        // VariableManager. Any other result leaves the view unchanged.
        if (resultCode == RESULT_OK) {

            showUserInfo(VariableManager.INSTANCE.getUserInfo());

        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Must follow setContentView, since binding looks up the inflated views and throws if a
        // required one is missing.
        ButterKnife.bind(this);

        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.app_background_common));

        txtviewTitle.setText(R.string.my_settings);

        // With no user, the views keep their layout defaults; showUserInfo would fail on a null
        // user when reading its name.
        if (VariableManager.INSTANCE.getUserInfo() != null) {
            showUserInfo(VariableManager.INSTANCE.getUserInfo());
        }

    }
}
