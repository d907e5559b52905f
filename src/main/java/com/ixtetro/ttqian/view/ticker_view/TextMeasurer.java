/*
 * Measures text drawn with one shared Paint. It caches each character's width and keeps line
 * height and ascent taken from the paint's font metrics, and it also stores a preferred scroll
 * direction. invalidate() clears the cache and rereads the metrics, so it has to run after the
 * paint's size or typeface changes; otherwise stale widths are returned.
 */
package com.ixtetro.ttqian.view.ticker_view;

import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

class TextMeasurer {
    // Widths of characters already measured with the current paint
    private final Map<Character, Float> charWidthCache = new HashMap(256);
    /**
     * Distance from the top of the line box to the baseline, kept positive.
     */
    private float ascent;
    private final Paint paint;
    private ScrollDirection preferredScrollingDirection;
    private float textHeight;

    TextMeasurer(Paint paint) {
        ScrollDirection scrollDirection;
        scrollDirection = ScrollDirection.ANY;
        this.preferredScrollingDirection = scrollDirection;
        this.paint = paint;
        // Fills the height and ascent fields from the paint so the getters are valid right after
        // construction.
        invalidate();
    }

    float getTextHeight() {
        return this.textHeight;
    }

    float getAscent() {
        return this.ascent;
    }

    ScrollDirection getPreferredScrollingDirection() {
        return this.preferredScrollingDirection;
    }

    void invalidate() {
        this.charWidthCache.clear();
        Paint.FontMetrics fontMetrics = this.paint.getFontMetrics();
        // Height spans the whole line box: for example, top -20 and bottom 5 give 25.
        this.textHeight = fontMetrics.bottom - fontMetrics.top;
        // top is negative above the baseline, so it is negated to store ascent as a positive
        // distance.
        this.ascent = -fontMetrics.top;
    }

    float getCharWidth(char character) {
        // Character 0 counts as zero width and is neither measured nor cached.
        if (character == 0) {
            return 0.0f;
        }
        Float charWidth = this.charWidthCache.get(character);
        if (charWidth != null) {
            return charWidth;
        }
        // A cache miss measures the single character once; later calls for the same char return
        // the stored width.
        float width = this.paint.measureText(Character.toString(character));
        this.charWidthCache.put(character, width);
        return width;
    }

    void setPreferredScrollingDirection(ScrollDirection direction) {
        this.preferredScrollingDirection = direction;
    }
}
