/*
 * Callback for the share and close taps in ShareDialog.
 */
package com.ixtetro.ttqian.view;

public interface ShareCallback {
    void share();
    void close();
}
