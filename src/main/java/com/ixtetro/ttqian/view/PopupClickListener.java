/*
 * Callback fired when the text in a TextPopupWindow is tapped.
 */
package com.ixtetro.ttqian.view;

public interface PopupClickListener {
    void onClick();
}
