package com.ixtetro.bpg;

import com.ixtetro.data.model.FamilyMember;

/**
 * Owns the history screen's data: the members, the chosen member and its records.
 */
public interface BpMainPresenter {

    void start();

    FamilyMember getCurrentFamilyMember();

    /** Loads the chosen member's records measured from 'from' to 'to' (epoch millis) into the history. */
    void loadFamilyMemberBpData(long from, long to);

    void selectMember(FamilyMember member);

    void deleteCurrentRecord();

    void startNewTest();

    boolean canDeleteMember();
}
