package com.ixtetro.bpg;

import android.content.Intent;
import android.view.View;

/**
 * The title bar's right button opens the history of the measurements.
 */
class RightBtnClickListener implements View.OnClickListener {

    private final BeginSoftBpMeasureActivity activity;

    RightBtnClickListener(BeginSoftBpMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SoftBpgMainActivity.class));
    }
}
