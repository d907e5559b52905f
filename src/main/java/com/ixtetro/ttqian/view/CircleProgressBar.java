/*
 * Draws a round progress ring with its percentage centred inside. Sizes and colours are read from
 * the CircleProgressBar styleable when the view is inflated, and the paints are built from them
 * once. setProgress stores a value and schedules onDraw, which sweeps the arc from the top and
 * prints the number.
 */
package com.ixtetro.ttqian.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixtetro.ttqian.R;

public class CircleProgressBar extends View {

    private Paint arcPaint;
    private Paint textPaint;
    private float strokeWidth;
    private float radius;
    private int progress;
    private int max = 100;
    private int progressColor;
    private int textColor;

    private float textWidth;
    private float textHeight;
    private int alpha = 25;


    public CircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Must run before initPaints, because the paints take radius, strokeWidth and both colours
        // from the fields read here.
        readAttributes(context, attrs);

        initPaints();
    }

    private void initPaints() {

        // draw arc
        arcPaint = new Paint();
        arcPaint.setAntiAlias(true);
        arcPaint.setDither(true);
        arcPaint.setColor(progressColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setStrokeWidth(strokeWidth);

        //draw text

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(textColor);
        // Text size is half the radius, so the default radius of 80 gives 40-pixel text;
        // textHeight is measured once at this size.
        textPaint.setTextSize(radius / 2);

        Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
        textHeight = fontMetrics.descent + Math.abs(fontMetrics.ascent);


    }

    private void readAttributes(Context context, AttributeSet attrs) {

        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CircleProgressBar, 0, 0);

        // Values are read by styleable index; the defaults apply when an attribute is absent, and
        // the two dimensions are in pixels.
        radius = typedArray.getDimension(4, 80);
        strokeWidth = typedArray.getDimension(8, 10);
        progressColor = typedArray.getColor(7, 0xffff0000);
        textColor = typedArray.getColor(9, 0xffffffff);

    }

    public int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        // draw arc
        if (progress >= 0) {
            // A square of side 2*radius centred in the view: a 300x300 view with radius 80 gives
            // 70,70 to 230,230.
            RectF rectF = new RectF(getWidth() / 2 - radius, getHeight() / 2 - radius, getWidth() / 2 + radius, getHeight() / 2 + radius);
            canvas.drawArc(rectF, 0, 0, false, arcPaint);
            // Starts at -90 degrees, which is the top, and sweeps progress/max of a full circle
            // clockwise: 25 of 100 gives 90 degrees. Negative progress draws nothing.
            canvas.drawArc(rectF, -90, ((float) progress / max) * 360, false, arcPaint);

            // draw text

            String text = progress + "%";
            textWidth = textPaint.measureText(text, 0, text.length());
            // Centres the text horizontally by half its measured width, and puts the baseline a
            // quarter of textHeight below the vertical centre.
            canvas.drawText(text, getWidth() / 2 - textWidth / 2, getHeight() / 2 + textHeight / 4, textPaint);
        }
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // postInvalidate lets callers off the UI thread update the ring.
        postInvalidate();
    }
}
