/*
 * Callbacks for the two-button dialog's confirm and close buttons.
 */
package com.ixtetro.ttqian.view;

public interface TwoButtonDialogListener {
    void confirm();

    void close();
}
