/*
 * Lists the scroll directions a TextMeasurer can prefer: any, up or down.
 */
package com.ixtetro.ttqian.view.ticker_view;

public enum ScrollDirection {
    ANY,
    UP,
    DOWN
}
