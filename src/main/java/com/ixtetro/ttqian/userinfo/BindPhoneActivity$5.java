package com.ixtetro.ttqian.userinfo;

import android.animation.Animator;
import android.os.Build;

/**
 * Restores the code button when the countdown ends or is cancelled, so a new code can be
 * requested. Both paths apply the same reset.
 */
class BindPhoneActivity$5 implements Animator.AnimatorListener {
    final BindPhoneActivity activity;

    BindPhoneActivity$5(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        activity.mGetVerifyCodeBtn.setEnabled(true);
        activity.mGetVerifyCodeBtn.setText(activity.getResources().getString(com.ixtetro.ttqian.R.string.txt_get_verifycode));
        // Context.getColor needs API 23, and the Resources overload covers older versions.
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
