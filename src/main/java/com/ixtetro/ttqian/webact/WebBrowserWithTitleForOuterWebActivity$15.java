/*
 * Restores the activity window after a popup closes. It cancels any pending handler message 6,
 * sets the window alpha back to fully opaque and shows the sand progress layout again.
 */
package com.ixtetro.ttqian.webact;

import android.view.View;
import android.widget.PopupWindow;

class WebBrowserWithTitleForOuterWebActivity$15
    implements PopupWindow.OnDismissListener {

    WebBrowserWithTitleForOuterWebActivity$15( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }

    public void onDismiss()
    {
        activity.mHandler.removeMessages(6);
        android.view.WindowManager.LayoutParams layoutparams = activity.getWindow().getAttributes();
        layoutparams.alpha = 1.0F;
        // Flag 2 is WindowManager.LayoutParams.FLAG_DIM_BEHIND; the edited attributes must be
        // written back with setAttributes for the alpha change to apply.
        activity.getWindow().addFlags(2);
        activity.getWindow().setAttributes(layoutparams);
        activity.mSandProgressLayout.setVisibility(View.VISIBLE);
    }

    final WebBrowserWithTitleForOuterWebActivity activity;
}
