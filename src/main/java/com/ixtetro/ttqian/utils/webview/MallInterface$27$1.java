/*
 * Negative-button handler for the dialog built in MallInterface$27. It closes the dialog and shows
 * a toast from a string resource, and does not request the READ_PHONE_STATE permission.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.DialogInterface;

import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.ToastUtil;

class MallInterface$27$1 implements DialogInterface.OnClickListener {
    final MallInterface$27 outer;

    MallInterface$27$1(MallInterface$27 outer) {
        this.outer = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ToastUtil.showToast(this.outer.owner.mActivity, TtApplication.getAppContext().getString(2131624479));
    }
}
