package com.ixtetro.scale.user.main;

import android.app.Activity;
import android.content.Intent;

import com.ixtetro.bpg.SoftBpEditProfileActivity;
import com.ixtetro.bpg.data.BpDataManager;

/**
 * The members are the family members kept on the phone (the logged-in user is not one of them).
 * Adding opens the member form for result 235, which the screen answers by loading again.
 */
public class ScaleUserPresenterImpl implements ScaleUserPresenter {

    static final int REQUEST_EDIT_MEMBER = 235;

    private final ScaleUserView view;

    public ScaleUserPresenterImpl(ScaleUserView view) {
        this.view = view;
    }

    @Override
    public void loadUsers() {
        view.onLoadStart();
        view.showUsers(BpDataManager.instance().getFamilyMembers());
    }

    @Override
    public void openAddUser() {
        Activity activity = (Activity) view;
        activity.startActivityForResult(new Intent(activity, SoftBpEditProfileActivity.class), REQUEST_EDIT_MEMBER);
    }
}
