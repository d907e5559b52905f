package com.ixtetro.bpg;

import com.ixtetro.data.model.BpRecord;
import com.ixtetro.data.model.FamilyMember;

import java.util.List;

/**
 * The history screen as its presenter sees it.
 */
public interface BpMainView {

    void clearChart();

    /** One record's readings; null clears them. */
    void showMeasurement(FamilyMember familyMember, BpRecord test);

    /** The member's records, newest first. */
    void showHistory(FamilyMember familyMember, List<BpRecord> data);

    void showUsers(List<FamilyMember> familyMembers, int scrollPos);

    void startMeasure(FamilyMember familyMember);
}
