/*
 * Routes the back button's click to the start screen's onBackPressed, so it acts like the system
 * back key.
 */
package com.ixtetro.bpg;

import android.view.View;

/**
 * The title bar's back button.
 */
class LeftBtnClickListener implements View.OnClickListener {

    private final BeginSoftBpMeasureActivity activity;

    LeftBtnClickListener(BeginSoftBpMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
