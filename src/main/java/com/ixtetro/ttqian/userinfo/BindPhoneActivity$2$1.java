package com.ixtetro.ttqian.userinfo;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.os.Build;

import com.ixtetro.ttqian.data.network.ApiResponse;
import com.ixtetro.util2.ToastUtil;

/**
 * Handles the reply to the send-code request. Only onNext and onError give feedback, and both
 * reach the activity through listener.activity.
 */
class BindPhoneActivity$2$1 implements Observer {
    final BindPhoneActivity$2 listener;

    BindPhoneActivity$2$1(BindPhoneActivity$2 listener) {
        this.listener = listener;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    public void handleResponse(ApiResponse response) {
        // 10000 is the code treated as success. The label shows the 60-second start text and turns
        // gray before the countdown takes over.
        if (response.getErrcode() == 10000) {
            listener.activity.mGetVerifyCodeBtn.setText(listener.activity.getString(com.ixtetro.ttqian.R.string.txt_get_verifycode_in_countdown, "60"));
            // Context.getColor exists only from API 23, so older devices use the Resources call.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                listener.activity.mGetVerifyCodeBtn.setTextColor(listener.activity.getColor(com.ixtetro.ttqian.R.color.text_gray));
            } else {
                listener.activity.mGetVerifyCodeBtn.setTextColor(listener.activity.getResources().getColor(com.ixtetro.ttqian.R.color.text_gray));
            }
            listener.activity.startCountdown();
        }
        // A toast is shown for every reply, whether or not it succeeded.
        ToastUtil.show(listener.activity, response.getErrcode() == 10000 ? listener.activity.getString(com.ixtetro.ttqian.R.string.txt_verifycode_send_suc) : listener.activity.getString(com.ixtetro.ttqian.R.string.txt_get_verifycode_failed));
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        ToastUtil.show(listener.activity, listener.activity.getString(com.ixtetro.ttqian.R.string.txt_get_verifycode_failed));
    }

    @Override
    public void onNext(Object response) {
        handleResponse((ApiResponse) response);
    }
}
