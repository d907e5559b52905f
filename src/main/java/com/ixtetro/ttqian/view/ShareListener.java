/*
 * Declares a share action and a close action for a listener to implement.
 */
package com.ixtetro.ttqian.view;

public interface ShareListener {
    void share();
    void close();
}
