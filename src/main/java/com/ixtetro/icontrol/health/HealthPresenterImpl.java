package com.ixtetro.icontrol.health;

import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.FamilyMember;
import com.ixtetro.ttqian.app.account.state.AppStateManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The list holds one blood-pressure row: the card of the logged-in user once a measurement has been
 * made, otherwise the entry that leads to the first measurement.
 */
public class HealthPresenterImpl implements HealthPresenter {

    private final HealthView view;

    public HealthPresenterImpl(HealthView view) {
        this.view = view;
    }

    @Override
    public void loadData() {
        List<HealthItem> items = new ArrayList<>();
        FamilyMember self = BpDataManager.instance().getSelfMember();
        if (self != null && AppStateManager.INSTANCE.getLastBpMeasureTime() != 0) {
            items.add(new HealthItem(HealthItem.TYPE_SOFT_BP, self));
        } else {
            items.add(new HealthItem(HealthItem.TYPE_NO_SOFT_BP, null));
        }
        view.showHealthList(items);
    }
}
