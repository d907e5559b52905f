/*
 * Resets a forgotten password through a chain of TokenManager requests, each answered by a
 * RequestObserver tagged with a step constant. The send button runs checkPhone, and its answer
 * leads to the code request and then the 60-second countdown. The submit button either sends the
 * e-mail request or, for a phone, verifies the code and then sets the new password. onAnswer picks
 * the next request from the step and the error code, treating 10000 as success, and
 * onRequestFailed re-enables whichever button started the step. The phone field carries the number
 * from one request to the next.
 */
package com.ixtetro.ttqian.userinfo.password;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.bean.LoginType;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.util2.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Find password. An e-mail account gets a reset mail (retrievePw). A phone account gets an SMS
 * code (only a registered number), then the code and the new password twice set the new
 * password. The listeners are ClearPassword2Listener (clears the second password),
 * CountdownEndListener (ends the send-code countdown), this activity and RequestObserver; the
 * class declares no anonymous ones.
 */
public class TiQiaFindPassword extends BaseActivity implements View.OnClickListener, ValueAnimator.AnimatorUpdateListener {

    /**
     * Step tags for RequestObserver: steps 1 and 2 belong to the send button, 3 and 4 to a phone
     * submit, and 5 to an e-mail submit; onRequestFailed relies on this split.
     */
    static final int STEP_PHONE_CHECKED = 1;
    static final int STEP_CODE_SENT = 2;
    static final int STEP_CODE_VERIFIED = 3;
    static final int STEP_PASSWORD_CHANGED = 4;
    static final int STEP_MAIL_SENT = 5;

    EditText mEditAccount;
    EditText mEditVeriCode;
    Button mButSend;
    EditText mEditPassword;
    EditText mEditPassword2;
    Button mButSubmit;

    /** The number the code was sent to; the new password is set for it. */
    String phone;
    /**
     * Kept so that onDestroy can cancel a countdown that is still running.
     */
    ValueAnimator countdown;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tiqia_find_password);

        ((TextView) findViewById(R.id.txtview_title)).setText(R.string.find_pw_title);
        mEditAccount = findViewById(R.id.edittext_tiqia_login_phone);
        mEditVeriCode = findViewById(R.id.editText_ticoin_cashout_zhifubao_verifycode);
        mButSend = findViewById(R.id.but_send);
        mEditPassword = findViewById(R.id.edittext_tiqia_login_password);
        mEditPassword2 = findViewById(R.id.edittext_tiqia_login_password2);
        mButSubmit = findViewById(R.id.btn_submit);

        findViewById(R.id.rlayout_left_btn).setOnClickListener(this);
        findViewById(R.id.img_password_close).setOnClickListener(this);
        // The second clear icon has its own listener; the first clear icon is handled in onClick.
        findViewById(R.id.img_password2_close).setOnClickListener(new ClearPassword2Listener(this));
        mButSend.setOnClickListener(this);
        mButSubmit.setOnClickListener(this);
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops further updates from writing to the button after the screen closes;
        // CountdownEndListener then restores the button.
        if (countdown != null) {
            countdown.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rlayout_left_btn:
                finish();
                break;
            case R.id.img_password_close:
                mEditPassword.setText("");
                break;
            case R.id.but_send:
                checkPhone();
                break;
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /**
     * The code goes only to a registered number: is_phone_registered first, then phoneCode.
     */
    final void checkPhone() {
        String number = mEditAccount.getText().toString().trim();
        // Only text that LoginType reads as Phone goes on; an e-mail address or other text gets
        // the bind-phone tip and sends no request.
        if (LoginType.parse(number) != LoginType.Phone) {
            ToastUtil.showToast(this, getString(R.string.txt_bindphone_errtip));
            return;
        }
        phone = number;
        // The button stays disabled until an answer re-enables it or the countdown ends.
        mButSend.setEnabled(false);
        TokenManager.getInstance().refreshToken(new RequestObserver(this, STEP_PHONE_CHECKED), phone);
    }

    final void submit() {
        String account = mEditAccount.getText().toString().trim();
        LoginType type = LoginType.parse(account);
        // An e-mail account needs no code or password; the address alone is sent as the mail
        // request.
        if (type == LoginType.Email) {
            mButSubmit.setEnabled(false);
            TokenManager.getInstance().submitToken(new RequestObserver(this, STEP_MAIL_SENT), account);
            return;
        }
        if (type != LoginType.Phone) {
            ToastUtil.showToast(this, getString(R.string.find_pw_account_wrong));
            return;
        }
        String code = mEditVeriCode.getText().toString().trim();
        // The password is not trimmed, so "abc " and "abc" count as different in the match check
        // below.
        String password = mEditPassword.getText().toString();
        if (TextUtils.isEmpty(code)) {
            ToastUtil.showToast(this, getString(R.string.txt_input_verifycode));
            return;
        }
        if (TextUtils.isEmpty(password)) {
            ToastUtil.showToast(this, getString(R.string.regist_password_empty));
            return;
        }
        if (!password.equals(mEditPassword2.getText().toString())) {
            ToastUtil.showToast(this, getString(R.string.find_pw_password_mismatch));
            return;
        }
        // phone is set again from the field here, so the next steps use the number typed at submit
        // time.
        phone = account;
        mButSubmit.setEnabled(false);
        TokenManager.getInstance().submitToken(new RequestObserver(this, STEP_CODE_VERIFIED), phone, code);
    }

    final void onAnswer(int step, ApiResponse response) {
        int errcode = response.getErrcode();
        switch (step) {
            case STEP_PHONE_CHECKED:
                // Data is read only when the code is 10000; any other code leaves it null, and the
                // unknown-error toast follows.
                JSONObject data = errcode == 10000 ? response.getData(JSONObject.class) : null;
                if (data != null && data.getBooleanValue("registered")) {
                    // A registered number goes straight on to the code request, and the send
                    // button stays disabled meanwhile.
                    TokenManager.getInstance().uploadTokens(new RequestObserver(this, STEP_CODE_SENT), phone);
                    return;
                }
                mButSend.setEnabled(true);
                // With data present but registered false, as in {"registered":false}, the toast
                // says the number is not registered.
                ToastUtil.showToast(this, getString(data != null ? R.string.find_pw_not_registered : R.string.error_operation_unknow));
                break;
            case STEP_CODE_SENT:
                if (errcode == 10000) {
                    ToastUtil.showToast(this, getString(R.string.txt_verifycode_send_suc));
                    // After a successful send the button stays disabled until the countdown
                    // releases it.
                    startCountdown();
                } else {
                    mButSend.setEnabled(true);
                    ToastUtil.showToast(this, getString(R.string.txt_get_verifycode_failed));
                }
                break;
            case STEP_CODE_VERIFIED:
                if (errcode == 10000) {
                    // The password is read from the field at this moment, after the code has been
                    // accepted, not when submit was tapped.
                    TokenManager.getInstance().refreshToken(new RequestObserver(this, STEP_PASSWORD_CHANGED), phone, mEditPassword.getText().toString());
                    return;
                }
                mButSubmit.setEnabled(true);
                // Code 21029 maps to the out-of-date message, 21039 to the mismatch message, and
                // any other code to the unknown-error message.
                ToastUtil.showToast(this, getString(errcode == 21029 ? R.string.txt_verifycode_outofdate
                        : errcode == 21039 ? R.string.txt_verifycode_mismatch : R.string.error_operation_unknow));
                break;
            case STEP_PASSWORD_CHANGED:
            // On success both steps close the screen; only the toast text differs between them.
            case STEP_MAIL_SENT:
                if (errcode == 10000) {
                    ToastUtil.showToast(this, getString(step == STEP_MAIL_SENT ? R.string.find_pw_mail_sent : R.string.find_pw_success));
                    finish();
                    return;
                }
                mButSubmit.setEnabled(true);
                // Code 10002 gives the not-registered message for both steps.
                ToastUtil.showToast(this, getString(errcode == 10002 ? R.string.find_pw_not_registered : R.string.error_operation_unknow));
                break;
        }
    }

    final void onRequestFailed(int step) {
        // Steps 1 and 2 were started by the send button and steps 3 to 5 by submit, so the button
        // that started the step is enabled again.
        if (step == STEP_PHONE_CHECKED || step == STEP_CODE_SENT) {
            mButSend.setEnabled(true);
        } else {
            mButSubmit.setEnabled(true);
        }
        ToastUtil.showToast(this, getString(R.string.error_operation_unknow));
    }

    /**
     * The send button counts 60 seconds down; CountdownEndListener enables it again at the end.
     */
    final void startCountdown() {
        // Counts from 60 down to 0 over 60 000 ms; with the default easing the value at 30 s is
        // 30, but the other seconds are not spaced evenly.
        countdown = ValueAnimator.ofInt(60, 0);
        countdown.setDuration(60 * 1000L);
        countdown.addUpdateListener(this);
        countdown.addListener(new CountdownEndListener(this));
        countdown.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The current value fills the format string, so the button shows the seconds left.
        mButSend.setText(getString(R.string.txt_get_verifycode_in_countdown, animation.getAnimatedValue()));
    }

    /**
     * Answer of one request of the page; step tells which.
     */
    static class RequestObserver implements Observer<ApiResponse> {
        final TiQiaFindPassword activity;
        final int step;

        RequestObserver(TiQiaFindPassword activity, int step) {
            this.activity = activity;
            this.step = step;
        }

        /**
         * The Disposable is not kept, so this code never cancels a pending request.
         */
        @Override
        public void onSubscribe(Disposable d) {

        }

        @Override
        public void onNext(ApiResponse response) {
            // Every answer, whatever its code, goes to onAnswer together with this observer's
            // step.
            activity.onAnswer(step, response);
        }

        @Override
        public void onError(Throwable e) {
            // Errors raised by the request arrive here, and the step tells which button to enable
            // again.
            activity.onRequestFailed(step);
        }

        @Override
        public void onComplete() {

        }
    }

    static class ClearPassword2Listener
        implements View.OnClickListener
    {
        final TiQiaFindPassword findPassword;

        ClearPassword2Listener(TiQiaFindPassword findPassword)
        {
            this.findPassword = findPassword;
        }

        @Override
        public void onClick(View view)
        {
            // Clears only the second password field.
            findPassword.mEditPassword2.setText("");
        }
    }

    static class CountdownEndListener
        implements Animator.AnimatorListener
    {
        final TiQiaFindPassword findPassword;

        CountdownEndListener(TiQiaFindPassword findPassword)
        {
            this.findPassword = findPassword;
        }

        @Override
        public void onAnimationCancel(Animator animator)
        {
            // Both cancel and end enable the button again and reset its text from a fixed resource
            // id, so either way the user can ask for a new code.
            findPassword.mButSend.setEnabled(true);
            findPassword.mButSend.setText(2131624265);
        }

        @Override
        public void onAnimationEnd(Animator animator)
        {
            findPassword.mButSend.setEnabled(true);
            findPassword.mButSend.setText(2131624265);
        }

        @Override
        public void onAnimationRepeat(Animator animator)
        {
        }

        @Override
        public void onAnimationStart(Animator animator)
        {
        }
    }
}
