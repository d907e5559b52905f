/*
 * A click on the change-user control sends the start screen to its member picker through
 * gotoSelectMember.
 */
package com.ixtetro.bpg;

import android.view.View;

/**
 * Opens the member picker.
 */
class ChangeUserClickListener implements View.OnClickListener {

    private final BeginSoftBpMeasureActivity activity;

    ChangeUserClickListener(BeginSoftBpMeasureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.gotoSelectMember();
    }
}
