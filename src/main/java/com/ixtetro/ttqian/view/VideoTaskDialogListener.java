/*
 * Callbacks for the video task dialog's action button and close icon.
 */
package com.ixtetro.ttqian.view;

public interface VideoTaskDialogListener {
    void confirm();

    void close();
}
