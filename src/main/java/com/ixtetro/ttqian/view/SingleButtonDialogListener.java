/*
 * Callback for the single button of SingleButtonDialog.
 */
package com.ixtetro.ttqian.view;

public interface SingleButtonDialogListener {
    void confirm();
}
