/*
 * Forwards any click on its view to the activity's onBackPressed, so that view acts like the
 * system back action.
 */
package com.ixtetro.ttqian.webact;

import android.view.View;

class WebBrowserWithTitleForOuterWebActivity$3
    implements android.view.View.OnClickListener {

    WebBrowserWithTitleForOuterWebActivity$3( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }

    public void onClick(View view)
    {
        activity.onBackPressed();
    }
    final WebBrowserWithTitleForOuterWebActivity activity;
}
