/*
 * Callbacks for the confirm dialog's two buttons; neither one dismisses the dialog by itself.
 */
package com.ixtetro.ttqian.view;

public interface ConfirmDialogListener {
    void confirm();

    void close();
}
