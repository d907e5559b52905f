package com.ixtetro.view.widget;

import android.content.Context;

/**
 * Holder of CommonDialogBuilder, the title / message / two-button dialog builder of the health
 * screens. It builds the same AdDialog as ConfirmDialog.
 */
public class CustomDialog {

    public static class CommonDialogBuilder extends ConfirmDialog {

        public CommonDialogBuilder(Context context) {
            super(context);
        }
    }
}
