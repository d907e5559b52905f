/*
 * Draws the newest stretch of a sample buffer as a smoothed line, with the last sample at the
 * right edge and older ones further left. The visible span is waveUnit * 5 samples spread across
 * the width. The vertical scale comes from the visible samples' range.
 */
package com.elnotra.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class BeatWaveView extends View {

    private float[] waveData;
    private Paint mPaint;
    private double waveUnit;
    private float pointSpacing = 1F;


    public BeatWaveView(Context context) {
        super(context);
        initPaint();
    }

    public BeatWaveView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initPaint();
    }

    public BeatWaveView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initPaint();
    }

    public void initPaint() {
        mPaint = new Paint();
        mPaint.setColor(Color.WHITE);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(6);
    }

    public void setWaveData(float[] data, double waveUnit) {
        this.waveData = data;
        this.waveUnit = waveUnit;
        // If the view is not laid out yet, the width is 0, so the spacing is 0 and onDraw
        // recomputes it. Example: width 1000 and waveUnit 20 give 100 samples 10 px apart.
        pointSpacing = (float) (getWidth() / (waveUnit * 5));
        invalidate();
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (waveData == null || waveData.length == 0) return;
        if (pointSpacing == 0) {
            pointSpacing = (float) (getWidth() / (waveUnit * 5));
        }
        float minV = 1000;
        float maxV = 0;
        // Kept at least 1 because each curve segment also reads waveData[i - 1].
        int start = 1;
        if ((int) (waveData.length / (waveUnit * 5)) > 0) {
            start = waveData.length - 1 - (int) (waveUnit * 5);
        }
        if (start < 1) {
            start = 1;
        }
        Path path = new Path();
        for (int i = waveData.length - 1; i > start; i--) {
            // maxV tracks absolute values while minV tracks signed ones.
            if (maxV < Math.abs(waveData[i])) {
                maxV = Math.abs(waveData[i]);
            }
            if (minV > waveData[i]) {
                minV = waveData[i];
            }
        }
        float normal = (maxV + minV) / 2;
        // Flat data gives a scale of 0, which draws a straight line at mid height.
        double y = maxV == minV ? 0 : getHeight() / (maxV - minV);

        path.reset();
        path.moveTo(getWidth(), (float) ((normal - waveData[waveData.length - 1]) * y + (getHeight() / 2)));

        for (int i = waveData.length - 1; i > start; i--) {
            // The control point sits at sample i and the end point at sample i - 1, one spacing
            // further left.
            path.quadTo(
                    getWidth() - pointSpacing * (waveData.length - i + 1), (float) ((normal - waveData[i]) * y) + getHeight() / 2,
                    getWidth() - pointSpacing * (waveData.length - i + 2), (float) ((normal - waveData[i - 1]) * y) + getHeight() / 2);
        }

        canvas.drawPath(path, mPaint);
    }

    public void setPaintColor(int color) {
        mPaint.setColor(color);
    }

}
