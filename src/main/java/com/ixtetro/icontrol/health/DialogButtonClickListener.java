package com.ixtetro.icontrol.health;

import android.app.Dialog;
import android.view.View;

import com.ixtetro.data.model.FamilyMember;

/**
 * The reward dialog's button closes the dialog and loads the reward video for the member.
 */
class DialogButtonClickListener implements View.OnClickListener {

    private final IxtetroHealthAdapter adapter;
    private final Dialog dialog;
    private final FamilyMember member;

    DialogButtonClickListener(IxtetroHealthAdapter adapter, Dialog dialog, FamilyMember member) {
        this.adapter = adapter;
        this.dialog = dialog;
        this.member = member;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
        adapter.loadRewardAd(member);
    }
}
