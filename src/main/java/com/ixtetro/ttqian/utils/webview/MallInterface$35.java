/*
 * Confirm handler for the single-button dialog held in the enclosing object's notNewcomerDialog
 * field; confirming only closes that dialog.
 */
package com.ixtetro.ttqian.utils.webview;

import com.ixtetro.ttqian.view.SingleButtonDialogListener;

class MallInterface$35 implements SingleButtonDialogListener {
    final MallInterface mallInterface;

    MallInterface$35(MallInterface mallInterface) {
        this.mallInterface = mallInterface;
    }

    @Override
    public void confirm() {
        // The null check covers a dialog field that was never set.
        if (this.mallInterface.notNewcomerDialog != null && this.mallInterface.notNewcomerDialog.isShowing()) {
            this.mallInterface.notNewcomerDialog.dismiss();
        }
    }
}
