package com.ixtetro.icontrol.health;

import android.content.Intent;
import android.view.View;

import com.ixtetro.bpg.BeginSoftBpMeasureActivity;

/**
 * The "no blood pressure yet" entry opens the screen that starts a measurement.
 */
class NoSoftBpClickListener implements View.OnClickListener {

    private final IxtetroHealthAdapter adapter;

    NoSoftBpClickListener(IxtetroHealthAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        adapter.mActivity.startActivity(new Intent(adapter.mActivity, BeginSoftBpMeasureActivity.class));
    }
}
