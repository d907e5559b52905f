/*
 * Callback for AmountDialog's share and close controls.
 */
package com.ixtetro.ttqian.view;

public interface ShareAction2 {
    void share();
    void close();
}
