package com.ixtetro.ttqian.view;

/**
 * Called from the only button; the implementer must dismiss the dialog.
 */
public interface SingleActionDialogListener {
    void close();
}
