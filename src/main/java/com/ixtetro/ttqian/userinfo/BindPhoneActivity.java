/*
 * Lets the signed-in user attach a phone number in two steps: request a verification code for a
 * typed number, then submit a four-character code to bind it. The send-code listener checks the
 * number, stores it in phoneNumber and calls TokenManager.uploadTokens. On a 10000 reply, its
 * observer starts a 60-second ValueAnimator countdown that keeps the get-code view disabled and
 * shows the seconds left. The bind listener later sends the user id, that stored phoneNumber and
 * the code through a second uploadTokens overload. On success the saved User gets the new phone
 * and the screen closes; other outcomes end in a toast.
 */
package com.ixtetro.ttqian.userinfo;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.data.bean.User;
import com.ixtetro.ttqian.data.facade.TokenManager;
import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.util2.MobileOperatorUtil;
import com.ixtetro.util2.ToastUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class BindPhoneActivity extends AppCompatActivity {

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
    @BindView(R.id.et_phone)
    EditText mPhoneEditText;
    @BindView(R.id.txt_getcode)
    TextView mGetVerifyCodeBtn;
    @BindView(R.id.et_verifycode)
    EditText mVerifyCodeEditText;
    @BindView(R.id.btn_complete)
    Button mBindBtn;

    /**
     * Reassigned on each successful code request and referenced only inside startCountdown.
     */
    private ValueAnimator countdownAnimator;
    /**
     * Written by every send-code click before validation, so after a rejected entry it holds that
     * rejected text. The bind request reads this field rather than mPhoneEditText, so editing the
     * field after a code was sent does not change the number bound.
     */
    String phoneNumber;

    /**
     * Disables the get-code view first so no second request can start while the timer runs;
     * CountdownEndListener re-enables it. The animator runs from 60 to 0 linearly over 60000 ms,
     * so the value falls about one per second. For example, 15 s in, the fraction is 0.25 and the
     * value is 60 + 0.25 × (0 − 60) = 45.
     */
    final void startCountdown() {
        mGetVerifyCodeBtn.setEnabled(false);
        countdownAnimator = ValueAnimator.ofInt(60, 0);
        countdownAnimator.setInterpolator(new LinearInterpolator());
        countdownAnimator.setDuration(60000L);
        countdownAnimator.addUpdateListener(new CountdownUpdateListener(this));
        countdownAnimator.addListener(new CountdownEndListener(this));
        countdownAnimator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_bindphone);
        // Must run after setContentView and before any listener is attached, because it fills the
        // @BindView fields from the inflated layout.
        ButterKnife.bind(this);

        mRlayoutLeftBtn.setOnClickListener(new BackClickListener(this));
        mTxtviewTitle.setText(R.string.mine_bindphone);

        mGetVerifyCodeBtn.setOnClickListener(new SendCodeClickListener(this));

        mBindBtn.setOnClickListener(new BindClickListener(this));
    }


    static class BackClickListener implements View.OnClickListener {
        final BindPhoneActivity activity;

        BackClickListener(BindPhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.finish();
        }
    }

    static class SendCodeClickListener implements View.OnClickListener {
        final BindPhoneActivity activity;

        SendCodeClickListener(BindPhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            // Trimmed so surrounding spaces do not fail the mobile-number check.
            activity.phoneNumber = activity.mPhoneEditText.getText().toString().trim();
            if (!MobileOperatorUtil.isMobileNumber(activity.phoneNumber)) {
                ToastUtil.show(activity, activity.getString(com.ixtetro.ttqian.R.string.txt_bindphone_errtip));
                return;
            }
            // This overload receives only the phone number; the observer drives the countdown from
            // the reply.
            TokenManager.getInstance().uploadTokens(new SendCodeObserver(this), activity.phoneNumber);
        }

        /**
         * Raw Observer, so each item arrives as Object and onNext casts it to ApiResponse; an item
         * of any other type would throw ClassCastException.
         */
        static class SendCodeObserver implements Observer {
            final SendCodeClickListener listener;

            SendCodeObserver(SendCodeClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            public void handleResponse(ApiResponse response) {
                // Only errcode 10000 counts as success here. The text is set with "60" at once so
                // the view shows the full count before the animator's first update.
                if (response.getErrcode() == 10000) {
                    listener.activity.mGetVerifyCodeBtn.setText(listener.activity.getString(com.ixtetro.ttqian.R.string.txt_get_verifycode_in_countdown, "60"));
                    // Context.getColor exists from API 23 (M); older versions fall back to the
                    // Resources method.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        listener.activity.mGetVerifyCodeBtn.setTextColor(listener.activity.getColor(com.ixtetro.ttqian.R.color.text_gray));
                    } else {
                        listener.activity.mGetVerifyCodeBtn.setTextColor(listener.activity.getResources().getColor(com.ixtetro.ttqian.R.color.text_gray));
                    }
                    listener.activity.startCountdown();
                }
                // A toast appears for every reply: the sent text on 10000, the failure text
                // otherwise.
                ToastUtil.show(listener.activity, response.getErrcode() == 10000 ? listener.activity.getString(com.ixtetro.ttqian.R.string.txt_verifycode_send_suc) : listener.activity.getString(com.ixtetro.ttqian.R.string.txt_get_verifycode_failed));
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onError(Throwable e) {
                // startCountdown is not reached on this path, so the get-code view stays enabled
                // and the user can retry at once.
                ToastUtil.show(listener.activity, listener.activity.getString(com.ixtetro.ttqian.R.string.txt_get_verifycode_failed));
            }

            @Override
            public void onNext(Object response) {
                handleResponse((ApiResponse) response);
            }
        }
    }

    static class BindClickListener implements View.OnClickListener {
        final BindPhoneActivity activity;

        BindClickListener(BindPhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            String verifyCode = activity.mVerifyCodeEditText.getText().toString().trim();
            // Any trimmed length other than 4 is rejected before a request; "123" or "12345" both
            // show the prompt toast.
            if (verifyCode.length() != 4) {
                ToastUtil.show(activity, activity.getString(com.ixtetro.ttqian.R.string.txt_input_verifycode));
                return;
            }
            // Sends the id of the stored User, the phoneNumber kept from the last send-code click
            // (null if that click never happened) and the code.
            TokenManager.getInstance().uploadTokens(new BindObserver(this), VariableManager.INSTANCE.getUserInfo().getId(), activity.phoneNumber, verifyCode);
        }

        static class BindObserver implements Observer{
            final BindClickListener listener;

            BindObserver(BindClickListener listener) {
                this.listener = listener;
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
            }

            public void handleResponse(ApiResponse response) {
                if (response.getErrcode() == 10000) {
                    // The phone is written onto the stored User and persisted through saveUserInfo
                    // before the screen finishes.
                    User user = VariableManager.INSTANCE.getUserInfo();
                    user.setPhone(listener.activity.phoneNumber);
                    VariableManager.INSTANCE.saveUserInfo(user);
                    ToastUtil.show(listener.activity, listener.activity.getString(com.ixtetro.ttqian.R.string.txt_bindphone_suc));
                    listener.activity.finish();
                    // Returning here keeps the failure toast below from also showing.
                    return;
                }
                // Two error codes get their own messages: 21029 selects the out-of-date text,
                // 21039 the mismatch text, and anything else the generic bind failure.
                ToastUtil.show(listener.activity, response.getErrcode() == 21029 ? listener.activity.getString(com.ixtetro.ttqian.R.string.txt_verifycode_outofdate) : (response.getErrcode() == 21039 ? listener.activity.getString(com.ixtetro.ttqian.R.string.txt_verifycode_mismatch) : listener.activity.getString(com.ixtetro.ttqian.R.string.txt_bindphone_failed)));
            }

            @Override
            public void onError(Throwable e) {
                ToastUtil.show(listener.activity, listener.activity.getString(com.ixtetro.ttqian.R.string.txt_bindphone_failed));
            }

            @Override
            public void onNext(Object response) {
                handleResponse((ApiResponse) response);
            }


        }
    }

    /**
     * Writes each animated value, an Integer, as the format argument of the countdown string.
     */
    static class CountdownUpdateListener implements ValueAnimator.AnimatorUpdateListener {
        final BindPhoneActivity activity;

        CountdownUpdateListener(BindPhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            // The animator can outlive the activity, so updates after destruction are dropped
            // instead of touching its views.
            if (!activity.isDestroyed()) {
                activity.mGetVerifyCodeBtn.setText(activity.getResources().getString(com.ixtetro.ttqian.R.string.txt_get_verifycode_in_countdown, animation.getAnimatedValue()));
            }
        }
    }

    /**
     * End and cancel both restore the get-code view: enabled, default text and white color,
     * undoing the gray set when the code was sent.
     */
    static class CountdownEndListener implements Animator.AnimatorListener {
        final BindPhoneActivity activity;

        CountdownEndListener(BindPhoneActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAnimationStart(Animator animation) {
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            activity.mGetVerifyCodeBtn.setEnabled(true);
            activity.mGetVerifyCodeBtn.setText(activity.getResources().getString(com.ixtetro.ttqian.R.string.txt_get_verifycode));
            // 23 is Build.VERSION_CODES.M, the same split used in SendCodeObserver.
            if (Build.VERSION.SDK_INT >= 23) {
                activity.mGetVerifyCodeBtn.setTextColor(activity.getColor(com.ixtetro.ttqian.R.color.White));
            } else {
                activity.mGetVerifyCodeBtn.setTextColor(activity.getResources().getColor(com.ixtetro.ttqian.R.color.White));
            }
        }

        @Override
        public void onAnimationCancel(Animator animation) {
            activity.mGetVerifyCodeBtn.setEnabled(true);
            activity.mGetVerifyCodeBtn.setText(activity.getResources().getString(com.ixtetro.ttqian.R.string.txt_get_verifycode));
            if (Build.VERSION.SDK_INT >= 23) {
                activity.mGetVerifyCodeBtn.setTextColor(activity.getColor(com.ixtetro.ttqian.R.color.White));
            } else {
                activity.mGetVerifyCodeBtn.setTextColor(activity.getResources().getColor(com.ixtetro.ttqian.R.color.White));
            }
        }

        @Override
        public void onAnimationRepeat(Animator animation) {

        }
    }
}
