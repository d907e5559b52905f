/*
 * GridView that measures itself to its full content height, showing every row instead of
 * scrolling.
 */
package com.ixtetro.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class MyGridView extends GridView {

    public MyGridView(Context context) {
        super(context);
    }

    public MyGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyGridView(Context context, AttributeSet attrs, int style) {
        super(context, attrs, style);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // 告诉GridView按照我们的要求进行显示
        heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // Integer.MAX_VALUE >> 2 is the largest size that fits beside the mode bits of a
        // MeasureSpec, so the AT_MOST limit never cuts rows off.
        super.onMeasure(widthSpec, heightSpec);
    }
}
