/*
 * Draws a row of seven daily sign-in circles. Days with index below signDays look signed and the
 * rest unsigned. Each circle also gets a check icon and a number, and the third and seventh days
 * carry a reward badge. onSizeChanged must run before onDraw, because it computes the radius and
 * the seven centre x positions that onDraw reads. setSignDays updates the count and requests a
 * redraw.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.ixtetro.ttqian.R;

import java.util.ArrayList;
import java.util.List;

public class SignView extends View {

    /**
     * Zero draws all seven days unsigned, and seven or more draws all of them signed.
     */
    private int signDays = 0;

    private int signedColor = 0xffbcbaba;
    private int unsignedColor = 0xfffbd9b5;

    /**
     * Gap between neighbouring circles in pixels, set to 14dp in init.
     */
    private int spacing;
    private int radius;

    private Paint signedPaint;
    private Paint unsignedPaint;
    private Paint dayTextPaint;
    private Paint rewardBgPaint;
    private Paint rewardTextPaint;
    private Paint dayLabelPaint;

    private Drawable checkIcon;
    private Rect iconBounds;

    /**
     * Centre x of each day's circle, filled in onSizeChanged.
     */
    private List<Integer> dayCenters;

    private Context context;

    /**
     * Inflation from XML uses the (Context, AttributeSet) constructor below.
     */
    public SignView(Context context) {
        super(context);
        this.context = context;
        init(context);
    }

    public SignView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        init(context);
    }

    private void init(Context context) {
        spacing = dpToPx(context, 14);

        signedPaint = new Paint();
        signedPaint.setAntiAlias(true);
        signedPaint.setStyle(Paint.Style.FILL);
        signedPaint.setColor(signedColor);

        unsignedPaint = new Paint();
        unsignedPaint.setAntiAlias(true);
        unsignedPaint.setStyle(Paint.Style.FILL);
        unsignedPaint.setColor(unsignedColor);

        dayTextPaint = new Paint();
        dayTextPaint.setAntiAlias(true);
        dayTextPaint.setColor(Color.WHITE);
        // Paint.setTextSize takes raw pixels, so these 24 and 16 sizes do not scale with screen
        // density.
        dayTextPaint.setTextSize(24);
        dayTextPaint.setStyle(Paint.Style.FILL);
        dayTextPaint.setTextAlign(Paint.Align.CENTER);

        rewardBgPaint = new Paint();
        rewardBgPaint.setAntiAlias(true);
        rewardBgPaint.setColor(0xffef4569);
        rewardBgPaint.setStyle(Paint.Style.FILL);

        rewardTextPaint = new Paint();
        rewardTextPaint.setAntiAlias(true);
        rewardTextPaint.setColor(Color.WHITE);
        rewardTextPaint.setTextSize(16);
        rewardTextPaint.setStyle(Paint.Style.FILL);
        rewardTextPaint.setTextAlign(Paint.Align.CENTER);

        dayLabelPaint = new Paint();
        dayLabelPaint.setAntiAlias(true);
        dayLabelPaint.setColor(unsignedColor);
        dayLabelPaint.setTextSize(24);
        dayLabelPaint.setTextAlign(Paint.Align.CENTER);
        dayLabelPaint.setStyle(Paint.Style.FILL);

        dayCenters = new ArrayList<>();

        checkIcon = ContextCompat.getDrawable(getContext(), R.drawable.round_check_small);
    }

    public int dpToPx(Context context, float dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // Adding 0.5 before the int cast rounds to the nearest pixel: 14dp at density 3 gives
        // 42.5, which becomes 42, and at density 1.5 it gives 21.5, which becomes 21.
        return (int) (dp * metrics.density + 0.5f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The loop and the badges index dayCenters 0 to 6, so onDraw fails if onSizeChanged has
        // not yet filled the list.
        for (int i = 0; i < 7; i++) {


            if (signDays == 0) {
                //没有签到
                dayLabelPaint.setColor(unsignedColor);
                canvas.drawCircle(dayCenters.get(i), getHeight() / 3, radius, unsignedPaint);
                Paint.FontMetrics fontMetrics = dayLabelPaint.getFontMetrics();
                float top = fontMetrics.top;
                float bottom = fontMetrics.bottom;
                // Subtracting half of top plus bottom centres the glyphs on the target line: with
                // top -25 and bottom 6, the baseline sits 9.5px below height/2 + 28.
                int textY = (int) (getHeight() / 2 + 28 - top / 2 - bottom / 2);//计算y坐标
                canvas.drawText((i + 1) + "天", dayCenters.get(i), textY, dayLabelPaint);
            } else {
                // A negative signDays also lands here with every comparison false, so all days
                // draw unsigned.
                if (signDays > i) {
                    //已经签到的下标
                    dayLabelPaint.setColor(signedColor);
                    Paint.FontMetrics fontMetrics = dayLabelPaint.getFontMetrics();
                    float top = fontMetrics.top;
                    float bottom = fontMetrics.bottom;
                    int textY = (int) (getHeight() / 2 + 28 - top / 2 - bottom / 2);//计算y坐标
                    canvas.drawText("已签", dayCenters.get(i), textY, dayLabelPaint);
                    canvas.drawCircle(dayCenters.get(i), getHeight() / 3, radius, signedPaint);
                } else {
                    dayLabelPaint.setColor(unsignedColor);
                    canvas.drawCircle(dayCenters.get(i), getHeight() / 3, radius, unsignedPaint);
                    Paint.FontMetrics fontMetrics = dayLabelPaint.getFontMetrics();
                    float top = fontMetrics.top;
                    float bottom = fontMetrics.bottom;
                    int textY = (int) (getHeight() / 2 + 28 - top / 2 - bottom / 2);//计算y坐标
                    canvas.drawText((i + 1) + "天", dayCenters.get(i), textY, dayLabelPaint);
                }

            }

            // The check icon is drawn on every day whatever its signed state. Its box spans 10dp
            // left, right and up from the circle centre and 12dp down.
            iconBounds = new Rect(dayCenters.get(i) - dpToPx(context, 10), getHeight() / 3 - dpToPx(context, 10) , dayCenters.get(i) + dpToPx(context, 10), getHeight() / 3 + dpToPx(context, 12));
            checkIcon.setBounds(iconBounds);
            checkIcon.draw(canvas);

            // Measure:
            Paint.FontMetrics fontMetrics = dayTextPaint.getFontMetrics();
            float top = fontMetrics.top;
            float bottom = fontMetrics.bottom;
            // Same centring rule as the labels, but about the circle's centre line at height/3, so
            // the white literal "20" sits inside each circle.
            int textY = (int) (getHeight() / 3 - top / 2 - bottom / 2);//计算y坐标
            canvas.drawText("20", dayCenters.get(i), textY, dayTextPaint);
        }

        Path topLeft = new Path();
        // The badge spans from 4dp left to 22dp right of the third day's centre and from 38dp to
        // 25dp above the middle. The radii array rounds three corners by 25px and leaves the
        // bottom-left corner square.
        topLeft.addRoundRect(new RectF(dayCenters.get(2) - dpToPx(context, 4), getHeight() / 2 - dpToPx(context, 38), dayCenters.get(2) + dpToPx(context, 22), getHeight() / 2 - dpToPx(context, 25)), new float[]{25, 25, 25, 25, 25, 25, 0, 0}, Path.Direction.CW);
        canvas.drawPath(topLeft, rewardBgPaint);
        // Text starts 8dp right of the centre, with centre alignment, close to the badge's
        // midpoint at 9dp.
        canvas.drawText("奖励", dayCenters.get(2) + dpToPx(context, 8), getHeight() / 2-  dpToPx(context, 28), rewardTextPaint);

        Path topLeft2 = new Path();
        // Same badge, placed over the seventh day.
        topLeft2.addRoundRect(new RectF(dayCenters.get(6) - dpToPx(context, 4), getHeight() / 2 - dpToPx(context, 38), dayCenters.get(6) + dpToPx(context, 22), getHeight() / 2 - dpToPx(context, 25)), new float[]{25, 25, 25, 25, 25, 25, 0, 0}, Path.Direction.CW);
        canvas.drawPath(topLeft2, rewardBgPaint);
        canvas.drawText("奖励", dayCenters.get(6) + dpToPx(context, 8), getHeight() / 2-  dpToPx(context, 28), rewardTextPaint);

    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // Seven diameters plus six gaps fill the width, so radius = (width - 6*spacing)/14. At
        // width 1080 with spacing 42 this gives 828/14, which is 59 after integer division.
        radius = (getWidth() - spacing * 6) / 14;

        for (int i = 0; i < 7; i++) {
            // Centre i is (2i+1)*radius + i*spacing, giving 59, 219 and up to 1019 in that
            // example. add(i, …) inserts, so after a later size change the newest centres sit at
            // indices 0 to 6, where onDraw reads them.
            dayCenters.add(i, radius * (i * 2 + 1) + spacing * i);
        }
    }

    public void setSignDays(int signDays){
        this.signDays = signDays;
        // postInvalidate can be called from any thread and schedules onDraw with the new count.
        postInvalidate();
    }
}
