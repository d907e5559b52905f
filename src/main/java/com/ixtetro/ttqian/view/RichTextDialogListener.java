/*
 * Callbacks for RichTextDialog; cancel() arrives after the dialog is dismissed.
 */
package com.ixtetro.ttqian.view;

public interface RichTextDialogListener {
    void onConfirm();
    void cancel();
}
