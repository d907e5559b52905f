package com.ixtetro.view.widget;

import android.app.AlertDialog;
import android.content.Context;

/**
 * The dialog a ConfirmDialog builds: a title, a message or a custom view, and up to two buttons.
 */
public class AdDialog extends AlertDialog {

    protected AdDialog(Context context) {
        super(context);
    }
}
