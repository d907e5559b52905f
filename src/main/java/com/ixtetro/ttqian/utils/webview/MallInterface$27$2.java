/*
 * Positive-button handler for that dialog. It closes the dialog and requests READ_PHONE_STATE with
 * request code 301, so the user's answer reaches the activity's onRequestPermissionsResult under
 * 301.
 */
package com.ixtetro.ttqian.utils.webview;

import android.content.DialogInterface;
import android.support.v4.app.ActivityCompat;

class MallInterface$27$2 implements DialogInterface.OnClickListener {
    final MallInterface$27 outer;

    MallInterface$27$2(MallInterface$27 outer) {
        this.outer = outer;
    }

    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        ActivityCompat.requestPermissions(this.outer.owner.mActivity, new String[]{"android.permission.READ_PHONE_STATE"}, 301);
    }
}
