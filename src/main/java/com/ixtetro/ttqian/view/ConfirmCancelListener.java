/*
 * A callback pair for one confirm choice and one cancel choice.
 */
package com.ixtetro.ttqian.view;

public interface ConfirmCancelListener {
    void confirm();
    void cancel();
}
