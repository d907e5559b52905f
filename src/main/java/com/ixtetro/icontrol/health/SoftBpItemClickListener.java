/*
 * Click handler that uses the health adapter only to reach its activity, from which
 * SoftBpgMainActivity is started with no extras, so no member is passed.
 */
package com.ixtetro.icontrol.health;

import android.content.Intent;
import android.view.View;

import com.ixtetro.bpg.SoftBpgMainActivity;

/**
 * The blood-pressure card opens the history of the measurements.
 */
class SoftBpItemClickListener implements View.OnClickListener {

    private final IxtetroHealthAdapter adapter;

    SoftBpItemClickListener(IxtetroHealthAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.mActivity.startActivity(new Intent(adapter.mActivity, SoftBpgMainActivity.class));
    }
}
