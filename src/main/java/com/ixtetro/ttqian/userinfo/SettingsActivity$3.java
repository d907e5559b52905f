package com.ixtetro.ttqian.userinfo;

import android.content.DialogInterface;

/**
 * Cancel button of the permission-denied dialog. It only closes the dialog and requests nothing.
 */
class SettingsActivity$3 implements DialogInterface.OnClickListener {
    final SettingsActivity activity;

    SettingsActivity$3(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();

    }
}
