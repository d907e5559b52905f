/*
 * Offers a login button, which calls a LoginDialogListener, and a cancel button, which dismisses
 * the dialog itself without notifying the listener.
 */
package com.ixtetro.ttqian.view;

import android.app.Dialog;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.view.View;

import com.ixtetro.ttqian.R;

public class LoginDialog extends Dialog {

    LoginDialogListener listener;

    public LoginDialog(@NonNull Context context) {
        this(context, R.style.TTQDialogTheme);
    }

    public LoginDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, themeResId);
        initView();
    }

    private void initView() {
        setContentView(R.layout.login_dialog);
        // Goes by the view ids: btnCancel dismisses the dialog and btnLogin calls the listener,
        // whatever the local variable names say.
        View btnConfirm = findViewById(R.id.btnCancel);
        View btnClose = findViewById(R.id.btnLogin);
        btnConfirm.setOnClickListener(v -> onDismissClicked(v));
        btnClose.setOnClickListener(v -> onLoginClicked(v));
    }

    /**
     * setListener must have run first, because this calls the listener directly.
     */
    private void onLoginClicked(View v) {
        listener.login();
    }

    private void onDismissClicked(View v) {
        dismiss();
    }

    public void setListener(LoginDialogListener listener) {
        this.listener = listener;
    }
}
