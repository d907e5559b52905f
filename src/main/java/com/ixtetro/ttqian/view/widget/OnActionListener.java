/*
 * Callback with a single no-argument action hook.
 */
package com.ixtetro.ttqian.view.widget;

public interface OnActionListener {

    void onAction();
}
