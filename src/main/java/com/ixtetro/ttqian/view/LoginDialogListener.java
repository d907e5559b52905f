/*
 * Callback fired when the login dialog's login button is tapped.
 */
package com.ixtetro.ttqian.view;

public interface LoginDialogListener {
    void login();
}
