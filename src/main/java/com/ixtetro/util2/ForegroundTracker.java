/*
 * Turns activity start and stop callbacks into app-wide events by counting started activities: the
 * step from 0 to 1 calls onForeground and the step from 1 to 0 calls onBackground, each also
 * setting foregroundState.
 */
package com.ixtetro.util2;

import android.app.Activity;
import android.app.Application;

public class ForegroundTracker {
    /**
     * Static and shared by every registration; its default 0 equals STATE_FOREGROUND before any
     * callback runs.
     */
    static int foregroundState;

    static final int STATE_BACKGROUND = 1;
    static final int STATE_FOREGROUND = 0;

    public static void registerListener (  Application application, final  ForegroundListener listener)
    {
        application.registerActivityLifecycleCallbacks(new ActivityLifecycleAdapter() {

            // Kept per registration; when one activity opens another, the new one starts before
            // the old one stops, so no event fires.
            private int activityCount = 0;

            @Override
            public void onActivityStarted(Activity activity) {
                if (activityCount == 0) {
                    foregroundState = STATE_FOREGROUND;
                    listener.onForeground();
                }
                ++activityCount;
            }

            @Override
            public void onActivityStopped(Activity activity) {

                --activityCount;

                if ( activityCount == 0) {
                    foregroundState = STATE_BACKGROUND;
                    listener.onBackground();
                }
            }

        });
    }



}
