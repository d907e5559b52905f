package com.ixtetro.bpg;

import android.os.Handler;
import android.os.Looper;

/**
 * Main-thread handler of the history screen. The screen posts nothing to it yet.
 */
class MainHandler extends Handler {

    MainHandler(SoftBpgMainActivity activity) {
        super(Looper.getMainLooper());
    }
}
