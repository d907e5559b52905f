/*
 * Callback the countdown dialog fires when its close button is tapped.
 */
package com.ixtetro.ttqian.view;

public interface CountdownDialogListener {
    void close();
}
