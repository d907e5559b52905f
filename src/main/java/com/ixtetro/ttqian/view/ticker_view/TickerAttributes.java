/*
 * Holds text appearance settings for a TickerView: gravity, shadow, text, color, size and style.
 * The constructor sets defaults, and readAttributes then overwrites them from a styled attribute
 * array. Each typed read passes the current value as its fallback, so an attribute left unset
 * keeps its default.
 */
package com.ixtetro.ttqian.view.ticker_view;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;

class TickerAttributes {
    final TickerView tickerView;
    float shadowDy = 0.0f;
    float shadowDx = 0.0f;
    float shadowRadius = 0.0f;
    int shadowColor = 0;
    String text;
    int textColor = Color.BLACK;
    float textSize;
    int textStyle = 0;
    int gravity;

    TickerAttributes(TickerView tickerView, Resources resources) {
        this.tickerView = tickerView;
        // The default size is 12 scaled pixels, since unit 2 of applyDimension is
        // TypedValue.COMPLEX_UNIT_SP.
        this.textSize = TypedValue.applyDimension(2, 12.0f, resources.getDisplayMetrics());
        this.gravity = Gravity.START;
    }

    void readAttributes(TypedArray attribute) {
        // The indices are positions in the styled attribute array that the caller obtained.
        this.gravity = attribute.getInt(4, this.gravity);
        this.shadowColor = attribute.getColor(6, this.shadowColor);
        this.shadowDx = attribute.getFloat(7, this.shadowDx);
        this.shadowDy = attribute.getFloat(8, this.shadowDy);
        this.shadowRadius = attribute.getFloat(9, this.shadowRadius);
        // Text is read without a fallback, so it becomes null when index 5 is not set.
        this.text = attribute.getString(5);
        this.textColor = attribute.getColor(3, this.textColor);
        this.textSize = attribute.getDimension(1, this.textSize);
        this.textStyle = attribute.getInt(2, this.textStyle);
    }
}
