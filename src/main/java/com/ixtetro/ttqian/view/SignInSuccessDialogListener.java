/*
 * Callbacks for the sign-in result dialog's confirm area and close icon.
 */
package com.ixtetro.ttqian.view;

public interface SignInSuccessDialogListener {
    void confirm();

    void close();
}
