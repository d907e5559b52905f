package com.ixtetro.ttqian.userinfo;

import android.view.View;

class BindPhoneActivity$1 implements View.OnClickListener {
    final BindPhoneActivity activity;

    BindPhoneActivity$1(BindPhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * The left title-bar area closes the screen without saving anything.
     */
    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
