/*
 * Routes the back button's click to the measuring screen's onBackPressed, so it acts like the
 * system back key.
 */
package com.ixtetro.bpg;

import android.view.View;

/**
 * The title bar's back button.
 */
class LeftTitleButtonListener implements View.OnClickListener {

    private final SoftBpMeasureActivity activity;

    LeftTitleButtonListener(SoftBpMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
