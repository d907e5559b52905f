/*
 * Dialog with a share area and a close button, each forwarded to a ShareDialogListener. Neither
 * handler dismisses the dialog, so the listener must do it when needed.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.ixtetro.ttqian.R;

public class ShareDialog2 extends Dialog {
    /**
     * Must be set before the dialog is tapped, because the handlers call it without a null check.
     */
    ShareDialogListener listener;

    public ShareDialog2(@NonNull Context context) {
        this(context, 2131689682);
    }

    public ShareDialog2(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(2131427455);
        View share = findViewById(R.id.rl_share);
        View close = findViewById(2131230904);
        share.setOnClickListener(this::onShareClick);
        close.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        listener.close();
    }

    private void onShareClick(View view) {
        listener.share();
    }

    public void setListener(ShareDialogListener listener) {
        this.listener = listener;
    }
}
