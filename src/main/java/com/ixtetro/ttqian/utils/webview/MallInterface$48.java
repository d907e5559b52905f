/*
 * Handles a click by closing the share dialog and nothing else; the isShowing check skips dismiss
 * when the dialog is already gone.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Dialog;
import android.view.View;

class MallInterface$48 implements View.OnClickListener {
    final MallInterface mallInterface;
    final Dialog dialog;

    MallInterface$48(MallInterface mallInterface, Dialog dialog) {
        this.mallInterface = mallInterface;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }
}
