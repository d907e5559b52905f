package com.ixtetro.ttqian;

import android.support.v7.app.AppCompatActivity;

/**
 * The base of the app's screens: tells whether the screen is in front, which the news page asks
 * before it acts on a timer.
 */
public class BaseActivity extends AppCompatActivity {

    private boolean shown;

    @Override
    protected void onResume() {
        super.onResume();
        shown = true;
    }

    @Override
    protected void onPause() {
        shown = false;
        super.onPause();
    }

    public boolean isShown() {
        return shown;
    }
}
