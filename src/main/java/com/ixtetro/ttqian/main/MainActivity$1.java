/*
 * Listener holding the MainActivity it was built with; confirming the rich-text dialog calls
 * showPromoIfEligible, while cancel does nothing.
 */
package com.ixtetro.ttqian.main;

import com.ixtetro.ttqian.view.RichTextDialogListener;

class MainActivity$1
        implements RichTextDialogListener {

    final MainActivity activity;

    MainActivity$1(MainActivity mainactivity) {
        activity = mainactivity;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void onConfirm() {
        activity.showPromoIfEligible();
    }
}
