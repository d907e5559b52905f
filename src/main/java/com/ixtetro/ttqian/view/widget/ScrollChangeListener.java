/*
 * Receives each scroll offset change from the scroll-aware WebView, plus a separate call when it
 * nears the bottom.
 */
package com.ixtetro.ttqian.view.widget;

public interface ScrollChangeListener {
    public void onScrollChanged(int l, int t, int oldl, int oldt);

    public void onReachBottom(int l, int t, int oldl, int oldt);
}
