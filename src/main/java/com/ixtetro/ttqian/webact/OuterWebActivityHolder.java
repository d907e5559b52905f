/*
 * Wraps one reference to an outer web activity, fixed when constructed.
 */
package com.ixtetro.ttqian.webact;

public class OuterWebActivityHolder {
    final  WebBrowserWithTitleForOuterWebActivity activity;

    public OuterWebActivityHolder(WebBrowserWithTitleForOuterWebActivity activity) {
        this.activity = activity;
    }
}
