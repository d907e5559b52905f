/*
 * Shows an exchange average, an amount and a date, with confirm and close buttons reported to an
 * ExchangeDialogListener. The constructor binds the views, and setExchangeInfo then fills them.
 * Neither button dismisses the dialog.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

public class ExchangeDialog extends Dialog {

    /**
     * Stays null until setListener runs. Both button handlers call it without a check, so it must
     * be set before the dialog can be tapped.
     */
    private ExchangeDialogListener listener;
    private TextView amountText;
    private TextView averageText;
    private TextView dateText;

    public ExchangeDialog(@NonNull Context context) {
        this(context, R.style.TTQDialogTheme);
    }

    public ExchangeDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.exchange_dialog);
        View btnClose = findViewById(R.id.btnExchangeClose);
        btnClose.setOnClickListener(v -> onCloseClicked(v));
        averageText = (TextView) findViewById(R.id.averageText);
        amountText = (TextView) findViewById(R.id.amountText);
        dateText = (TextView) findViewById(R.id.dateText);

        View btnConfirm = findViewById(R.id.btnExchangeConfirm);
        btnConfirm.setOnClickListener(v -> onConfirmClicked(v));
    }

    private void onConfirmClicked(View v) {
        listener.confirm();
    }

    private void onCloseClicked(View view) {
        listener.close();
    }

    public void setListener(ExchangeDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Wraps each value in fixed text. The average gets a label before it and 元 after it. The
     * amount gets a g suffix, so "120" shows as "120g". The date is shown as given.
     */
    public void setExchangeInfo(String average, String amount, String date) {
        averageText.setText("昨日兑换均值：" + average + "元");
        amountText.setText(amount + "g");
        dateText.setText(date);
    }
}
