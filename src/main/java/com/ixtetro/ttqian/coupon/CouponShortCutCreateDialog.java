/*
 * Shows a small centered dialog-like activity of 266 by 324dp with close, confirm and details
 * actions, each click handler receiving this activity. onCreate sizes the window and binds views
 * before reading the needCloseFloatBtn intent flag. When that flag is true, onDestroy asks
 * FloatWindowController to update the floating button with true.
 */
package com.ixtetro.ttqian.coupon;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.permission.FloatWindowController;
import com.ixtetro.ttqian.R;
import com.ixtetro.util2.AppUtil;

public class CouponShortCutCreateDialog extends FragmentActivity {

    @BindView(R.id.confirm_btn)
    Button confirmBtn;
    @BindView(R.id.find_out_detail_textview)
    TextView findOutDetailTxtView;
    @BindView(R.id.image_close)
    ImageView closeBtn;

    /**
     * Stays false unless the intent extra is true; it decides whether onDestroy calls
     * FloatWindowController.
     */
    private boolean needCloseFloatBtn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupon_short_cut_dialog);
        ButterKnife.bind(this);

        getWindowManager().getDefaultDisplay();
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = getWindow().getAttributes();  //获取对话框当前的参数值
        // Fixed size in dp, converted by AppUtil.dipToPx, so it does not depend on the display
        // size.
        p.height = AppUtil.dipToPx(this, 324);
        p.width = AppUtil.dipToPx(this, 266);
        p.alpha = 1.0f;      //设置本身透明度
        p.dimAmount = 0.7f;      //设置黑暗度

        getWindow().setGravity(Gravity.CENTER);//设置居中
        getWindow().setAttributes(p);     //设置生效

        // A missing extra counts as false.
        needCloseFloatBtn = getIntent().getBooleanExtra("needCloseFloatBtn", false);
        closeBtn.setOnClickListener(new SoftBpItemClickListener(CouponShortCutCreateDialog.this));
        confirmBtn.setOnClickListener(new NoSoftBpClickListener(CouponShortCutCreateDialog.this));
        findOutDetailTxtView.setOnClickListener(new FindOutDetailClickListener(CouponShortCutCreateDialog.this));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs however the activity ends, as long as the flag was set.
        if (needCloseFloatBtn) {
            FloatWindowController.getInstance().updateFloatButton(true);
        }
    }

}
