package com.ixtetro.ttqian.userinfo;

import android.view.View;

class SettingsActivity$1$1 implements Runnable {
    final SettingsActivity$1 listener;

    SettingsActivity$1$1(SettingsActivity$1 listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        // Runs on the UI thread and only ever makes the new-version label visible.
        listener.activity.textNewVersion.setVisibility(View.VISIBLE);

    }
}
