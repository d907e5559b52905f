/*
 * Callbacks for RewardDialog2's confirm and close buttons.
 */
package com.ixtetro.ttqian.view;

public interface RewardDialogListener2 {
    void close();

    void confirm();
}
