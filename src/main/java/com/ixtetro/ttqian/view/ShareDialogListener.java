/*
 * Callbacks for ShareDialog2's share area and close button.
 */
package com.ixtetro.ttqian.view;

public interface ShareDialogListener {

    void close();

    void share();

}
