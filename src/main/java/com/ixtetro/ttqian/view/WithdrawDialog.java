/*
 * Shows a withdrawal flow: a loading section first, then the withdrawal amount, an optional
 * first-time conversion tip and a progress display. The close icon calls the
 * WithdrawDialogListener directly. The withdraw button goes through WithdrawDialogClickListener,
 * which uses lastClickTime to drop repeated taps. showWithdrawInfo switches from loading to the
 * withdraw view, and updateProgress updates the circle, texts and button afterwards.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.view.ticker_view.TickerView;
import com.ixtetro.ttqian.view.widget.CircleProgressView;

import java.text.DecimalFormat;

public class WithdrawDialog extends Dialog {
    /**
     * Package-private so that WithdrawDialogClickListener can call confirm. It must be set before
     * either control is tapped.
     */
    WithdrawDialogListener listener;

    /**
     * Stays as the layout defines it until showWithdrawInfo hides it in favour of withdrawLayout.
     */
    private ConstraintLayout loadingLayout;
    private ConstraintLayout withdrawLayout;
    private TextView amountText;
    private TextView rateText;
    private TextView firstAmountText;
    private TextView convertedText;
    private TextView withdrawButton;
    private CircleProgressView progressView;
    private TextView progressText;
    private TickerView tickerView;
    private TextView hintText;
    /**
     * Holds the first-time conversion tip. showWithdrawInfo hides it when there is no first
     * amount.
     */
    private LinearLayout tipLayout;

    public WithdrawDialog(@NonNull Context context) {
        this(context, R.style.TTQDialogTheme);
    }

    public WithdrawDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.view_withdraw_dialog);
        ImageView close = (ImageView) findViewById(R.id.btnWithdrawClose);
        close.setOnClickListener(v -> onCloseClicked(v));
        progressView = (CircleProgressView) findViewById(R.id.progressView);
        progressText = (TextView) findViewById(R.id.progressText);
        tickerView = (TickerView) findViewById(R.id.tickerView);
        amountText = (TextView) findViewById(R.id.withdrawAmountText);
        firstAmountText = findViewById(R.id.firstAmountText);
        convertedText = findViewById(R.id.convertedText);
        loadingLayout = findViewById(R.id.loadingLayout);
        withdrawLayout = findViewById(R.id.withdrawLayout);
        rateText = findViewById(R.id.rateText);
        withdrawButton = findViewById(R.id.withdrawButton);
        hintText = findViewById(R.id.hintText);
        tipLayout = findViewById(R.id.tipLayout);
        withdrawButton.setOnClickListener(new WithdrawDialogClickListener(this));
    }

    private void onCloseClicked(View v) {
        listener.close();
    }

    /**
     * Time in milliseconds of the last accepted tap on the withdraw button. Only
     * WithdrawDialogClickListener reads and writes it, and it starts at 0 so the first tap always
     * passes.
     */
    long lastClickTime = 0;

    /**
     * Swaps the loading view for the withdraw view and shows the button even if updateProgress hid
     * it earlier. It then fills the amount, fills or hides the tip, and resets the button label.
     */
    public void showWithdrawInfo(String withdrawAmount, String firstAmount) {
        loadingLayout.setVisibility(View.GONE);
        withdrawLayout.setVisibility(View.VISIBLE);
        withdrawButton.setVisibility(View.VISIBLE);

        amountText.setText("+" + withdrawAmount + "元");
        // An empty or null firstAmount hides the tip. In that case the rate, first-amount and
        // converted texts keep whatever they held before.
        if (TextUtils.isEmpty(firstAmount)) {
            tipLayout.setVisibility(View.GONE);
        } else {
            rateText.setText("1000金沙=约等于1元人民币");
            // Converts at 1000 units to 1 yuan, so "2500" shows "+2.5元". A non-numeric firstAmount
            // throws NumberFormatException, which is caught here. convertedText then stays
            // unchanged while firstAmountText is still set below.
            try {
                double firstAmountD = Double.valueOf(firstAmount);
                DecimalFormat df = new DecimalFormat("#.###");
                String timeNow = df.format(firstAmountD / 1000);
                convertedText.setText("+" + firstAmountD / 1000 + "元");
            } catch (Exception e) {
                e.printStackTrace();
            }
            firstAmountText.setText("首次" + firstAmount + "金沙");
        }
        setButtonText("立即提现");
    }

    public void setListener(WithdrawDialogListener listener) {
        this.listener = listener;
    }

    public void setButtonText(String text) {
        withdrawButton.setText("" + text);
    }

    /**
     * Writes the same progress value to the circle view, a completion text and the ticker. A
     * non-empty playVideo becomes the button label; an empty one hides the button until
     * showWithdrawInfo shows it again.
     */
    public void updateProgress(int progress, String playVideo) {
        progressView.setProgress(progress);
        progressText.setText("已完成" + progress + "%");
        tickerView.setText(progress + "%", true);
        if (!TextUtils.isEmpty(playVideo)) {
            setButtonText(playVideo);
        } else {
            withdrawButton.setVisibility(View.GONE);
        }
    }
}
