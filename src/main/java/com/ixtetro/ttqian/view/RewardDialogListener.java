/*
 * Callbacks for the reward dialog. Close arrives after the dialog has already dismissed itself.
 */
package com.ixtetro.ttqian.view;

public interface RewardDialogListener {
    void confirm();

    void close();
}
