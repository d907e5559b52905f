package com.ixtetro.util;

import com.ixtetro.ttqian.TtApplication;

/**
 * Leaves the app as a whole: every activity registered with the application is finished.
 */
public class AppManager {

    private static AppManager instance;

    private AppManager() {
    }

    public static synchronized AppManager getInstance() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void exit() {
        TtApplication.getInstance().finishAllActivities();
    }
}
