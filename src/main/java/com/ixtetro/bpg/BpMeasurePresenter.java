package com.ixtetro.bpg;

import com.ixtetro.data.model.FamilyMember;

/**
 * Keeps the member to measure and starts the measurement.
 */
public interface BpMeasurePresenter {

    void loadCurrentMember();

    void selectMember(FamilyMember member);

    void startMeasure();
}
