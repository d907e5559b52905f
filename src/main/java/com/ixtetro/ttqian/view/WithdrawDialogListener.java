/*
 * Callbacks for the withdraw dialog. Confirm arrives at most once per 2,000 ms window.
 */
package com.ixtetro.ttqian.view;

public interface WithdrawDialogListener {
    void confirm();

    void close();
}
