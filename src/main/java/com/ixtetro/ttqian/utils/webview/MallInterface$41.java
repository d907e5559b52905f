/*
 * Click handler that only closes the dialog passed to it, doing nothing if that dialog is null or
 * not showing.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Dialog;
import android.view.View;

class MallInterface$41 implements View.OnClickListener {
    final MallInterface mallInterface;
    final Dialog dialog;

    MallInterface$41(MallInterface mallInterface, Dialog dialog) {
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
