package com.ixtetro.bpg;

import android.content.Intent;
import android.view.View;

/**
 * The title bar's second right button opens the page that explains how the camera measures.
 */
class SecRightBtnClickListener implements View.OnClickListener {

    private final BeginSoftBpMeasureActivity activity;

    SecRightBtnClickListener(BeginSoftBpMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, SoftBpgPrincipleActivity.class));
    }
}
