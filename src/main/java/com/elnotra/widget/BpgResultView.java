/*
 * Draws a horizontal five-segment blood-pressure scale with a pointer marking where one
 * systolic/diastolic pair falls. The size cached in onMeasure sets the geometry: segments split
 * the width into fifths along y = height/4. Boundary thresholds are labeled above the bar, and the
 * BpDataHelper.LEVEL_LABELS are centered under each segment. The pointer is a small triangle above
 * the bar; BpDataHelper.getLevel and getLevelOffset place it, and it takes that level's color.
 */
package com.elnotra.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.v4.content.ContextCompat;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.view.View;

import com.ixtetro.ttqian.R;
import com.ixtetro.bpg.util.BpDataHelper;

public class BpgResultView extends View {

    Path path = new Path();

    Paint strokePaint, arrowPaint;

    Paint mCirclePaint;

    TextPaint labelPaint;

    float width;

    float height;

    float arrowX = 10;

    float density;

    /**
     * Pressures the pointer is drawn for. onDraw passes them to BpDataHelper, and they start at 0.
     */
    int systolic, diastolic;

    /**
     * The initial values are replaced by resource colors in initPaints. levelColors holds them in
     * order, so a level index picks the pointer color.
     */
    int colorLevel1 = 0x96CB74, colorLevel2 = 0xD0D970, colorLevel3 = 0xF3C55F, colorLevel4 = 0xEC8E57, colorLevel5 = 0xE05957;
    int[] levelColors = new int[5];

    public BpgResultView(Context context)
    {
        super(context);
        initPaints();
    }

    public BpgResultView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        initPaints();
    }

    public BpgResultView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initPaints();
    }

    private void initPaints(){

        colorLevel1 = ContextCompat.getColor(getContext() , R.color.bp_level_1);
        colorLevel2 = ContextCompat.getColor(getContext(), R.color.bp_level_2);
        colorLevel3 = ContextCompat.getColor(getContext(), R.color.bp_level_3);
        colorLevel4 = ContextCompat.getColor(getContext(), R.color.bp_level_4);
        colorLevel5 = ContextCompat.getColor(getContext(), R.color.bp_level_5);

        levelColors[0] = colorLevel1;
        levelColors[1] = colorLevel2;
        levelColors[2] = colorLevel3;
        levelColors[3] = colorLevel4;
        levelColors[4] = colorLevel5;

        // Only the label text size is scaled by density (10 dp). Stroke widths, offsets and the
        // arrow are raw pixels.
        density = getResources().getDisplayMetrics().density;

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(12);

        arrowPaint = new Paint();
        arrowPaint.setStrokeWidth(3);
        arrowPaint.setAntiAlias(true);

        mCirclePaint = new Paint();


        labelPaint = new TextPaint();
        labelPaint.setColor(ContextCompat.getColor(getContext() , R.color.bp_result_label));
        labelPaint.setAntiAlias(true);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(10 * density);

    }

    /**
     * Sums each glyph's width rounded up, giving an integer pixel width no smaller than the
     * text's.
     */
    private int measureTextWidth(Paint paint, String text){

        float[] widths= new float[text.length()];
        paint.getTextWidths(text, widths);
        int		length		= 0;
        for(int i=0; i<text.length(); i++ ){
            length+= ((int)Math.ceil(widths[i]));
        }
        return  length;
    }

    @Override
    protected void onDraw(Canvas canvas) {

        super.onDraw(canvas);

        // Five 12 px segments meet at width/5 steps. The first starts at x = 5 and the last ends
        // at width - 5, where the two dots of radius 5 round off the ends.
        strokePaint.setColor(colorLevel1);
        canvas.drawLine(5, height / 4, width / 5, height / 4, strokePaint);

        strokePaint.setColor(colorLevel2);
        canvas.drawLine(width / 5, height / 4, width * 2 / 5, height / 4, strokePaint);

        strokePaint.setColor(colorLevel3);
        canvas.drawLine(width * 2 / 5, height / 4, width * 3 / 5, height / 4, strokePaint);

        strokePaint.setColor(colorLevel4);
        canvas.drawLine(width * 3 / 5, height / 4, width * 4 / 5, height / 4, strokePaint);

        strokePaint.setColor(colorLevel5);
        canvas.drawLine(width * 4 / 5, height / 4, width - 5, height / 4, strokePaint);

        mCirclePaint.setColor(colorLevel1);
        canvas.drawCircle(5, height / 4, 5, mCirclePaint);

        mCirclePaint.setColor(colorLevel5);
        canvas.drawCircle(width - 5, height / 4, 5, mCirclePaint);


        // Threshold labels sit at the four inner boundaries, in order of rising level.
        canvas.drawText("140/90", width / 5, height / 2 - 90, labelPaint);
        canvas.drawText("150/95", width * 2 / 5, height / 2 - 90, labelPaint);
        canvas.drawText("160/100", width * 3 / 5, height / 2 - 90, labelPaint);
        canvas.drawText("180/110", width * 4 / 5, height / 2 - 90, labelPaint);

        for(int i = 0; i < BpDataHelper.LEVEL_LABELS.length; i++){
            canvas.save();
            measureTextWidth(labelPaint, BpDataHelper.LEVEL_LABELS[i]);
            // Each level label is centered in its segment; for example, label 2 lands at 2·width/5
            // + width/10 = width/2.
            canvas.drawText(BpDataHelper.LEVEL_LABELS[i], i * width / 5 + width / 10 , height / 4 + 60, labelPaint);
            canvas.restore();
        }

        int level = BpDataHelper.getLevel(systolic, diastolic);
        // The level picks a segment and the offset moves the pointer within it: with a width of
        // 500, level 2 and offset 0.5 give 2.5 × 100 = 250. Clamping to 14 keeps the 28 px wide
        // triangle on screen at the left edge.
        arrowX = (level + BpDataHelper.getLevelOffset(systolic, diastolic, level))  * width / 5;
        if(arrowX < 14) arrowX = 14;
        path.reset();
        // Downward-pointing triangle: tip 8 px above the bar's center line, base 20 px above it.
        path.moveTo(arrowX, height / 4 - 8);
        path.lineTo(arrowX - 14, height / 4 - 20);
        path.lineTo(arrowX + 14, height / 4 - 20);

        // levelColors has five entries, so getLevel must return 0 to 4.
        arrowPaint.setColor(levelColors[level]);
        canvas.drawPath(path, arrowPaint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Cached for onDraw.
        width = getMeasuredWidth();
        height = getMeasuredHeight();
    }
}
