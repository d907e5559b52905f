/*
 * Restores the activity window after another popup closes. It cancels pending handler message 7,
 * resets the window alpha to opaque and then shows the big sand reward instead of the sand
 * progress layout.
 */
package com.ixtetro.ttqian.webact;

import android.widget.PopupWindow;

class WebBrowserWithTitleForOuterWebActivity$16
    implements PopupWindow.OnDismissListener {

    WebBrowserWithTitleForOuterWebActivity$16( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }

    public void onDismiss()
    {
        activity.mHandler.removeMessages(7);
        android.view.WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        activity.getWindow().addFlags(2);
        activity.getWindow().setAttributes(layoutparams);
        activity.showBigSandReward();
    }

    final WebBrowserWithTitleForOuterWebActivity activity;
}
