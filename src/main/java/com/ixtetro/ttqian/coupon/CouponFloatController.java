package com.ixtetro.ttqian.coupon;

import android.app.Activity;
import android.content.Intent;

import com.android.permission.FloatWindowController;
import com.ixtetro.ttqian.TtApplication;

/**
 * The panel behind the coupon float button: a tap opens FloatCouponStartUpHelpActivity, the next tap closes it.
 * While the coupon search dialog is up the float button is hidden.
 */
public class CouponFloatController {

    private static CouponFloatController instance;

    public static synchronized CouponFloatController getInstance() {
        if (instance == null) {
            instance = new CouponFloatController();
        }
        return instance;
    }

    public boolean isPanelShowing() {
        return FloatWindowController.getInstance().getAttachedActivity() != null;
    }

    public void showPanel() {
        Intent intent = new Intent(TtApplication.getAppContext(), FloatCouponStartUpHelpActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TtApplication.getAppContext().startActivity(intent);
    }

    public void hidePanel() {
        Activity panel = FloatWindowController.getInstance().getAttachedActivity();
        if (panel != null) {
            panel.finish();
        }
    }

    public void setSearchDialogVisible(boolean visible) {
        FloatWindowController.getInstance().setFloatVisible(!visible);
    }
}
