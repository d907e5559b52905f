/*
 * Draws a circular progress ring: a full background circle, plus a foreground arc that starts at
 * the top and sweeps clockwise by sweepAngle degrees. Colors, stroke widths, cap style and the
 * maximum come from styled attributes at construction, with the stroke widths given in dp and
 * scaled by display density. The view is measured square, the radius comes from the size change,
 * and onDraw insets the ring by a sixth of the radius. setProgress stores the value and starts a
 * two-second CircleProgressAnimation on the view. This class never writes the package-visible
 * sweepAngle, and the other setters change a paint and redraw.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.ixtetro.ttqian.R;

public class CircleProgressView extends View {
    private int backgroundColor;
    private float maxValue;
    private Paint progressPaint;
    private Paint backgroundPaint;
    private int progressColor;
    private float strokeWidth;
    private float backgroundWidth;
    private boolean roundCap;

    private RectF arcBounds = new RectF();
    /**
     * Raw progress in the same units as maxValue, not a percentage.
     */
    float progress = 0.0f;
    /**
     * Arc length in degrees measured from the top; it stays 0 unless something outside this class
     * sets it.
     */
    float sweepAngle;

    /**
     * Half the smaller side, set in onSizeChanged; it is 0 before the first layout.
     */
    private float radius;
    private CircleProgressAnimation progressAnimation;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleProgressView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs, defStyle);
    }

    private void initAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.CircleProgressView, defStyle, 0);
        // The indices are positions in the CircleProgressView styleable. The defaults are a blue
        // progress arc, a gray background, 10 dp strokes, butt caps and a maximum of 100.
        progressColor = attributes.getColor(3, Color.BLUE);
        backgroundColor = attributes.getColor(0, Color.GRAY);

        // Widths are read as plain floats in dp and converted below with the display density: 10
        // on a density-3 screen gives a 30 px stroke.
        strokeWidth = attributes.getFloat(5, 10);
        backgroundWidth = attributes.getFloat(1, 10);

        roundCap = attributes.getBoolean(4, false);
        maxValue = attributes.getFloat(2, 100);

        progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setStyle(Paint.Style.FILL);
        progressPaint.setColor(progressColor);
        // The later STROKE style replaces FILL, so the arc is drawn as an outline.
        progressPaint.setStyle(Paint.Style.STROKE);
        progressPaint.setStrokeWidth(strokeWidth * getResources().getDisplayMetrics().density);
        progressPaint.setStrokeCap(roundCap ? Paint.Cap.ROUND : Paint.Cap.BUTT);
        // Masking with 0xFFFFFF and formatting six hex digits drops the alpha byte, so parseColor
        // returns an opaque color: for example, 0x800000FF becomes "#0000FF".
        String hexColor = String.format("#%06X", (0xFFFFFF & progressColor));
        progressPaint.setColor(Color.parseColor(hexColor));

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setStyle(Paint.Style.FILL);
        backgroundPaint.setColor(backgroundColor);
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(backgroundWidth * getResources().getDisplayMetrics().density);
        backgroundPaint.setStrokeCap(Paint.Cap.SQUARE);
        // The same alpha stripping applies to the background color.
        String hexBackgroundColor = String.format("#%06X", (0xFFFFFF & backgroundColor));
        backgroundPaint.setColor(Color.parseColor(hexBackgroundColor));

        // The TypedArray is recycled only after every value has been read from it.
        attributes.recycle();
        // This single animation instance is reused by every setProgress call.
        progressAnimation = new CircleProgressAnimation(this);
    }

    public float getBackgroundWidth() {
        return backgroundWidth;
    }

    public float getMaxValue() {
        return maxValue;
    }

    public float getProgress() {
        return progress;
    }

    public float getProgressPercentage() {
        // Gives progress as a percentage of maxValue: 30 of 120 gives 25. A maximum of 0 yields
        // infinity, or NaN when progress is also 0.
        return (progress / getMaxValue()) * 100;
    }

    public float getStrokeWidth() {
        return strokeWidth;
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring is inset by a sixth of the radius: a radius of 150 gives an inset of 25 and arc
        // bounds from 25 to 275 on both axes.
        float padding = radius / 6;
        arcBounds.set(padding, padding, (radius * 2) - padding, (radius * 2) - padding);

        // A 0 to 360 degree arc draws the full background circle.
        canvas.drawArc(arcBounds, 0, 360, false, backgroundPaint);
        // In Canvas angles 270 degrees is the top of the circle, and a positive sweep runs
        // clockwise.
        canvas.drawArc(arcBounds, 270f, sweepAngle, false, progressPaint);
    }

    @Override // android.view.View
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Taking the smaller spec size makes the view square, so 400 by 300 measures as 300 by
        // 300; the spec modes are ignored.
        int size = Math.min(width, height);
        setMeasuredDimension(size, size);
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // The radius is half the smaller side, matching the square measurement.
        radius = Math.min(w, h) / 2f;
    }

    @Override // android.view.View
    public void setBackgroundColor(int newColor) {
        backgroundColor = newColor;
        // A color passed here keeps its alpha, unlike attribute colors, which were made opaque.
        backgroundPaint.setColor(newColor);
        invalidate();
    }

    public void setBackgroundColor(String newColor) {
        // Color.parseColor throws IllegalArgumentException for an unknown string. Only the paint
        // changes, so the backgroundColor field keeps its old value.
        backgroundPaint.setColor(Color.parseColor(newColor));
        invalidate();
    }

    public void setBackgroundWidth(float newWidth) {
        backgroundWidth = newWidth;
        // The new width is in dp and is scaled by density like the attribute values.
        backgroundPaint.setStrokeWidth(backgroundWidth * getResources().getDisplayMetrics().density);
        invalidate();
    }

    public void setMaxValue(float newMaxValue) {
        maxValue = newMaxValue;
        // Changing the maximum only redraws; neither sweepAngle nor progress is recalculated here.
        invalidate();
    }

    public void setProgress(float newProgress) {
        progress = newProgress;
        // Each call restarts the same animation over two seconds instead of redrawing at once.
        progressAnimation.setDuration(2000L);
        startAnimation(progressAnimation);
    }

    public void setProgressColor(int newColor) {
        progressColor = newColor;
        progressPaint.setColor(progressColor);
        invalidate();
    }

    public void setProgressColor(String newColor) {
        // Only the paint changes, so the progressColor field keeps its old value.
        progressPaint.setColor(Color.parseColor(newColor));
        invalidate();
    }

    public void setStrokeWidth(float newWidth) {
        strokeWidth = newWidth;
        // The new width is in dp and is scaled by density like the attribute value.
        progressPaint.setStrokeWidth(strokeWidth * getResources().getDisplayMetrics().density);
        invalidate();
    }
}
