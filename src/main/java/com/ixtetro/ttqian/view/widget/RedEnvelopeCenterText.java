/*
 * Draws a centred disc: a stroked ring, a filled circle inside it, and the text string in bold on
 * top. All three Paints are built once in init, which both constructors call; onDraw sizes the
 * ring from the current width and height on each draw.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

public class RedEnvelopeCenterText extends View {

    private Paint textPaint;
    private String text = "開";
    private int textColor = 0xffa0a0a0;
    private int strokeColor = 0xffd3d3d3;
    private int fillColor = 0xffeaeaea;
    private Paint strokePaint;  //外环画笔
    private Paint fillPaint;

    public RedEnvelopeCenterText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.init();
    }


    public RedEnvelopeCenterText(Context context) {
        super(context);
        this.init();
    }

    private void init(){
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle  (Paint.Style.STROKE);
        strokePaint.setColor  (strokeColor);
        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(fillColor);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.GRAY);
        // Text size is in pixels and fixed, so the character does not scale with the view.
        textPaint.setTextSize(60);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStrokeWidth(5);
        textPaint.setFakeBoldText(true);

        textPaint.setColor(textColor);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Example for a 200 x 160 view: x = 100, y = 80, radius = 80, strokeWidth = 16, strokeR =
        // 72 so the ring covers radii 64 to 80, and fillR = 65 reaches one pixel into the ring so
        // no gap shows. The halves use integer division.
        float x = getWidth() / 2;
        float y = getHeight() / 2;
        float radius = Math.min(getWidth()/2, getHeight()/2);
        float   strokeWidth = radius / 5;
        float strokeR = radius - strokeWidth / 2;
        float fillR   = strokeR - strokeWidth / 2 + 1;
        strokePaint.setStrokeWidth(strokeWidth);
        canvas.drawCircle(x, y, strokeR,strokePaint);
        canvas.save();
        canvas.drawCircle(x, y
                , fillR,  fillPaint);
        canvas.save();
            int X = canvas.getWidth() / 2;
            // ascent is negative, so subtracting half of descent + ascent lowers the baseline by
            // half the glyph height and centres the text vertically.
            int Y = (int)(canvas.getHeight() / 2 - ((textPaint.descent() + textPaint.ascent()) / 2));//把坐标移动到中央
            canvas.drawText(text, X, Y, textPaint);
    }
}
