package com.ixtetro.ttqian;

import android.app.Activity;
import android.os.Bundle;

/**
 * The first-run screen of old phones (before Android 5): runs in its own process while the
 * application waits, installs the secondary dex through LoadDexTask and ends that process.
 */
public class LoadResActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_load_res);
        new LoadDexTask(this).execute();
    }

    @Override
    public void onBackPressed() {
        // The install must finish; leaving would keep the application waiting.
    }
}
