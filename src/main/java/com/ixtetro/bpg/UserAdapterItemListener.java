package com.ixtetro.bpg;

import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.scale.user.main.ScaleUserAdapter;

/**
 * Picking a row of the member list answers the picker with that member.
 */
class UserAdapterItemListener implements ScaleUserAdapter.OnUserClickListener {

    private final FamilyMemberSelectActivity activity;

    UserAdapterItemListener(FamilyMemberSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onUserClick(FamilyMember user) {
        activity.onMemberSelected(user);
    }
}
