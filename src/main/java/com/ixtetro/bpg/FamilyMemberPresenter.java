package com.ixtetro.bpg;

/**
 * Loads the members to pick from and adds new ones.
 */
public interface FamilyMemberPresenter {

    void loadMembers();

    void addMember();
}
