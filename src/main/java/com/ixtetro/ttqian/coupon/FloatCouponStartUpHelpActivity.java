/*
 * Shows a help panel pinned to the bottom of the screen, 201 dp high and as wide as the display.
 * Most of its buttons launch a destination and then close the panel. ButterKnife.bind connects the
 * click methods through the generated binding class, and onCreate registers the activity with
 * FloatWindowController. Two buttons open CouponSearchDialogActivity with different page URLs, one
 * opens the main screen, one tries two shop app packages, and one just closes. The last one opens
 * the shortcut dialog and disables the float window.
 */
package com.ixtetro.ttqian.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.permission.FloatWindowController;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.PackageUtil;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.main.MainActivity;

public class FloatCouponStartUpHelpActivity extends FragmentActivity
{
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtil.applyWindowStyle(this);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.activity_startup_help_by_floatwindow);

        ButterKnife.bind(this);

        Display dis = getWindowManager().getDefaultDisplay();

        getWindow().getDecorView().setPadding(0, 0, 0, 0);

        WindowManager.LayoutParams params = getWindow().getAttributes();

        // The height is a fixed 201 dp converted to pixels, unlike the detail windows, which use a
        // share of the display height.
        params.height = AppUtil.dipToPx(getApplicationContext(), 201);

        params.width = dis.getWidth();

        params.alpha = 1f; // 透明度

        params.dimAmount = 0.7f;// 黑暗度

        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setAttributes(params);

        // Hands this activity to the controller singleton once the window attributes are in place.
        FloatWindowController.getInstance().attachActivity(this);
    }


    /**
     * Starts the shortcut dialog in a new task and then turns the float window off. Unlike the
     * other buttons, this one leaves the panel open.
     */
    @OnClick(R.id.btn_add_desktip)
    public void addDesktipClicked(View view){
        Intent intent = new Intent(this, CouponShortCutCreateDialog.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);

        FloatWindowController.getInstance().setFloatWindowEnabled(false);
    }

    @OnClick(R.id.iv_closebtn)
    public void closeBtnClicked(View view){

        finish();
    }

    //进闪晶
    @OnClick(R.id.btn_flashcrystal)
    public void getFlashCrystalClicked(View view){
        // Started from the application context, which has no task of its own, so
        // FLAG_ACTIVITY_NEW_TASK is required.
        Intent intent = new Intent(TtApplication.getAppContext(), CouponSearchDialogActivity.class);
        intent.putExtra("intent_param_url", "https://h5.coupon-app.example/h5/flash_crystal/coupon_add_order_id_app.html");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TtApplication.getAppContext().startActivity(intent);

        finish();
    }

    //打开淘宝
    @OnClick(R.id.tv_opentaobaojd)
    public void openTaobaoClicked(View view){
        // Prefers the first package, falls back to the second, and does nothing if neither is
        // installed. Any exception from checking or launching is caught, so the panel still
        // closes.
        try {
            //判断淘宝
            if (PackageUtil.isAppInstalled(TtApplication.getInstance(), "com.taobao.taobao")) {
                PackageUtil.launchApp(this, "com.taobao.taobao");

            } else if (PackageUtil.isAppInstalled(TtApplication.getInstance(), "com.tmall.wireless")) {
                PackageUtil.launchApp(this, "com.tmall.wireless");
            }
        } catch (Exception ex){

        }

        finish();
    }

    //点击进入主页
    @OnClick(R.id.ll_main_page)
    public void mainPageClicked(View view){
        // Started from this activity itself, so no NEW_TASK flag is needed.
        startActivity(new Intent(this, MainActivity.class));

        finish();
    }

    @OnClick(R.id.tv_searchcoupon)
    public void serchCouponClicked(View view){
        // Same launch path as the flash crystal button, only with the search page URL.
        Intent intent = new Intent(TtApplication.getAppContext(), CouponSearchDialogActivity.class);
        intent.putExtra("intent_param_url", "https://h5.coupon-app.example/h5/flash_crystal/coupon_search_dialog_app.html");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        TtApplication.getAppContext().startActivity(intent);

        finish();
    }
}
