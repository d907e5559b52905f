package com.ixtetro.bpg;

import android.app.Activity;
import android.content.Intent;

import com.ixtetro.bpg.data.BpDataManager;

/**
 * The members to pick are the logged-in user and the family members kept on the phone. Adding
 * opens the member form for result 235, which the picker answers by loading again.
 */
public class FamilyMemberPresenterImpl implements FamilyMemberPresenter {

    static final int REQUEST_ADD_MEMBER = 235;

    private final FamilyMemberView view;

    public FamilyMemberPresenterImpl(FamilyMemberView view) {
        this.view = view;
    }

    @Override
    public void loadMembers() {
        view.showMembers(BpDataManager.instance().getAllMembers());
    }

    @Override
    public void addMember() {
        Activity activity = (Activity) view;
        activity.startActivityForResult(new Intent(activity, SoftBpEditProfileActivity.class), REQUEST_ADD_MEMBER);
    }
}
