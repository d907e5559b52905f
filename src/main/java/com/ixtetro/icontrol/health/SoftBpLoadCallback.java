package com.ixtetro.icontrol.health;

import android.view.View;

import com.ixtetro.bpg.data.BpDataManager;
import com.ixtetro.data.model.BpRecord;

import java.util.List;

/**
 * Fills the blood-pressure card with the loaded records: the chart of heart rates and the latest
 * pressure, or the "no result" notice when there is none. Values that were not measured show "--".
 */
class SoftBpLoadCallback implements BpDataManager.SoftBpDataListener {

    private final IxtetroHealthAdapter adapter;
    private final IxtetroHealthAdapter.SoftBpViewHolder holder;

    SoftBpLoadCallback(IxtetroHealthAdapter adapter, IxtetroHealthAdapter.SoftBpViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onSoftBpDataLoaded(List<BpRecord> records) {
        if (records.isEmpty()) {
            holder.mNoResultNotice.setVisibility(View.VISIBLE);
            holder.mSoftBpChart.setVisibility(View.GONE);
            holder.mTxtviewSp.setText("--");
            holder.mTxtviewDp.setText("--");
            return;
        }
        holder.mNoResultNotice.setVisibility(View.GONE);
        holder.mSoftBpChart.setVisibility(View.VISIBLE);
        holder.mSoftBpChart.setRecords(records);
        holder.mSoftBpChart.setShowType(1);
        BpRecord latest = records.get(0);
        holder.mTxtviewSp.setText(latest.getSp() > 0 ? String.valueOf(latest.getSp()) : "--");
        holder.mTxtviewDp.setText(latest.getDp() > 0 ? String.valueOf(latest.getDp()) : "--");
    }
}
