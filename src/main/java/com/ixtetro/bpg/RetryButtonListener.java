package com.ixtetro.bpg;

import android.view.View;

/**
 * The retry button of the error view starts the measurement again.
 */
class RetryButtonListener implements View.OnClickListener {

    private final SoftBpMeasureActivity activity;

    RetryButtonListener(SoftBpMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.mPresenter.restart();
    }
}
