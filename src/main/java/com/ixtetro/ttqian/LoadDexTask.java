/*
 * Runs MultiDex installation off the main thread for the LoadResActivity, records a checksum
 * through TtApplication, then finishes the activity and ends the whole process.
 */
package com.ixtetro.ttqian;

import android.os.AsyncTask;
import android.support.multidex.MultiDex;
import android.util.Log;

class LoadDexTask extends AsyncTask {
    final LoadResActivity activity;

    LoadDexTask(LoadResActivity loadResActivity) {
        this.activity = loadResActivity;
    }

    @Override
    protected Object doInBackground(Object[] objArr) {
        // Any exception, including one from saveDexSha1, is only logged, so onPostExecute still
        // runs and exits.
        try {
            MultiDex.install(this.activity.getApplication());
            Log.e("loadDex", "install finish");
            ((TtApplication) this.activity.getApplication()).saveDexSha1(this.activity.getApplication());
        } catch (Exception e) {
            Log.e("loadDex", e.getLocalizedMessage());
        }
        return null;
    }

    @Override
    protected void onPostExecute(Object o) {
        Log.e("loadDex", "get install finish");
        this.activity.finish();
        System.exit(0);
    }
}
