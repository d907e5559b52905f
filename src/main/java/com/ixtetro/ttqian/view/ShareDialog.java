/*
 * Shows a frameless dialog with a share control and a close control, and reports taps on them to a
 * ShareCallback. The layout is inflated in the constructor.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.ixtetro.ttqian.R;

public class ShareDialog extends Dialog {

    /**
     * Needs setListener before the first tap, because both handlers call it without a null check.
     */
    ShareCallback listener;

    public ShareDialog(Context context) {
        this(context, R.style.dialogNoFrame);
    }

    public ShareDialog(Context context, int themeResId) {
        super(context, themeResId);

        initViews();
    }

    private void initViews() {

        setContentView(R.layout.dialog_share_action);
        View shareView = findViewById(R.id.share);
        View closeView = findViewById(R.id.close_share);

        shareView.setOnClickListener(v -> onShareClick(v));
        closeView.setOnClickListener(v -> onCloseClick(v));

    }

    private void onCloseClick(View view) {
        listener.close();
    }

    private void onShareClick(View view) {
        listener.share();
    }


    public void setListener(ShareCallback listener) {
        this.listener = listener;
    }
}
