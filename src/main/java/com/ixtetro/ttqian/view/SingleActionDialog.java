/*
 * Dialog with only a close control, which forwards to a SingleActionDialogListener; the dialog
 * does not dismiss itself, so close() must do that if wanted.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public class SingleActionDialog extends Dialog {
    /**
     * Set through setListener before showing, because the click handler calls it with no null
     * check.
     */
    private SingleActionDialogListener listener;

    public SingleActionDialog(@NonNull Context context) {
        this(context, 2131689682);
    }

    public SingleActionDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(2131427456);
        View close = findViewById(2131230940);
        close.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        listener.close();
    }

    public void setListener(SingleActionDialogListener listener) {
        this.listener = listener;
    }
}
