/*
 * Hosts the health list under a title bar: onCreate sets the layout, binds the views, sets the
 * title text and the status bar color, and then puts a new HealthFragment into the frame
 * container. The left button in the title bar acts as the system back action.
 */
package com.ixtetro.icontrol.health;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.statusbar.StatusBarUtil;

public class HealthMainActivity extends BaseActivity {

    @BindView(R.id.rlayout_left_btn)
    RelativeLayout rlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView txtviewTitle;
    @BindView(R.id.frame)
    FrameLayout frame;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_health_main);
        ButterKnife.bind(this);
        txtviewTitle.setText(R.string.health_device);
        StatusBarUtil.setStatusBarColor(this, ContextCompat.getColor(this, R.color.color_4A99FE));

        // replace swaps out any fragment already in the frame, and commitAllowingStateLoss lets
        // the commit go through even after the activity state has been saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.frame, HealthFragment.newInstance()).commitAllowingStateLoss();
    }

    @OnClick(R.id.rlayout_left_btn)
    public void onViewClicked() {
        onBackPressed();
    }
}
