package com.ixtetro.ttqian.utils.webview;

import android.graphics.Color;

import com.ixtetro.view.widget.statusbar.StatusBarUtil;

class MallInterface$9 implements Runnable {
    final MallInterface mallInterface;
    final int red;
    final int green;
    final int blue;

    MallInterface$9(MallInterface mallInterface, int i, int i2, int i3) {
        this.mallInterface = mallInterface;
        this.red = i;
        this.green = i2;
        this.blue = i3;
    }

    @Override
    public void run() {
        StatusBarUtil.setStatusBarColor(this.mallInterface.mActivity, Color.rgb(this.red, this.green, this.blue));
    }
}
