package com.ixtetro.scale.user.main;

import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.ixtetro.bpg.SoftBpEditProfileActivity;
import com.ixtetro.data.model.FamilyMember;

/**
 * A tap on a member opens the member form for it, for result 235 like adding one.
 */
class ScaleUserSelectListener implements ScaleUserAdapter.OnUserClickListener {

    private final ScaleUserMainActivity activity;

    ScaleUserSelectListener(ScaleUserMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserClick(FamilyMember user) {
        Intent intent = new Intent(activity, SoftBpEditProfileActivity.class);
        intent.putExtra("bp_intent_member", JSON.toJSONString(user));
        activity.startActivityForResult(intent, ScaleUserPresenterImpl.REQUEST_EDIT_MEMBER);
    }
}
