package com.ixtetro.ttqian.userinfo;

import android.animation.ValueAnimator;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;

public class BindPhoneActivity extends AppCompatActivity {

    @BindView(R.id.imgbtn_left)
    ImageButton mImgbtnLeft;
    @BindView(R.id.rlayout_left_btn)
    RelativeLayout mRlayoutLeftBtn;
    @BindView(R.id.txtview_title)
    TextView mTxtviewTitle;
    @BindView(R.id.left_divider)
    View mLeftDivider;
    @BindView(R.id.txtbtn_right)
    TextView mTxtbtnRight;
    @BindView(R.id.imgbtn_right)
    ImageButton mImgbtnRight;
    @BindView(R.id.rlayout_right_btn)
    RelativeLayout mRlayoutRightBtn;
    @BindView(R.id.et_phone)
    EditText mPhoneEditText;
    @BindView(R.id.txt_getcode)
    TextView mGetVerifyCodeBtn;
    @BindView(R.id.et_verifycode)
    EditText mVerifyCodeEditText;
    @BindView(R.id.btn_complete)
    Button mBindBtn;

    private ValueAnimator countdownAnimator;
    String phoneNumber;

    /**
     * Disables the code button and counts 60 down to 0 over 60000 ms. Linear interpolation makes
     * the value drop about one per second, so it reads 45 after 15 s. The end and cancel listeners
     * re-enable the button.
     */
    final void startCountdown() {
        mGetVerifyCodeBtn.setEnabled(false);
        countdownAnimator = ValueAnimator.ofInt(60, 0);
        countdownAnimator.setInterpolator(new LinearInterpolator());
        countdownAnimator.setDuration(60000L);
        countdownAnimator.addUpdateListener(new BindPhoneActivity$4(this));
        countdownAnimator.addListener(new BindPhoneActivity$5(this));
        countdownAnimator.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.user_info_bindphone);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. The listeners below use the bound fields.
        ButterKnife.bind(this);

        mRlayoutLeftBtn.setOnClickListener(new BindPhoneActivity$1(this));
        mTxtviewTitle.setText(R.string.mine_bindphone);

        mGetVerifyCodeBtn.setOnClickListener(new BindPhoneActivity$2(this));

        mBindBtn.setOnClickListener(new BindPhoneActivity$3(this));
    }


}
