/*
 * Draws one vertical bar with its value printed above it, growing from zero to the value given to
 * setData through repeated redraws. Each onDraw advances animatedValue by one step and posts
 * another invalidate until it equals data. The bar is scaled so that MAX fills the view height
 * minus room for the label. A value of 0 instead draws a short gray stub labelled "0".
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixtetro.ttqian.R;

public class ColumnView extends View {
    Context mContext;
    /**
     * The value that fills the full bar height; it is 100 until setData replaces it.
     */
    int MAX;
    int data;
    private Paint fillPaint;
    private int height;
    private Paint textPaint;
    private int width;
    /**
     * The value currently drawn, which moves toward data by one step per frame.
     */
    int animatedValue;

    public ColumnView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.data = 0;
        this.animatedValue = 0;
        this.MAX = 100;
        this.mContext = context;
        init(context);
    }

    public ColumnView(Context context) {
        super(context);
        this.data = 0;
        this.animatedValue = 0;
        this.MAX = 100;
        this.mContext = context;
        init(context);
    }

    private void init(Context context) {
        this.fillPaint = new Paint(1);
        this.fillPaint.setStyle(Paint.Style.FILL);
        this.textPaint = new Paint(1);
        this.textPaint.setTextSize(28.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Converts pixels to dp, rounding half up: 20 px at density 2 gives 10. onDraw uses it to
        // size the zero stub.
        return (int) ((pxValue / scale) + 0.5f);
    }

    public void setData(int value, int max) {
        this.data = value;
        // Resetting animatedValue makes every call regrow the bar from zero.
        this.animatedValue = 0;
        this.MAX = max;
        postInvalidate();
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        int fillColor;
        int backgroundColor;
        int x = this.width / 2;
        Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
        float top = fontMetrics.top;
        float bottom = fontMetrics.bottom;
        // A zero value skips the animation entirely and returns after drawing the stub.
        if (this.data == 0) {
            backgroundColor = this.mContext.getResources().getColor(R.color.text_gray);
            this.textPaint.setColor(backgroundColor);
            fillColor = this.mContext.getResources().getColor(R.color.bar_gray);
            this.fillPaint.setColor(fillColor);
            // The stub spans the middle half of the width and sits on the bottom edge.
            RectF backRect = new RectF(this.width / 4, getHeight() - px2dip(this.mContext, 20.0f), (this.width * 3) / 4, getHeight());
            canvas.drawRect(backRect, this.fillPaint);
            float centerY = backRect.centerY();
            // The text is centred vertically on the stub using half the top and bottom metrics,
            // then lifted 20 px higher.
            canvas.drawText("0", x, (int) ((centerY - (top / 2.0f)) - (bottom / 2.0f)) - 20, this.textPaint);
            return;
        }
        // Grow the bar step by step until it reaches the value, redrawing each frame
        int dvalue = (this.data / 100) + 1;
        int i = this.animatedValue;
        if (i < this.data - dvalue) {
            this.animatedValue = i + dvalue;
        } else {
            this.animatedValue = this.data;
        }
        fillColor = this.mContext.getResources().getColor(R.color.bar_blue);
        this.textPaint.setColor(fillColor);
        backgroundColor = this.mContext.getResources().getColor(R.color.bar_blue);
        this.fillPaint.setColor(backgroundColor);
        float textHeight = this.textPaint.descent() - this.textPaint.ascent();
        // The label height plus a 20 px gap is reserved above the tallest bar.
        float barHeight = (this.height - textHeight) - 20.0f;
        // Pixels per unit: a 300 px view with a 30 px label leaves 250 px of bar, or 2.5 px per
        // unit at MAX 100. A MAX of 0 makes the rate infinite.
        float rate = barHeight / this.MAX;
        float rh = this.animatedValue * rate;
        RectF backRect2 = new RectF(this.width / 4, this.height - rh, (this.width * 3) / 4, getHeight());
        canvas.drawRect(backRect2, this.fillPaint);
        backRect2.centerY();
        // The label's baseline sits 10 px above the bar's top edge.
        canvas.drawText("" + this.animatedValue, x, (this.height - rh) - 10.0f, this.textPaint);
        // Redraws continue only until the target is reached, and this is what drives the growth.
        if (this.animatedValue != this.data) {
            postInvalidate();
        }
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        this.width = w;
        this.height = h;
    }
}
