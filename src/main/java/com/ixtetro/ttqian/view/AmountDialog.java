/*
 * Shows an amount in a frameless dialog with share and close controls, and forwards both taps to a
 * ShareAction2 listener. The constructors inflate the layout and find the views at once, so
 * setAmount and setListener can be called right after construction and before show.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

public class AmountDialog extends Dialog {

    private TextView amountTv;
    /**
     * Must be set through setListener before either control is tapped, because both click handlers
     * call it without a null check.
     */
    ShareAction2 listener;

    public AmountDialog(Context context) {
        this(context, R.style.dialogNoFrame);
    }

    public AmountDialog(Context context, int themeResId) {
        super(context, themeResId);
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_show_amount);

        View closeView = findViewById(R.id.close_amount);
        View shareView = findViewById(R.id.share_amount);
        amountTv = (TextView) findViewById(R.id.text_amount);

        closeView.setOnClickListener(v -> onCloseClick(v));
        shareView.setOnClickListener(v -> onShareClick(v));
    }

    private void onShareClick(View view) {
        listener.share();
    }

    private void onCloseClick(View view) {
        listener.close();
    }

    public void setListener(ShareAction2 listener) {
        this.listener = listener;
    }

    public void setAmount(float amount) {
        // Float-to-string concatenation, so 12.5f shows as 12.5 and 3f shows as 3.0.
        amountTv.setText(amount + "");
    }
}
