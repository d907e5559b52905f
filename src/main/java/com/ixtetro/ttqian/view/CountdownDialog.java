/*
 * Shows a reward amount and a four-hour countdown that refreshes once a second, and reports its
 * close button to a CountdownDialogListener. startCountdown fills in the reward and starts the
 * timer, and stopCountdown cancels it. The timer belongs to the dialog object and keeps ticking
 * until it is cancelled or runs out.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.os.CountDownTimer;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

public class CountdownDialog extends Dialog {
    private TextView rewardText;
    TextView countdownText;
    /**
     * Runs for 4 × 60 × 60 × 1000 = 14,400,000 ms in 1,000 ms ticks. Each tick writes the
     * remaining time into countdownText.
     */
    private CountDownTimer countdownTimer = new CountDownTimer(4 * 60 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division drops the partial second, so 14,399,500 ms shows as 14,399 seconds
            // before formatting.
            countdownText.setText(formatSeconds(Integer.valueOf("" + millisUntilFinished / 1000)));
        }

        @Override
        public void onFinish() {
        }
    };
    private CountdownDialogListener listener;

    public CountdownDialog(@NonNull Context context) {
        this(context, R.style.TTQDialogTheme);
    }

    public CountdownDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.countdown_dialog);
        countdownText = (TextView) findViewById(R.id.countdownText);
        rewardText = (TextView) findViewById(R.id.countdownRewardText);

        View document1 = findViewById(R.id.btnCountdownClose);
        document1.setOnClickListener(v -> onCloseClicked(v));
    }

    private void onCloseClicked(View v) {
        listener.close();
    }

    public void stopCountdown() {
        if (countdownTimer != null)
            countdownTimer.cancel();
    }

    public void setListener(CountdownDialogListener listener) {
        this.listener = listener;
    }

    public void startCountdown(int reward) {
        rewardText.setText("+" + reward);
        countdownTimer.start();
    }

    /**
     * Splits seconds into unpadded hour:minute:second parts. For example, 3725 gives minute 62 and
     * second 5, then hour 1 and minute 2, which shows as "1:2:5".
     */
    public String formatSeconds(int seconds) {
        int hour = 0;
        int minute = 0;
        if (seconds > 60) {
            minute = seconds / 60;
            seconds = seconds % 60;
            if (minute > 60) {
                hour = minute / 60;
                minute = minute % 60;
            }
        }

        String time = seconds + "";
        if (minute > 0)
            time = minute + ":" + time;
        if (hour > 0)
            time = hour + ":" + time;
        return time;
    }
}
