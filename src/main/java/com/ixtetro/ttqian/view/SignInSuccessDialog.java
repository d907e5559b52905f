/*
 * Reports a sign-in result: the streak length, a main reward, and optional coin and money rewards.
 * Confirm and close controls are forwarded to a SignInSuccessDialogListener. initView binds the
 * views once, and showSignInResult then fills them. Neither control dismisses the dialog.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

public class SignInSuccessDialog extends Dialog {
    private TextView titleText;
    private TextView rewardText;
    private TextView coinText;
    private TextView moneyText;
    private LinearLayout coinLayout;
    private LinearLayout moneyLayout;
    private RelativeLayout confirmLayout;
    private ImageView close;
    private SignInSuccessDialogListener listener;

    public SignInSuccessDialog(@NonNull Context context) {
        this(context, R.style.TTQDialogTheme);
    }

    public SignInSuccessDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.sign_success_dialog);
        titleText = (TextView) findViewById(R.id.signDaysText);
        rewardText = (TextView) findViewById(R.id.signRewardText);
        coinText = (TextView) findViewById(R.id.coinText);
        moneyText = (TextView) findViewById(R.id.moneyText);
        coinLayout = (LinearLayout) findViewById(R.id.coinLayout);
        moneyLayout = (LinearLayout) findViewById(R.id.moneyLayout);
        confirmLayout = (RelativeLayout) findViewById(R.id.confirmLayout);
        close = (ImageView) findViewById(R.id.close);
        close.setOnClickListener(v -> onCloseClicked(v));
        // The whole confirmLayout container acts as the confirm control, not just one button
        // inside it.
        confirmLayout.setOnClickListener(v -> onConfirmClicked(v));
    }

    private void onConfirmClicked(View v) {
        listener.confirm();
    }

    private void onCloseClicked(View v) {
        listener.close();
    }

    public void setListener(SignInSuccessDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Places dayCount inside a fixed sentence for the title and shows gCoinCount as "+Ng".
     * coinCount and moneyCount must be non-null because they are compared with equals.
     */
    public void showSignInResult(String dayCount, String gCoinCount, String coinCount, String moneyCount) {
        titleText.setText("已连续签到" + dayCount + "天，第3/7天有额外奖励哦");
        rewardText.setText("+" + gCoinCount + "g");

        // Only the exact strings "0" and "0.0" count as zero here. A zero value leaves the row's
        // visibility as it was, so a later call never hides a row that an earlier call showed.
        if (!coinCount.equals("0") && !coinCount.equals("0.0")) {
            coinLayout.setVisibility(View.VISIBLE);
            coinText.setText("+" + coinCount + "g");
        }

        // Money also treats "0.00" as zero. For example, "0.50" shows "+0.50元" while "0.00" leaves
        // the row untouched.
        if (!moneyCount.equals("0") && !moneyCount.equals("0.0") && !moneyCount.equals("0.00")) {
            moneyLayout.setVisibility(View.VISIBLE);
            moneyText.setText("+" + moneyCount + "元");
        }
    }
}
