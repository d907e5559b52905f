/*
 * Login screen offering WeChat login and one-key phone login, with a second panel shown when phone
 * login fails. WeChat login fetches the profile through ShareHelper, sends it to
 * TokenManager.uploadTokens, and on success stores the user in VariableManager, sends events and
 * finishes with a result chosen by loginSource. Phone login fetches a token from PhoneAuthHelper,
 * passes its openId to TokenManager.removeToken, and on success stores the user the same way.
 * progressDialog is built in onStart, before any button can start a login, and the back key and
 * left buttons swap the two panels.
 */
package com.ixtetro.ttqian.userinfo.login;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.cmic.sso.sdk.auth.TokenListener;
import com.ixtetro.share.ShareHelper;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.bean.WechatUser;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.ttqian.utils.PhoneAuthHelper;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.ttqian.view.MessageDialog;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleActivity;
import com.ixtetro.util2.ToastUtil;
import com.ixtetro.view.widget.AdDialog;
import com.ixtetro.view.widget.ConfirmDialog;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

import io.reactivex.disposables.Disposable;
import io.reactivex.Observer;

import permissions.dispatcher.NeedsPermission;

public class IxtetroLogin2Activity extends BaseActivity {
    /**
     * These views are injected by ButterKnife.bind in onCreate and are null before that call.
     */
    @BindView(R.id.checkboxAgree)
    CheckBox checkboxAgree;
    @BindView(R.id.agree_tips)
    TextView agreeTips;
    @BindView(R.id.checkboxAgree2)
    CheckBox checkboxAgree2;
    @BindView(R.id.agree_tips3)
    TextView agreeTips3;
    @BindView(R.id.rlayout_close_btn3)
    RelativeLayout rlayoutCloseBtn3;
    @BindView(R.id.weixin_login_btn2)
    LinearLayout weixinLoginBtn2;
    @BindView(R.id.rlayout_left_btn2)
    RelativeLayout rlayoutLeftBtn2;
    @BindView(R.id.rlayout_left_btn3)
    RelativeLayout rlayoutLeftBtn3;
    @BindView(R.id.weixin_login_btn)
    LinearLayout weixinLoginBtn;
    @BindView(R.id.phone_num_login_btn)
    TextView phoneNumLoginBtn;
    /**
     * This first-step panel and the phone-failure panel below are swapped as a pair, so exactly
     * one of them is shown after any switch made here.
     */
    @BindView(R.id.rlayout_login_first)
    RelativeLayout mRlayoutLoginFirst;
    @BindView(R.id.layout_phone_login_failed)
    LinearLayout mLayoutPhoneLoginFailed;


    private boolean agreedToTerms = true;

    /**
     * Read in onCreate from the "where_flag_frome" extra, default 0; only the WeChat success path
     * uses it to pick the activity result.
     */
    int loginSource;

    MessageDialog progressDialog;

    /**
     * Holds the user from the most recent successful login in either flow.
     */
    User userInfo;

    /**
     * Requests the WeChat profile through the Umeng auth listener; only onComplete continues the
     * login, while onError shows the error dialog and onCancel does nothing.
     */
    private void loginWithWeixin() {

        StatisticsUtils.onEventWithParam("我的", "登录/注册", "登录", "微信登录");
        new ShareHelper(IxtetroLogin2Activity.this).getWeixinInfo(IxtetroLogin2Activity.this, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {

                WechatUser wechatUser = new WechatUser();
                wechatUser.setName(map.get("name"));
                wechatUser.setOpenid(map.get("openid"));
                wechatUser.setPortrait(map.get("profile_image_url"));
                wechatUser.setUnionid(map.get("unionid"));
                wechatUser.setOpenid(map.get("openid"));
                // Only the exact value "男" maps to 0; any other value, including a missing gender,
                // maps to 1.
                wechatUser.setSex("男".equals(map.get("gender")) ? 0 : 1);

                // The dialog is shown only while the activity still exists, since showing a dialog
                // for a destroyed activity fails.
                if (!isDestroyed()) {
                    progressDialog.show();
                    progressDialog.setCancelable(false);
                }
                progressDialog.setCanceledOnTouchOutside(false);

                // The observer handles the server answer in onNext, and onError and onComplete
                // both dismiss the progress dialog.
                TokenManager.getInstance().uploadTokens(new Observer() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Object b) {
                        handleLoginResponse((ApiResponse) b);
                    }

                    public void handleLoginResponse(ApiResponse b) {

                        // Success needs errcode 10000 and a User payload; otherwise the error
                        // dialog is shown, and this branch itself leaves the progress dialog to
                        // onComplete.
                        if (b.getErrcode() != 10000 || b.getData(User.class) == null) {
                            showLoginError(getString(R.string.err_login));
                            return;
                        }

                        StatisticsUtils.onEventWithParam("我的", "登录/注册", "登录", "微信登录成功");
                        userInfo = b.getData(User.class);
                        VariableManager.INSTANCE.setLoggedIn(true);
                        VariableManager.INSTANCE.saveUserInfo(userInfo);
                        // The channel is set from the phone if it is non-empty, else from the
                        // email if non-empty; with neither, it stays unchanged.
                        if (userInfo.getPhone() != null && userInfo.getPhone().length() > 0) {
                            TtApplication.getInstance().setChannel(userInfo.getPhone());
                        } else if (userInfo.getEmail() != null && userInfo.getEmail().length() > 0) {
                            TtApplication.getInstance().setChannel(userInfo.getEmail());
                        }

                        TokenManager.getInstance().checkAndUpload(userInfo.getId(), false);

                        // Event 1008 is sent on every successful login in both flows, before the
                        // screen finishes.
                        new Event(1008).send();
                        // 10001 sets result 2110; 10002 and 10003 set RESULT_OK. Any other source,
                        // including the default 0, sets no result and sends event 1002 unless the
                        // newcomer reward has already been received.
                        if (loginSource == 10001) {
                            IxtetroLogin2Activity.this.setResult(2110);
                        } else if (loginSource != 10003 && loginSource != 10002) {
                            if (!VariableManager.INSTANCE.hasGotNewReward()) {
                                new Event(1002).send();
                            }
                            IxtetroLogin2Activity.this.finish();
                            return;
                        } else {
                            IxtetroLogin2Activity.this.setResult(Activity.RESULT_OK);
                        }
                        IxtetroLogin2Activity.this.finish();
                    }

                    @Override
                    public void onError(Throwable e) {

                        progressDialog.dismiss();
                        StatisticsUtils.onEventWithParam("我的", "登录/注册", "登录", "微信登录失败");
                        showLoginError(getString(R.string.err_login));
                    }

                    @Override
                    public void onComplete() {


                        progressDialog.dismiss();
                    }
                }, wechatUser);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {

                showLoginError(getString(R.string.err_login));
                StatisticsUtils.onEventWithParam("我的", "登录/注册", "登录", "微信登录失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {

            }
        });
    }


    /**
     * Shows a modal confirmation dialog that back cannot dismiss; the positive button's listener
     * does nothing itself.
     */
    final void showLoginError(String errMsg) {
        ConfirmDialog confirmDialog = new ConfirmDialog(IxtetroLogin2Activity.this);
        confirmDialog.setTitle(2131624520);
        confirmDialog.setMessage(errMsg);
        confirmDialog.setPositiveButton(getString(R.string.dialog_ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
            }
        });
        AdDialog dlg = confirmDialog.create();
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * Both callers in this class, the phone button and a granted permission result, call it
     * directly.
     */
    @NeedsPermission({"android.permission.READ_PHONE_STATE"})
    public void startOneKeyLogin() {
        PhoneAuthHelper.getInstance().fetchToken(this,
                new TokenListener() {
                    @Override
                    public void onGetTokenComplete(final JSONObject jsonObject) {

                        try {
                            // Outcomes: 103000 exchanges the openId with the server and returns;
                            // 102121 returns with nothing shown; any other code, a null object, a
                            // missing resultCode or a JSONException falls through to the failure
                            // panel.
                            if (null != jsonObject && jsonObject.has("resultCode")) {
                                int resultCode = jsonObject.getInt("resultCode");
                                if (resultCode == 103000) {
                                    String openID = jsonObject.getString("openId");
                                    TokenManager.getInstance().removeToken(new Observer() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Object b) {
                                            handleLoginResponse((ApiResponse) b);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            // A network failure here only shows a toast; the
                                            // screen and panels stay as they are.
                                            ToastUtil.showToast(IxtetroLogin2Activity.this, getString(R.string.err_login));
                                        }

                                        @Override
                                        public void onComplete() {

                                        }

                                        public void handleLoginResponse(ApiResponse b) {

                                            // Any errcode other than 10000 returns quietly,
                                            // leaving the screen unchanged.
                                            if (b.getErrcode() != 10000) {
                                                return;
                                            }

                                            userInfo = b.getData(User.class);
                                            VariableManager.INSTANCE.setLoggedIn(true);
                                            VariableManager.INSTANCE.saveUserInfo(userInfo);
                                            if (userInfo.getPhone() != null && userInfo.getPhone().length() > 0) {
                                                TtApplication.getInstance().setChannel(userInfo.getPhone());
                                            } else if (userInfo.getEmail() != null && userInfo.getEmail().length() > 0) {
                                                TtApplication.getInstance().setChannel(userInfo.getEmail());
                                            }

                                            TokenManager.getInstance().checkAndUpload(userInfo.getId(), false);

                                            new Event(1008).send();
                                            // Event 1005 is sent only when the returned user has
                                            // no uwx value.
                                            if (userInfo.getUwx() == null)
                                                new Event(1005).send();
                                            IxtetroLogin2Activity.this.setResult(Activity.RESULT_OK);

                                            IxtetroLogin2Activity.this.finish();
                                        }

                                    }, openID);
                                    return;
                                }
                                if (resultCode == 102121) {
                                    return;
                                }
                            }
                        } catch (JSONException E) {

                        }
                        // The panels are switched through runOnUiThread so the view changes run on
                        // the main thread, whichever thread the token listener runs on.
                        IxtetroLogin2Activity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                mRlayoutLoginFirst.setVisibility(View.GONE);
                                mLayoutPhoneLoginFailed.setVisibility(View.VISIBLE);
                            }
                        });

                    }
                });
    }

    /**
     * READ_PHONE_STATE was refused for good (PhonePermissionHelper): same answer as a refusal in
     * onRequestPermissionsResult.
     */
    void showPhonePermissionDenied() {
        Toast.makeText(IxtetroLogin2Activity.this, getText(R.string.err_permission_denied), Toast.LENGTH_SHORT).show();
    }

    /**
     * READ_PHONE_STATE was refused once (PhonePermissionHelper): says why one-key login needs it.
     */
    void showPhonePermissionRationale() {
        Toast.makeText(IxtetroLogin2Activity.this, getText(R.string.login_phone_permission_rationale), Toast.LENGTH_SHORT).show();
    }

    /**
     * The two checks are independent: RESULT_OK for request 1011 just finishes, while result code
     * 1011 from any request finishes with result 2110 and sends event 1005 when the stored user
     * has no uwx value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 1011) {
            IxtetroLogin2Activity.this.finish();
        }
        if (resultCode == 1011) {
            this.setResult(2110);
            if (VariableManager.INSTANCE.getUserInfo().getUwx() == null)
                new Event(1005).send();

            finish();
        }
    }

    /**
     * Back leaves with RESULT_CANCELED only from the first panel; from the failure panel it
     * returns to the first panel, as rlayout_left_btn3 does.
     */
    @Override
    public void onBackPressed() {
        if (mRlayoutLoginFirst.getVisibility() == View.VISIBLE) {
            setResult(Activity.RESULT_CANCELED);
            finish();
        } else {
            mRlayoutLoginFirst.setVisibility(View.VISIBLE);
            mLayoutPhoneLoginFailed.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_new2);
        // Binding must come right after setContentView, because the views it injects are read by
        // later callbacks.
        ButterKnife.bind(this);

        StatusBarUtil.setTransparentStatusBar(this);
        // The activity is registered with the application here and removed in onDestroy, so every
        // created instance is unregistered when it is destroyed.
        TtApplication.getInstance().addActivity(this);
        loginSource = getIntent().getIntExtra("where_flag_frome", 0);

        StatisticsUtils.onEventWithParam("我的", "登录/注册", "登录", "展现");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TtApplication.getInstance().removeActivity(this);
    }

    /**
     * Only a READ_PHONE_STATE entry acts, and its decision reads the first grant result; granted
     * restarts one-key login, and refused shows the same toast as showPhonePermissionDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        for (String permission : permissions) {
            if (permission.equals(Manifest.permission.READ_PHONE_STATE)) {
                if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startOneKeyLogin();
                } else {
                    Toast.makeText(IxtetroLogin2Activity.this, getText(R.string.err_permission_denied), Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Created in onStart so it exists before any login callback uses it. Later starts keep
        // the same instance.
        if (progressDialog == null) {
            progressDialog = new MessageDialog(IxtetroLogin2Activity.this, R.style.custom_dialog_theme);
            progressDialog.setMessageRes(R.string.tip_please_wait);
        }
    }

    /**
     * Checkbox taps reach the default branch and do nothing here.
     */
    @OnClick({R.id.rlayout_left_btn3, R.id.rlayout_close_btn3, R.id.weixin_login_btn2, R.id.checkboxAgree2, R.id.agree_tips3, R.id.checkboxAgree
            , R.id.agree_tips, R.id.rlayout_left_btn2, R.id.weixin_login_btn, R.id.phone_num_login_btn})
    public void onViewClicked(View view) {

        Intent in;

        switch (view.getId()) {
            // Both close buttons leave with RESULT_CANCELED, which a caller can tell apart from
            // the success results.
            case R.id.rlayout_close_btn3:
            case R.id.rlayout_left_btn2:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
            case R.id.rlayout_left_btn3:
                mRlayoutLoginFirst.setVisibility(View.VISIBLE);
                mLayoutPhoneLoginFailed.setVisibility(View.GONE);
                break;
            // Both agreement captions open the same page in the in-app browser, passing the
            // address in the "intent_param_url" extra.
            case R.id.agree_tips3:
            case R.id.agree_tips:
                in = new Intent(IxtetroLogin2Activity.this, WebBrowserWithTitleActivity.class);
                in.putExtra("intent_param_url", "https://h5.shop.example/h5/playmoney/userinfo/useragreement.html");
                startActivity(in);
                break;
            case R.id.weixin_login_btn:
            case R.id.weixin_login_btn2:
                loginWithWeixin();
                break;
            case R.id.phone_num_login_btn:
                startOneKeyLogin();
                break;
            default:
                break;
        }
    }
}
