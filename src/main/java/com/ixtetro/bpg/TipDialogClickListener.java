package com.ixtetro.bpg;

import android.app.Dialog;
import android.view.View;

import com.ixtetro.data.model.FamilyMember;

/**
 * The reward tip dialog's button: close the dialog and load the reward video for the member.
 */
class TipDialogClickListener implements View.OnClickListener {

    private final BeginSoftBpMeasureActivity activity;
    private final Dialog dialog;
    private final FamilyMember member;

    TipDialogClickListener(BeginSoftBpMeasureActivity activity, Dialog dialog, FamilyMember member) {
        this.activity = activity;
        this.dialog = dialog;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        activity.loadRewardVideo(member);
    }
}
