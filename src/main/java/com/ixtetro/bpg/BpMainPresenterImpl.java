/*
 * Keeps the chosen member and a local list of its records that mirrors what the view was last
 * given. start and selectMember reload everything from BpDataManager, and loadFamilyMemberBpData
 * appends an older range to the list. deleteCurrentRecord removes the record at index 0 and then
 * reloads. The view always receives a copy of the list, so later changes here don't reach what it
 * holds.
 */
package com.ixtetro.bpg;

import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.BpRecord;
import com.ixtetro.data.model.FamilyMember;

import java.util.ArrayList;
import java.util.List;

/**
 * History per member: the members are the logged-in user and the family members, the chosen one
 * is remembered for the next measurement, and its records (newest first) fill the chart. The record
 * shown is the newest; deleting removes that one.
 */
public class BpMainPresenterImpl implements BpMainPresenter {

    private final BpMainView view;
    private FamilyMember currentMember;
    /**
     * Records of currentMember in the order BpDataManager returns them; index 0 is both the one
     * shown and the one deleted.
     */
    private final List<BpRecord> records = new ArrayList<>();

    public BpMainPresenterImpl(BpMainView view) {
        this.view = view;
    }

    @Override
    public void start() {
        BpDataManager data = BpDataManager.instance();
        List<FamilyMember> members = data.getAllMembers();
        currentMember = data.getCurrentMember();
        // Stays 0 when there is no current member or it is not in the list; if ids repeat, the
        // last match wins.
        int position = 0;
        for (int i = 0; i < members.size(); i++) {
            if (currentMember != null && members.get(i).getId() == currentMember.getId()) {
                position = i;
            }
        }
        view.showUsers(members, position);
        showCurrentMember();
    }

    private void showCurrentMember() {
        records.clear();
        if (currentMember == null) {
            view.showMeasurement(null, null);
            return;
        }
        // The range 0 to Long.MAX_VALUE asks for every record of the member.
        records.addAll(BpDataManager.instance().getRecords(currentMember.getId(), 0, Long.MAX_VALUE));
        view.showHistory(currentMember, new ArrayList<>(records));
        // With an empty history, the member is shown with no reading.
        view.showMeasurement(currentMember, records.isEmpty() ? null : records.get(0));
    }

    @Override
    public FamilyMember getCurrentFamilyMember() {
        return currentMember;
    }

    @Override
    public void loadFamilyMemberBpData(long from, long to) {
        if (currentMember == null) {
            return;
        }
        List<BpRecord> older = BpDataManager.instance().getRecords(currentMember.getId(), from, to);
        if (older.isEmpty()) {
            return;
        }
        // Appended at the end, so the list stays newest first only if this range is older than the
        // records already held.
        records.addAll(older);
        view.showHistory(currentMember, new ArrayList<>(records));
    }

    @Override
    public void selectMember(FamilyMember member) {
        currentMember = member;
        BpDataManager.instance().setCurrentMemberId(member.getId());
        view.clearChart();
        showCurrentMember();
    }

    @Override
    public void deleteCurrentRecord() {
        if (currentMember == null || records.isEmpty()) {
            return;
        }
        BpDataManager.instance().deleteRecord(currentMember.getId(), records.get(0));
        view.clearChart();
        showCurrentMember();
    }

    @Override
    public void startNewTest() {
        if (currentMember != null) {
            view.startMeasure(currentMember);
        }
    }

    @Override
    public boolean canDeleteMember() {
        // Id 0 can never be deleted; the edit form likewise treats id 0 as a member that is not
        // stored.
        return currentMember != null && currentMember.getId() != 0;
    }
}
