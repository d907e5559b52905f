package com.ixtetro.bpg;

import com.ixtetro.data.model.FamilyMember;

import java.util.List;

/**
 * The member picker as its presenter sees it.
 */
public interface FamilyMemberView {

    void showMembers(List<FamilyMember> members);

    void gotoAddMember();

    void onMemberSelected(FamilyMember member);
}
