/*
 * Confirm-dialog listener bound to one ad's URL, id and jump type. Confirm opens that ad in the ad
 * web activity for a result, and close shows the wealth summary instead.
 */
package com.ixtetro.ttqian.main;

import android.content.Intent;

import com.ixtetro.ttqian.view.ConfirmDialogListener2;
import com.ixtetro.ttqian.webact.WebBrowserWithTitleForAdWebActivity;

class MainActivity$18 implements ConfirmDialogListener2 {
    final MainActivity activity;
    final String url;
    final int adId;
    final int jumpType;

    MainActivity$18(MainActivity this$0, String url, int adId, int jumpType) {
        this.activity = this$0;
        this.url = url;
        this.adId = adId;
        this.jumpType = jumpType;
    }

    @Override
    public void confirm() {
        Intent intent = new Intent(activity, WebBrowserWithTitleForAdWebActivity.class);
        intent.putExtra("intent_param_url", url);
        intent.putExtra("ad_id", adId);
        // jumpType 0 uses request code 103 and 1 uses 104. Any other value starts no activity, but
        // the dialog is still dismissed.
        if (jumpType == 0) {
            intent.putExtra("is_jump", jumpType);
            activity.startActivityForResult(intent, 103);
        } else if (jumpType == 1) {
            intent.putExtra("is_jump", jumpType);
            activity.startActivityForResult(intent, 104);
        }
        // Runs after either branch, so confirming always closes the red-packet dialog.
        activity.redPacketDialog.dismiss();
    }

    @Override
    public void close() {
        activity.showWealthSummary();
    }
}
