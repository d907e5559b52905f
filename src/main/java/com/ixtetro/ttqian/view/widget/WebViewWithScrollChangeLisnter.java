/*
 * WebView that forwards every scroll change to a listener and also reports when the visible bottom
 * comes within 10 pixels of the scaled content height.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class WebViewWithScrollChangeLisnter extends WebView {

    public WebViewWithScrollChangeLisnter(Context context) {
        super(context);
    }

    public WebViewWithScrollChangeLisnter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebViewWithScrollChangeLisnter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Public and also set through setScrollChangeListener. A null listener simply skips both
     * callbacks.
     */
    public ScrollChangeListener scrollListener;

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);

        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }

        // getContentHeight is in unscaled content units, so multiplying by the scale gives view
        // pixels comparable to the height plus the scroll offset.
        float webContent = getContentHeight() * getScale();

        float webnow = getHeight() + getScrollY();

        // With content 2000 at scale 2, height 1000 and scrollY 2995, the values are 4000 and
        // 3995, which differ by 5, so the bottom callback fires. It fires again on each further
        // scroll event inside that 10-pixel band.
        if (Math.abs(webContent - webnow) < 10) {
            //WebView滑到底部啦
            if (scrollListener != null) {
                scrollListener.onReachBottom(l, t, oldl, oldt);
            }
        }

    }

    public void setScrollChangeListener(ScrollChangeListener scrollListener) {
        this.scrollListener = scrollListener;
    }

}
