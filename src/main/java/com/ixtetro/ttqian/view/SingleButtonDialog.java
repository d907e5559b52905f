/*
 * One-button dialog that forwards its button to SingleButtonDialogListener.confirm() and leaves
 * dismissal to the listener.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

public class SingleButtonDialog extends Dialog {
    /**
     * Not checked for null, so setListener must run before the button can be tapped.
     */
    SingleButtonDialogListener listener;

    public SingleButtonDialog(@NonNull Context context) {
        this(context, 2131689682);
    }

    public SingleButtonDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        // The layout and click wiring are set up here, so the button works as soon as the dialog
        // is shown.
        initView();
    }

    private void initView() {
        setContentView(2131427453);
        View confirm = findViewById(2131230939);
        confirm.setOnClickListener(this::onConfirmClick);
    }

    private void onConfirmClick(View view) {
        listener.confirm();
    }

    public void setListener(SingleButtonDialogListener listener) {
        this.listener = listener;
    }
}
