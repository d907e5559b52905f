/*
 * Wraps android.util.Log so each level writes only when its private flag is true; every flag
 * starts false and no method in this class sets one. debug, info and warn forward to d, i and w,
 * so they obey the same flags.
 */
package com.ixtetro.util2;

import android.util.Log;

public class Logger {

    private static boolean infoEnabled;
    private static boolean verboseEnabled;
    private static boolean errorEnabled;
    private static boolean debugEnabled;
    private static boolean warnEnabled;
    private static boolean wtfEnabled;
    private static boolean stackTraceEnabled;

    public static void d(  String TAG,   String msg)
    {
        if (debugEnabled)  {
            Log.d(TAG, msg);
        }
    }

    public static void e(  String TAG,   String msg)
    {
        if (errorEnabled) {
            Log.e(TAG, msg);
        }
    }

    /**
     * Gated by stackTraceEnabled, not errorEnabled, and prints to standard error instead of
     * through Log.
     */
    public static void logException(  Exception e)
    {
        if (stackTraceEnabled) {
            e.printStackTrace();
        }
    }

    public static void i(  String TAG,   String msg)
    {
        if (infoEnabled) {
            Log.i(TAG, msg);
        }
    }

    public static void v(  String TAG,   String msg)
    {
        if (verboseEnabled) {
            Log.v(TAG, msg);
        }
    }

    public static void w(  String TAG,   String msg)
    {
        if (warnEnabled) {
            Log.w(TAG, msg);
        }
    }

    /** Same as d. */
    public static void debug(String TAG, String msg) {
        d(TAG, msg);
    }

    /** Same as i. */
    public static void info(String TAG, String msg) {
        i(TAG, msg);
    }

    /** Same as w. */
    public static void warn(String TAG, String msg) {
        w(TAG, msg);
    }
}
