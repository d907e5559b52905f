package com.ixtetro.bpg;

import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.FamilyMember;

/**
 * The member to measure is the one chosen last (the logged-in user until another is chosen).
 * Measuring needs a login: without one there is no member and the login page opens instead.
 */
public class BeginSoftBpPresenter implements BpMeasurePresenter {

    private final BpMeasureView view;

    public BeginSoftBpPresenter(BpMeasureView view) {
        this.view = view;
    }

    @Override
    public void loadCurrentMember() {
        FamilyMember member = BpDataManager.instance().getCurrentMember();
        if (member == null) {
            view.showNoMember();
        }
        view.showCurrentMember(member);
    }

    @Override
    public void selectMember(FamilyMember member) {
        BpDataManager.instance().setCurrentMemberId(member.getId());
        view.showCurrentMember(member);
    }

    @Override
    public void startMeasure() {
        FamilyMember member = BpDataManager.instance().getCurrentMember();
        if (member == null) {
            view.gotoLoginPage();
        } else {
            view.startMeasure(member);
        }
    }
}
