package com.ixtetro.ttqian;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * The application: holds the app context for the whole program, the open activities that a
 * logout or payment closes at once, and the channel that the login pages set.
 */
public class TtApplication extends Application {

    private static TtApplication instance;

    private final List<Activity> activities = new ArrayList<>();

    private String channel;

    public static TtApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    public void addActivity(Activity activity) {
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public void finishAllActivities() {
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
