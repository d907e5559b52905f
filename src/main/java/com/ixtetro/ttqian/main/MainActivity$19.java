/*
 * Reward-dialog listener that opens the ad at the activity's current adCount index from
 * adResultList. The request code comes from the jump type fixed at construction, and close shows
 * the wealth summary.
 */
package com.ixtetro.ttqian.main;

import android.content.Intent;

import com.ixtetro.ttqian.view.RewardDialogListener;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleForAdWebActivity;

class MainActivity$19 implements RewardDialogListener {
    final MainActivity activity;
    final int jumpType;

    MainActivity$19(MainActivity this$0, int jumpType) {
        this.activity = this$0;
        this.jumpType = jumpType;
    }

    @Override
    public void confirm() {
        // Guards the get calls below. With 6 stored ads and adCount 6, confirm only dismisses the
        // dialog.
        if (activity.adCount < activity.adResultList.size()) {
            activity.adRewardDialog.dismiss();
            Intent intent = new Intent(activity, WebBrowserWithTitleForAdWebActivity.class);
            intent.putExtra("intent_param_url", activity.adResultList.get(activity.adCount).getUrl());
            intent.putExtra("ad_id", activity.adResultList.get(activity.adCount).getId());

            // As in the other ad listeners, jumpType 0 uses request code 103 and 1 uses 104, and
            // other values open nothing.
            if (jumpType == 0) {
                intent.putExtra("is_jump", jumpType);
                activity.startActivityForResult(intent, 103);
            } else if (jumpType == 1) {
                intent.putExtra("is_jump", jumpType);
                activity.startActivityForResult(intent, 104);
            }
        } else {
            activity.adRewardDialog.dismiss();
        }

    }

    @Override
    public void close() {
        activity.showWealthSummary();
    }
}
