/*
 * Callbacks the action dialog fires for its confirm and close buttons.
 */
package com.ixtetro.ttqian.view;

public interface ActionDialogListener {
    void confirm();

    void close();
}
