/*
 * Runs phone registration as requests in a fixed order. checkPhone asks whether the number is free
 * and stores it in phone and referer; sendVerifyCode and verifyCode use that stored phone; regist
 * then sends phone, nickname, password and referer. Both panels are in one layout and visibility
 * switches between them, so back on the second panel returns to the first instead of closing. The
 * send button is locked by a 60-second ValueAnimator kept in countdown, which onDestroy cancels.
 * RegistObserver handles the register answer for this screen and for the e-mail registration
 * screen.
 */
package com.ixtetro.ttqian.userinfo.register;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.Event;
import com.ixtetro.ttqian.data.bean.LoginType;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.bean.constant.ErrorCodes;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.util2.ToastUtil;
import com.lsjwzh.widget.materialloadingprogressbar.CircleProgressBar;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Registration by phone number. First panel: phone number (must not be registered yet) and an
 * optional referer. Second panel: the SMS code for that number; once it is verified, password and
 * nickname, then register. A registered user is logged in.
 */
public class TiQiaRegistActivity extends BaseActivity {

    RelativeLayout mRlayoutLeftBtn;
    EditText mEditTextTiqiaLoginPhone;
    ImageView mImgAccountClose;
    RelativeLayout mRLayoutAccount;
    TextView mTextReferer;
    EditText mEditRefererName;
    ImageView mImgReferClose;
    RelativeLayout mRlayoutRefererLeft;
    ImageView mImgReferScan;
    RelativeLayout mRlayoutReferer;
    Button mBtnFirst;
    CircleProgressBar mVerifyPhoneLoadingView;
    RelativeLayout mLayoutFirst;
    TextView mPhoneNumView;
    EditText mEditVeriCode;
    ImageView mImgVerifyCodeClose;
    Button mButSend;
    Button mButVerifyCode;
    CircleProgressBar mVerifyCodeLoadingView;
    LinearLayout mLayoutVerifyCode;
    EditText mEditTextTiqiaLoginPassword;
    ImageView mImgPasswordClose;
    RelativeLayout mLayout2;
    EditText mEditTextTiqiaNickname;
    ImageView mImgNicknameClose;
    RelativeLayout mLayout3;
    Button mButRegist;
    RelativeLayout mLayoutSecond;

    /** The number accepted on the first panel; the code, the password and the account are for it. */
    String phone;
    /**
     * The referer as accepted on the first panel, empty when none was typed; regist sends it
     * unchanged.
     */
    String referer;
    /**
     * Null until a code is first sent; each successful send replaces it with a new animator.
     */
    ValueAnimator countdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiqia_regist);
        // ButterKnife.bind fills the view fields; every listener set below dereferences them, so
        // the bind must come first.
        ButterKnife.bind(this);

        mRlayoutLeftBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // Each clear icon empties only its own field; the EditText is final so the anonymous
        // listener can capture it.
        clearOnClick(mImgAccountClose, mEditTextTiqiaLoginPhone);
        clearOnClick(mImgReferClose, mEditRefererName);
        clearOnClick(mImgVerifyCodeClose, mEditVeriCode);
        clearOnClick(mImgPasswordClose, mEditTextTiqiaLoginPassword);
        clearOnClick(mImgNicknameClose, mEditTextTiqiaNickname);
        mBtnFirst.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPhone();
            }
        });
        mButSend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });
        mButVerifyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                verifyCode();
            }
        });
        mButRegist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                regist();
            }
        });
    }

    private void clearOnClick(View clearButton, final EditText editText) {
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back on the second panel returns to the first one.
        if (mLayoutSecond.getVisibility() == View.VISIBLE) {
            mLayoutSecond.setVisibility(View.GONE);
            mLayoutFirst.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }

    /**
     * First panel: a phone number, a referer that is empty or a phone/e-mail other than the
     * number, and a number nobody registered yet.
     */
    final void checkPhone() {
        final String number = mEditTextTiqiaLoginPhone.getText().toString().trim();
        final String refererInput = mEditRefererName.getText().toString().trim();
        // Checks run in this order: the number must parse as LoginType.Phone, a non-empty referer
        // must parse to something other than LoginType.None, and the referer may not equal the
        // number. Example: the same valid number typed in both fields passes the first two checks
        // and stops at the third.
        if (LoginType.parse(number) != LoginType.Phone) {
            ToastUtil.showToast(this, getString(R.string.txt_bindphone_errtip));
            return;
        }
        if (refererInput.length() > 0 && LoginType.parse(refererInput) == LoginType.None) {
            ToastUtil.showToast(this, getString(R.string.referer_wrong));
            return;
        }
        if (refererInput.equals(number)) {
            ToastUtil.showToast(this, getString(R.string.not_less_2yourself));
            return;
        }

        // The button stays disabled until an answer arrives, so a double tap sends one check; both
        // onNext and onError re-enable it and hide the spinner.
        mBtnFirst.setEnabled(false);
        mVerifyPhoneLoadingView.setVisibility(View.VISIBLE);
        TokenManager.getInstance().refreshToken(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse response) {
                mBtnFirst.setEnabled(true);
                mVerifyPhoneLoadingView.setVisibility(View.GONE);
                // Data is read only on errcode 10000; a failing code and missing data both end in
                // the generic error toast. A missing "registered" key reads as false through
                // getBooleanValue, so the number is then treated as free.
                JSONObject data = response.getErrcode() == 10000 ? response.getData(JSONObject.class) : null;
                if (data == null) {
                    ToastUtil.showToast(TiQiaRegistActivity.this, getString(R.string.error_operation_unknow));
                } else if (data.getBooleanValue("registered")) {
                    ToastUtil.showToast(TiQiaRegistActivity.this, getString(R.string.regist_phone_registered));
                } else {
                    // phone and referer are set only here, after the check passes, so later steps
                    // use the checked number and not whatever the phone field holds now.
                    phone = number;
                    referer = refererInput;
                    showSecondPanel();
                }
            }

            @Override
            public void onError(Throwable e) {
                mBtnFirst.setEnabled(true);
                mVerifyPhoneLoadingView.setVisibility(View.GONE);
                ToastUtil.showToast(TiQiaRegistActivity.this, getString(R.string.error_operation_unknow));
            }

            @Override
            public void onComplete() {

            }
        }, number);
    }

    /**
     * Second panel: the code comes first; password, nickname and the register button show once
     * the code is verified.
     */
    final void showSecondPanel() {
        // Every time this panel shows, it resets to the code step. Password, nickname and the
        // register button stay hidden until verifyCode succeeds, so going back and forward means
        // verifying again.
        mLayoutFirst.setVisibility(View.GONE);
        mLayoutSecond.setVisibility(View.VISIBLE);
        mPhoneNumView.setText(getString(R.string.regist_phone_num, phone));
        mLayoutVerifyCode.setVisibility(View.VISIBLE);
        mLayout2.setVisibility(View.GONE);
        mLayout3.setVisibility(View.GONE);
        mButRegist.setVisibility(View.GONE);
    }

    final void sendVerifyCode() {
        // Disabled until the answer; on success it stays disabled for the whole countdown, on
        // failure it is enabled at once.
        mButSend.setEnabled(false);
        TokenManager.getInstance().uploadTokens(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse response) {
                if (response.getErrcode() == 10000) {
                    ToastUtil.showToast(TiQiaRegistActivity.this, getString(R.string.txt_verifycode_send_suc));
                    startCountdown();
                } else {
                    ToastUtil.showToast(TiQiaRegistActivity.this, getString(R.string.txt_get_verifycode_failed));
                    mButSend.setEnabled(true);
                }
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.showToast(TiQiaRegistActivity.this, getString(R.string.txt_get_verifycode_failed));
                mButSend.setEnabled(true);
            }

            @Override
            public void onComplete() {

            }
        }, phone);
    }

    /**
     * The send button counts 60 seconds down before it can send again.
     */
    final void startCountdown() {
        // Counts from 60 to 0 over 60000 ms. With the animator's default interpolator the steps
        // are not exactly one per second, but the label starts at 60 and reaches 0 when the minute
        // ends.
        countdown = ValueAnimator.ofInt(60, 0);
        countdown.setDuration(60 * 1000L);
        countdown.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                mButSend.setText(getString(R.string.txt_get_verifycode_in_countdown, animation.getAnimatedValue()));
            }
        });
        countdown.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                mButSend.setEnabled(true);
                mButSend.setText(R.string.find_password_send_code);
            }
        });
        countdown.start();
    }

    final void verifyCode() {
        String code = mEditVeriCode.getText().toString().trim();
        // The code is trimmed, and an empty one is refused locally without a request.
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, getString(R.string.txt_input_verifycode));
            return;
        }
        mButVerifyCode.setEnabled(false);
        mVerifyCodeLoadingView.setVisibility(View.VISIBLE);
        TokenManager.getInstance().submitToken(new Observer<ApiResponse>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(ApiResponse response) {
                mButVerifyCode.setEnabled(true);
                mVerifyCodeLoadingView.setVisibility(View.GONE);
                // On 10000 the code step gives way to password, nickname and the register button.
                // 21029 and 21039 each get their own message; any other code, and onError, get the
                // generic one. On every failure the code field keeps its text.
                if (response.getErrcode() == 10000) {
                    mLayoutVerifyCode.setVisibility(View.GONE);
                    mLayout2.setVisibility(View.VISIBLE);
                    mLayout3.setVisibility(View.VISIBLE);
                    mButRegist.setVisibility(View.VISIBLE);
                } else if (response.getErrcode() == 21029) {
                    ToastUtil.showToast(TiQiaRegistActivity.this, getString(R.string.txt_verifycode_outofdate));
                } else if (response.getErrcode() == 21039) {
                    ToastUtil.showToast(TiQiaRegistActivity.this, getString(R.string.txt_verifycode_mismatch));
                } else {
                    ToastUtil.showToast(TiQiaRegistActivity.this, getString(R.string.error_operation_unknow));
                }
            }

            @Override
            public void onError(Throwable e) {
                mButVerifyCode.setEnabled(true);
                mVerifyCodeLoadingView.setVisibility(View.GONE);
                ToastUtil.showToast(TiQiaRegistActivity.this, getString(R.string.error_operation_unknow));
            }

            @Override
            public void onComplete() {

            }
        }, phone, code);
    }

    final void regist() {
        // The password is not trimmed, so leading or trailing spaces become part of it and only a
        // fully empty field is refused. The nickname is trimmed and may be empty.
        String password = mEditTextTiqiaLoginPassword.getText().toString();
        String nickname = mEditTextTiqiaNickname.getText().toString().trim();
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, getString(R.string.regist_password_empty));
            return;
        }
        // RegistObserver re-enables the button on failure; on success the screen finishes instead.
        mButRegist.setEnabled(false);
        // register(phone, email, name, password, referer) by position.
        TokenManager.getInstance().uploadTokens(new RegistObserver(this), phone, null, nickname, password, referer);
    }

    /**
     * Answer of the register request of both registration screens: a new user is logged in and the
     * screen closes with RESULT_OK; otherwise the screen says why and stays.
     */
    static class RegistObserver implements Observer<ApiResponse> {
        /**
         * The screen that made the request; used for toasts, getString, the result and finish.
         */
        final Activity activity;

        RegistObserver(Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ApiResponse response) {
            // User data is parsed only for errcode 10000. On success the login flag and user are
            // saved, checkAndUpload runs for the new id, Event 1008 is sent, and the screen closes
            // with RESULT_OK.
            User user = response.getErrcode() == 10000 ? response.getData(User.class) : null;
            if (user != null) {
                VariableManager.INSTANCE.setLoggedIn(true);
                VariableManager.INSTANCE.saveUserInfo(user);
                TokenManager.getInstance().checkAndUpload(user.getId(), false);
                new Event(1008).send();
                ToastUtil.showToast(activity, activity.getString(R.string.regist_success));
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
                return;
            }
            enableRegist();
            // ErrorCodes.FIRST_CODE gets the not_found_user message. Every other failure gets
            // regist_failed, including 10000 without user data.
            if (response.getErrcode() == ErrorCodes.FIRST_CODE) {
                ToastUtil.showToast(activity, activity.getString(R.string.not_found_user));
            } else {
                ToastUtil.showToast(activity, activity.getString(R.string.regist_failed));
            }
        }

        @Override
        public void onError(Throwable e) {
            enableRegist();
            ToastUtil.showToast(activity, activity.getString(R.string.regist_failed));
        }

        @Override
        public void onComplete() {

        }

        private void enableRegist() {
            // The button is looked up by id so one observer serves both screens. Only a view with
            // id but_regist is re-enabled; when the screen has none, nothing is.
            View button = activity.findViewById(R.id.but_regist);
            if (button != null) {
                button.setEnabled(true);
            }
        }
    }
}
