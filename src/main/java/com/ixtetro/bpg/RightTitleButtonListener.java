package com.ixtetro.bpg;

import android.content.Intent;
import android.view.View;

/**
 * The title bar's history button opens the history of the measurements.
 */
class RightTitleButtonListener implements View.OnClickListener {

    private final SoftBpMeasureActivity activity;

    RightTitleButtonListener(SoftBpMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SoftBpgMainActivity.class));
    }
}
