/*
 * Click handler that closes the passed dialog if it is present and showing, then opens the
 * face-to-face code page in the mall browser through BrowserLauncher.
 */
package com.ixtetro.ttqian.utils.webview;

import android.app.Dialog;
import android.view.View;

class MallInterface$44 implements View.OnClickListener {
    final MallInterface mallInterface;
    final Dialog dialog;

    MallInterface$44(MallInterface mallInterface, Dialog dialog) {
        this.mallInterface = mallInterface;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        BrowserLauncher.openMallBrowser("https://h5.shop.example/h5/playmoney/task/face2face_code.html");
    }
}
