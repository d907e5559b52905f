/*
 * Shows the static camera blood-pressure guide from activity_measure_page under its title text;
 * the only action is the header's left button, which finishes the activity.
 */
package com.ixtetro.ttqian.setting;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

/**
 * The measure page of the settings: how to take a blood-pressure measurement with the camera.
 */
public class MeasurePageActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_measure_page);

        ((TextView) findViewById(R.id.txtview_title)).setText(R.string.measure_page_title);
        // Finishing this activity returns to whichever screen opened it.
        findViewById(R.id.rlayout_left_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
