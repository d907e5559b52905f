package com.ixtetro.bpg;

import com.ixtetro.data.model.FamilyMember;

/**
 * The screen that starts a measurement, as its presenter sees it.
 */
public interface BpMeasureView {

    void startMeasure(FamilyMember member);

    void showCurrentMember(FamilyMember member);

    void gotoLoginPage();

    void showNoMember();

    void gotoSelectMember();
}
