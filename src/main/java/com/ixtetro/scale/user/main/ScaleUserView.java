package com.ixtetro.scale.user.main;

import com.ixtetro.data.model.FamilyMember;

import java.util.List;

/**
 * The family member list as its presenter sees it.
 */
public interface ScaleUserView {

    void onLoadStart();

    void showUsers(List<FamilyMember> list);

    void onUserChanged(FamilyMember user);
}
