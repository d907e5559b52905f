/*
 * Sets the activity's status bar colour from red, green and blue parts; Color.rgb packs them with
 * full alpha, so 255, 0, 0 gives opaque red, 0xFFFF0000.
 */
package com.ixtetro.ttqian.utils.webview;

import android.graphics.Color;

import com.ixtetro.view.widget.statusbar.StatusBarUtil;

class MallInterface$9 implements Runnable {
    final MallInterface mallInterface;
    final int red;
    final int green;
    final int blue;

    MallInterface$9(MallInterface mallInterface, int red, int green, int blue) {
        this.mallInterface = mallInterface;
        this.red = red;
        this.green = green;
        this.blue = blue;
    }

    @Override
    public void run() {
        StatusBarUtil.setStatusBarColor(this.mallInterface.mActivity, Color.rgb(this.red, this.green, this.blue));
    }
}
