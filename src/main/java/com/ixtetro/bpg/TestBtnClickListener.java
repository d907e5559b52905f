package com.ixtetro.bpg;

import android.view.View;

/**
 * The big start button: measure the current member.
 */
class TestBtnClickListener implements View.OnClickListener {

    private final BeginSoftBpMeasureActivity activity;

    TestBtnClickListener(BeginSoftBpMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mPresenter.startMeasure();
    }
}
