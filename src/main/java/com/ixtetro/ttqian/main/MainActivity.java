package com.ixtetro.ttqian.main;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.ttqian.BaseActivity;
import com.ixtetro.ttqian.R;

import butterknife.ButterKnife;

/**
 * The launcher: the bottom menu and the tab pages above it.
 */
public class MainActivity extends BaseActivity implements MainCallbacks {

    FrameLayout frameContainer;
    ImageView imgReturn;
    TextView textReturn;
    RelativeLayout rlayoutReturnMoney;
    ImageView imgTop;
    TextView textTop;
    TextView healthRedDot;
    RelativeLayout rlayoutTop;
    ImageView imgEasy;
    TextView textEasy;
    RelativeLayout rlayoutEasy;
    ImageView imgMine;
    TextView textMine;
    TextView couponRedDot;
    RelativeLayout rlayoutMine;
    LinearLayout bottomMenu;
    ImageView imgNew;
    FrameLayout rlayoutMission;
    ImageView imgVideo;
    TextView textVideo;
    RelativeLayout rlayoutVideo;
    ImageView imgTask;
    TextView textTask;
    TextView tagSignMain;
    RelativeLayout rlayoutTask;
    TextView tvTributeMain;
    TextView gotoTribute;
    ImageView imgTribute;
    LinearLayout rlayoutTributeMain;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        selectTab(rlayoutTop);
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rlayout_return_money:
            case R.id.rlayout_top:
            case R.id.rlayout_easy:
            case R.id.rlayout_video:
            case R.id.rlayout_task:
            case R.id.rlayout_mine:
                selectTab(view);
                break;
            default:
                break;
        }
    }

    private void selectTab(View tab) {
        for (int i = 0; i < bottomMenu.getChildCount(); i++) {
            View child = bottomMenu.getChildAt(i);
            child.setSelected(child == tab);
        }
    }
}
