/*
 * Single-button listener whose confirm dismisses MainActivity's notNewcomerDialog when it exists
 * and is showing; nothing else happens.
 */
package com.ixtetro.ttqian.main;

import com.ixtetro.ttqian.view.SingleButtonDialogListener;

class MainActivity$14
        implements SingleButtonDialogListener {

    final MainActivity activity;

    MainActivity$14(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void confirm() {
        if (activity.notNewcomerDialog != null && activity.notNewcomerDialog.isShowing())
            activity.notNewcomerDialog.dismiss();
    }
}
