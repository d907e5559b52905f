package com.ixtetro.icontrol.health;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;

import com.alibaba.fastjson.JSON;
import com.ixtetro.bpg.SoftBpMeasureActivity;
import com.ixtetro.ttqian.app.account.state.AppStateManager;

/**
 * The card's measure button measures the card's member: at once when no measurement was made
 * before, one was made today or a reward video unlocked today; otherwise after the reward dialog.
 */
class MeasureClickListener implements View.OnClickListener {

    private final IxtetroHealthAdapter adapter;
    private final HealthItem item;

    MeasureClickListener(IxtetroHealthAdapter adapter, HealthItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        long lastMeasureTime = AppStateManager.INSTANCE.getLastBpMeasureTime();
        long lastUnlockTime = AppStateManager.INSTANCE.getLastBpUnlockTime();
        if (lastMeasureTime == 0 || DateUtils.isToday(lastMeasureTime)
                || (lastUnlockTime != 0 && DateUtils.isToday(lastUnlockTime))) {
            Intent intent = new Intent(adapter.mActivity, SoftBpMeasureActivity.class);
            intent.putExtra("intentMember", JSON.toJSONString(item.getMember()));
            adapter.mActivity.startActivity(intent);
        } else {
            adapter.showRewardDialog(item.getMember());
        }
    }
}
