/*
 * Handles the two buttons of the activity's reward dialog. close only dismisses the dialog.
 * confirm dismisses it and then shows the video progress at the newcomer task's current view-video
 * count, read from VariableManager.
 */
package com.ixtetro.ttqian.webact;

import com.ixtetro.ttqian.data.account.VariableManager;
import com.ixtetro.ttqian.view.WithdrawDialogListener;

class WebBrowserWithTitleForOuterWebActivity$14
    implements WithdrawDialogListener {

    WebBrowserWithTitleForOuterWebActivity$14( WebBrowserWithTitleForOuterWebActivity webbrowserwithtitleforouterwebactivity )
    {
        activity= webbrowserwithtitleforouterwebactivity;
    }

    @Override
    public void close() {
        // The null and isShowing checks make a callback that arrives when the dialog is absent or
        // already gone do nothing.
        if (activity.rewardDialog != null && activity.rewardDialog.isShowing())
        {
            activity.rewardDialog.dismiss();
        }
    }

    @Override
    public void confirm() {

        if (activity.rewardDialog != null && activity.rewardDialog.isShowing())
        {
            activity.rewardDialog.dismiss();
        }
        activity.showVideoProgress( VariableManager.INSTANCE.getNewcomerTaskViewVideoProcess());
    }
    final WebBrowserWithTitleForOuterWebActivity activity;
}
