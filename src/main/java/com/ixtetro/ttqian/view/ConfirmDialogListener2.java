/*
 * Callbacks for ConfirmDialog2's two buttons; close() runs after dismissal.
 */
package com.ixtetro.ttqian.view;

public interface ConfirmDialogListener2 {
    void close();

    void confirm();
}
