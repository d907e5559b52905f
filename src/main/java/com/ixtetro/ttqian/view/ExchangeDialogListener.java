/*
 * Callbacks for the exchange dialog's confirm and close buttons.
 */
package com.ixtetro.ttqian.view;

public interface ExchangeDialogListener {
    void confirm();

    void close();
}
