/*
 * Receives the app-wide foreground and background transitions that ForegroundTracker reports.
 */
package com.ixtetro.util2;

public interface ForegroundListener {

    public void onForeground ();

    public void onBackground ();

}
