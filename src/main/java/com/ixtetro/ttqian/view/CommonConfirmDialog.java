/*
 * Shows a frameless confirm/cancel dialog. Its title, message and cancel text colour can be
 * changed after construction, because the constructor inflates the layout and looks the views up
 * at once. Both buttons report to a ConfirmCancelListener.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

public class CommonConfirmDialog extends Dialog {

    private TextView cancelTv;
    private TextView titleTv;
    private TextView messageTv;

    private Context context;

    /**
     * Set it, directly or through setListener, before the dialog is tapped, because the click
     * handlers call it without a null check.
     */
    public ConfirmCancelListener listener;

    public CommonConfirmDialog(Context context) {
        this(context, R.style.dialogNoFrame);
    }

    public CommonConfirmDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setContentView(R.layout.dialog_delete_comment);
        // The confirm control is kept only as a local View, since nothing changes it after its
        // click handler is attached.
        View confirmTv = findViewById(R.id.btn_delete);
        cancelTv = (TextView) findViewById(R.id.btn_cancel);
        titleTv = (TextView) findViewById(R.id.text_title);
        messageTv = (TextView) findViewById(R.id.text_message);

        confirmTv.setOnClickListener(v -> onConfirmClick(v));
        cancelTv.setOnClickListener(v -> onCancelClick(v));
    }

    private void onCancelClick(View view) {
        listener.cancel();
    }

    private void onConfirmClick(View view) {
        listener.confirm();
    }

    public void setListener(ConfirmCancelListener listener) {
        this.listener = listener;
    }

    public void setMessage(String message) {
        messageTv.setText(message);
    }

    public void setCancelTextColor(int color) {
        cancelTv.setTextColor(color);
    }

    public void setTitle(String title) {
        titleTv.setText(title);
    }
}
