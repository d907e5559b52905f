/*
 * Callbacks from InputDialog; confirm() fires at most once per second.
 */
package com.ixtetro.ttqian.view;

public interface InputDialogListener {
    void close();

    void confirm();
}
