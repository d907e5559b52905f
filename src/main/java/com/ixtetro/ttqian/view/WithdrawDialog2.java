/*
 * Withdrawal prompt that shows an amount and a shortfall message, with share and close controls
 * forwarded to a ShareListener; neither control dismisses the dialog itself. Callers fill in both
 * texts through the two setters after construction.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

public class WithdrawDialog2 extends Dialog {
    /**
     * Set through setListener before showing, because both handlers call it without a null check.
     */
    ShareListener listener;
    private TextView shareButton;
    private ImageView close;
    private TextView shortfallView;
    private TextView amountView;

    public WithdrawDialog2(@NonNull Context context) {
        this(context, 2131689682);
    }

    public WithdrawDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(2131427457);
        amountView = findViewById(R.id.amountView);
        shortfallView = findViewById(R.id.shortfallView);
        shareButton = findViewById(R.id.shareButton);
        close = findViewById(R.id.close);
        shareButton.setOnClickListener(this::onShareClick);
        close.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        listener.close();
    }

    private void onShareClick(View view) {
        listener.share();
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    public void setShortfallText(String text) {
        String localCurrency="元";
        // Wraps the caller's number in fixed text; for example, setShortfallText("3") shows
        // "仅差3元即可提现".
        shortfallView.setText("仅差"+text+localCurrency+"即可提现");
    }

    public void setAmountText(String text) {
        // Concatenating with an empty string turns a null argument into the text "null" instead of
        // throwing.
        amountView.setText(""+text);
    }
}
