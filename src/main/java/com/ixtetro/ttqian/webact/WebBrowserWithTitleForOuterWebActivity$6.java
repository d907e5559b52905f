/*
 * Dialog button handler that only dismisses the dialog whose button was clicked, whichever button
 * it is, and leaves the activity open.
 */
package com.ixtetro.ttqian.webact;

import android.content.DialogInterface;

class WebBrowserWithTitleForOuterWebActivity$6
    implements DialogInterface.OnClickListener {

    WebBrowserWithTitleForOuterWebActivity$6( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }

    public void onClick(DialogInterface dialoginterface, int i)
    {
        dialoginterface.dismiss();
    }
    final WebBrowserWithTitleForOuterWebActivity activity;
}
