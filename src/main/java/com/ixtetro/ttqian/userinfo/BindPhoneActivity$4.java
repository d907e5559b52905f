package com.ixtetro.ttqian.userinfo;

import android.animation.ValueAnimator;

class BindPhoneActivity$4 implements ValueAnimator.AnimatorUpdateListener {
    final BindPhoneActivity activity;

    BindPhoneActivity$4(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Updates are skipped once the activity is destroyed. The animated value fills the
        // countdown string's format argument.
        if (!activity.isDestroyed()) {
            activity.mGetVerifyCodeBtn.setText(activity.getResources().getString(com.ixtetro.ttqian.R.string.txt_get_verifycode_in_countdown, animation.getAnimatedValue()));
        }
    }
}
