/*
 * A lazily created singleton that hands out private SharedPreferences files through the
 * application context, so it never holds an Activity. getInstance is synchronized, so concurrent
 * first calls still create only one instance. The "state_variable" file is the same one AppUtil
 * uses for the auto-login flag.
 */
package com.ixtetro.util2;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixtetro.ttqian.TtApplication;

public class SharedPrefsManager {

    private Context mContext;
    private static SharedPrefsManager instance = null;

    private SharedPrefsManager() {
        this.mContext = TtApplication.getAppContext();
    }

    public static synchronized SharedPrefsManager getInstance() {
        if (instance == null) {
            instance = new SharedPrefsManager();
        }
        return instance;
    }

    public SharedPreferences getStateVariablePrefs() {
        return mContext.getSharedPreferences("state_variable", Context.MODE_PRIVATE);
    }

    public SharedPreferences getMessagePrefs() {
        return mContext.getSharedPreferences("ixtetro_messages", Context.MODE_PRIVATE);
    }

    public SharedPreferences getPrefs(String prefsName) {
        return mContext.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }
}
