/*
 * Callback fired when filtered number input drops characters.
 */
package com.ixtetro.ttqian.view.widget;

public interface OnInputChangedListener {
    void onInputChanged();
}
