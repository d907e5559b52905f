package com.ixtetro.view.widget;

import android.content.Context;

import com.ixtetro.ttqian.view.MessageDialog;

/**
 * Waiting dialog of the health screens: the message dialog with its text given as a string
 * resource.
 */
public class LoadingDialog extends MessageDialog {

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public void setMessage(int messageRes) {
        setMessageRes(messageRes);
    }
}
