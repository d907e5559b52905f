package com.ixtetro.view;

import android.os.SystemClock;
import android.view.View;

/**
 * Click listener that lets one click through at a time: a click within MIN_INTERVAL ms of the
 * last accepted one is dropped, so a double tap does not run doClick twice.
 */
public abstract class ExclusiveClickListener implements View.OnClickListener {

    private static final long MIN_INTERVAL = 500;

    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL) {
            return;
        }
        lastClickTime = now;
        doClick(v);
    }

    public abstract void doClick(View v);
}
