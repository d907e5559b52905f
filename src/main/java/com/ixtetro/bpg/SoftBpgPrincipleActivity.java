/*
 * Shows the static activity_bp_principle layout and does nothing beyond inflating it on creation.
 */
package com.ixtetro.bpg;

import android.os.Bundle;
import com.ixtetro.ttqian.R;

import com.ixtetro.ttqian.BaseActivity;

public class SoftBpgPrincipleActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bp_principle);
    }
}
