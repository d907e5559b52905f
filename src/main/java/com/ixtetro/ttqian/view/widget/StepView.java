/*
 * Draws four progress steps as circles joined by three line segments. Steps with index below
 * stepNum are drawn in the signed colour with an icon, and the rest in the unsigned colour.
 * onSizeChanged derives the radius and centres that onDraw needs, and setStepNum changes the count
 * and redraws.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.ixtetro.ttqian.R;

import java.util.ArrayList;
import java.util.List;

public class StepView extends View {


    private int stepNum = 0;

    private int signedColor = 0xffff144f;
    private int unsignedColor = 0xffE9E9E9;

    private int radius;

    private Paint signedPaint;
    private Paint unsignedPaint;
    private Paint signedLinePaint;
    private Paint unsignedLinePaint;

    private Drawable stepIcon;
    private Rect iconBounds;

    private List<Integer> stepCenters;

    public StepView(Context context) {
        super(context);
        init();
    }

    public StepView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    private void init() {
        signedPaint = new Paint();
        signedPaint.setAntiAlias(true);
        signedPaint.setStyle(Paint.Style.FILL);
        signedPaint.setColor(signedColor);

        unsignedPaint = new Paint();
        unsignedPaint.setAntiAlias(true);
        unsignedPaint.setStyle(Paint.Style.FILL);
        unsignedPaint.setColor(unsignedColor);

        signedLinePaint = new Paint();
        signedLinePaint.setAntiAlias(true);
        signedLinePaint.setColor(signedColor);
        // The 12px stroke is in raw pixels and does not scale with density.
        signedLinePaint.setStrokeWidth(12);

        unsignedLinePaint = new Paint();
        unsignedLinePaint.setAntiAlias(true);
        unsignedLinePaint.setColor(unsignedColor);
        unsignedLinePaint.setStrokeWidth(12);

        stepCenters = new ArrayList<>();

        stepIcon = ContextCompat.getDrawable(getContext(), R.drawable.ic_step_good);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The loop indexes stepCenters 0 to 3, so it depends on onSizeChanged having filled them.
        for(int i = 0; i < 4; i++){
            if(stepNum == 0){
                //没有签到
                canvas.drawCircle(stepCenters.get(i), getHeight()/2, radius, unsignedPaint);
                // The last step has no following segment. Each segment runs from centre+r to
                // centre+3r, the gap to the next circle, whose left edge is at centre+4r-r.
                if(i != 3) {
                    canvas.drawLine(stepCenters.get(i) + radius, getHeight() / 2, stepCenters.get(i) + radius * 3, getHeight() / 2, unsignedLinePaint);
                }
            } else {
                if(stepNum > i){
                    canvas.drawCircle(stepCenters.get(i), getHeight()/2, radius, signedPaint);
                    if(i != 3) {
                        // The segment after a reached step is coloured as reached even when the
                        // next step is not.
                        canvas.drawLine(stepCenters.get(i) + radius, getHeight() / 2, stepCenters.get(i) + radius * 3, getHeight() / 2, signedLinePaint);
                    }

                    // The icon box extends half a radius left and right of the centre and a third
                    // of a radius above and below it.
                    iconBounds = new Rect(stepCenters.get(i) - radius / 2, getHeight() / 2 - radius / 3, stepCenters.get(i) + radius / 2, getHeight() / 2 + radius / 3);
                    stepIcon.setBounds(iconBounds);
                    stepIcon.draw(canvas);

                } else {
                    canvas.drawCircle(stepCenters.get(i), getHeight()/2, radius, unsignedPaint);
                    if(i != 3) {
                        canvas.drawLine(stepCenters.get(i) + radius, getHeight() / 2, stepCenters.get(i) + radius * 3, getHeight() / 2, unsignedLinePaint);
                    }
                }
            }


        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Four circles with gaps of two radii span 14 radii. At width 700, r is 50.
        radius = getWidth() / 14;

        for(int i = 0; i < 4; i++){
            // Centres fall at r, 5r, 9r and 13r, which is 50, 250, 450 and 650 at width 700, so
            // the last circle ends at the right edge.
            stepCenters.add(i,  (i * 4 + 1) * radius);
        }
    }

    public void setStepNum(int stepNum){
        // Values above 4 are ignored and keep the previous count. Zero or negative values draw
        // every step unreached.
        if(stepNum <= 4) {
            this.stepNum = stepNum;
            postInvalidate();
        }
    }
}
