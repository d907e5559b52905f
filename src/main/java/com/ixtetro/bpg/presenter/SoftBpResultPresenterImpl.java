package com.ixtetro.bpg.presenter;

import android.app.Activity;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.ixtetro.data.model.FamilyMember;

/**
 * A member handed back (as JSON under "intentMember", the key of the member picker) becomes the
 * member to measure next, and the measurement starts again for it.
 */
public class SoftBpResultPresenterImpl implements SoftBpResultPresenter {

    private final SoftBpResultListener listener;
    private FamilyMember member;

    public SoftBpResultPresenterImpl(SoftBpResultListener listener) {
        this.listener = listener;
    }

    @Override
    public void setFamilyMember(FamilyMember member) {
        this.member = member;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        String memberStr = data.getStringExtra("intentMember");
        if (memberStr != null && memberStr.length() > 0) {
            member = JSON.parseObject(memberStr, FamilyMember.class);
            listener.restartMeasure(member);
        }
    }
}
