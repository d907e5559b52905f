/*
 * Draws a seven-slot daily check-in strip: a dashed line across the slots with a dot under each, a
 * face image above each, and the slot at selectedIndex highlighted with a larger circle and an
 * indicator. onSizeChanged computes the slot x positions, and onDraw and onTouchEvent read them,
 * so both need a size change to have happened first. A tap lifted over the selected slot calls the
 * listener, sets claimed and redraws, which swaps that slot's face for one showing the gold count.
 * Slots before the selected one get an expired label.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;

import java.util.ArrayList;
import java.util.List;

public class DailyView extends View {
    private Drawable selectedFaceDrawable;
    private Drawable indicatorDrawable;
    private Drawable faceDrawable;
    private Paint textPaint;
    private Paint pastPaint;
    private Paint circlePaint;
    private Paint dashPaint;
    private Paint dotPaint;
    private Paint selectedPaint;
    private Paint expiredPaint;
    /**
     * Index of the highlighted day, 0 to 6; it starts at 3 and is changed by setStepNum.
     */
    private int selectedIndex;
    private int gold;
    private int lightColor;
    private int lineColor;
    private int selectedTextColor;
    private int expiredTextColor;
    /**
     * Horizontal gap in pixels between slot centres, set in onSizeChanged.
     */
    int spacing;
    /**
     * Slot centre x values in pixels, filled by onSizeChanged and read by index 0 to 6.
     */
    private List<Integer> positions;
    private Path path;
    private Rect bounds;
    private PathEffect dashEffect;
    private OnActionListener listener;
    /**
     * Set to true once the selected slot is tapped, which switches the face drawn there.
     */
    boolean claimed;

    public DailyView(Context context) {
        super(context);
        this.selectedIndex = 3;
        this.gold = 0;
        this.lightColor = -2565928;
        this.lineColor = -1447447;
        this.selectedTextColor = -1157800;
        this.expiredTextColor = -11776948;
        this.claimed = false;
        init();
    }

    public DailyView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.selectedIndex = 3;
        this.gold = 0;
        this.lightColor = -2565928;
        this.lineColor = -1447447;
        this.selectedTextColor = -1157800;
        this.expiredTextColor = -11776948;
        this.claimed = false;
        init();
    }

    private void init() {
        this.path = new Path();
        this.pastPaint = new Paint();
        this.pastPaint.setAntiAlias(true);
        this.pastPaint.setStyle(Paint.Style.FILL);
        this.pastPaint.setColor(this.lineColor);
        this.circlePaint = new Paint();
        this.circlePaint.setAntiAlias(true);
        this.circlePaint.setStyle(Paint.Style.FILL);
        this.circlePaint.setColor(this.lightColor);
        this.positions = new ArrayList();
        this.faceDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.checkin_n);
        this.selectedFaceDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.piao);
        this.indicatorDrawable = ContextCompat.getDrawable(getContext(), R.mipmap.rainbow);
        this.dashPaint = new Paint();
        this.dashPaint.setAntiAlias(true);
        this.dashPaint.setColor(this.lightColor);
        this.dashPaint.setStyle(Paint.Style.STROKE);
        this.dashPaint.setStrokeWidth(4.0f);
        // Dashes and gaps are 8 px each, with a phase of 1.
        this.dashEffect = new DashPathEffect(new float[]{8.0f, 8.0f, 8.0f, 8.0f}, 1.0f);
        this.dashPaint.setPathEffect(this.dashEffect);
        this.dotPaint = new Paint();
        this.dotPaint.setAntiAlias(true);
        this.dotPaint.setColor(this.lightColor);
        this.dotPaint.setStyle(Paint.Style.FILL);
        this.selectedPaint = new Paint();
        this.selectedPaint.setAntiAlias(true);
        this.selectedPaint.setColor(this.selectedTextColor);
        this.selectedPaint.setStyle(Paint.Style.FILL);
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setColor(this.selectedTextColor);
        this.textPaint.setTextSize(22.0f);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.expiredPaint = new Paint();
        this.expiredPaint.setAntiAlias(true);
        this.expiredPaint.setStyle(Paint.Style.STROKE);
        this.expiredPaint.setTextSize(24.0f);
        this.expiredPaint.setTextAlign(Paint.Align.CENTER);
        this.expiredPaint.setColor(this.expiredTextColor);
    }

    public int dpToPx(float dp) {
        float scale = TtApplication.getAppContext().getResources().getDisplayMetrics().density;
        // Converts dp to pixels, rounding half up: 45 dp at density 2 gives 90. Density is read
        // from the application context rather than this view.
        return (int) ((dp * scale) + 0.5f);
    }

    @Override // android.view.View
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The dashed line and the dots sit on a row a third of the height down plus 45 dp, running
        // from the first slot centre to the last.
        this.path.moveTo(this.positions.get(0).intValue(), (getHeight() / 3) + dpToPx(45.0f));
        this.path.lineTo(this.positions.get(6).intValue(), (getHeight() / 3) + dpToPx(45.0f));
        canvas.drawPath(this.path, this.dashPaint);
        // One slot per day of the week
        for (int i = 0; i < 7; i++) {
            if (this.selectedIndex == i) {
                // The selected slot gets an 8 dp circle instead of the 4 dp dot used elsewhere.
                canvas.drawCircle(this.positions.get(this.selectedIndex).intValue(), (getHeight() / 3) + dpToPx(45.0f), dpToPx(8.0f), this.selectedPaint);
                // The indicator is an 8 dp square centred on the selected circle, 4 dp to each
                // side of its centre.
                this.bounds = new Rect(this.positions.get(this.selectedIndex).intValue() - dpToPx(4.0f), (getHeight() / 3) + dpToPx(41.0f), this.positions.get(this.selectedIndex).intValue() + dpToPx(4.0f), (getHeight() / 3) + dpToPx(49.0f));
                this.indicatorDrawable.setBounds(this.bounds);
                this.indicatorDrawable.draw(canvas);
                if (!this.claimed) {
                    // The face is 34 dp wide and spans 28 dp above and below the third-height
                    // line.
                    this.bounds = new Rect(this.positions.get(i).intValue() - dpToPx(17.0f), (getHeight() / 3) - dpToPx(28.0f), this.positions.get(i).intValue() + dpToPx(17.0f), (getHeight() / 3) + dpToPx(28.0f));
                    this.faceDrawable.setBounds(this.bounds);
                    this.faceDrawable.draw(canvas);
                } else {
                    // The claimed face extends 3 dp higher, starting 31 dp above the line.
                    this.bounds = new Rect(this.positions.get(i).intValue() - dpToPx(17.0f), (getHeight() / 3) - dpToPx(31.0f), this.positions.get(i).intValue() + dpToPx(17.0f), (getHeight() / 3) + dpToPx(28.0f));
                    this.selectedFaceDrawable.setBounds(this.bounds);
                    this.selectedFaceDrawable.draw(canvas);
                    Paint.FontMetrics fontMetrics = this.textPaint.getFontMetrics();
                    float top = fontMetrics.top;
                    float bottom = fontMetrics.bottom;
                    float baseY = (getHeight() / 3) - dpToPx(18.0f);
                    // Offsetting by half the top and bottom metrics centres the gold text
                    // vertically on a point 18 dp above the line.
                    int baseline = (int) (baseY - (top / 2.0f) - (bottom / 2.0f));
                    canvas.drawText("" + this.gold, this.positions.get(i).intValue(), baseline, this.textPaint);
                }
            } else {
                canvas.drawCircle(this.positions.get(i).intValue(), (getHeight() / 3) + dpToPx(45.0f), dpToPx(4.0f), this.dotPaint);
                this.bounds = new Rect(this.positions.get(i).intValue() - dpToPx(17.0f), (getHeight() / 3) - dpToPx(28.0f), this.positions.get(i).intValue() + dpToPx(17.0f), (getHeight() / 3) + dpToPx(28.0f));
                this.faceDrawable.setBounds(this.bounds);
                this.faceDrawable.draw(canvas);
                // Only slots before the selected day get the expired label; the selected slot and
                // later ones do not.
                if (this.selectedIndex != 0 && i < this.selectedIndex) {
                    new Path();
                    Paint.FontMetrics fontMetrics2 = this.expiredPaint.getFontMetrics();
                    float top2 = fontMetrics2.top;
                    float bottom2 = fontMetrics2.bottom;
                    float baseY2 = getHeight() / 3;
                    // The same centring places the label on the third-height line itself.
                    int baseline2 = (int) (baseY2 - (top2 / 2.0f) - (bottom2 / 2.0f));
                    canvas.drawText("已过期", this.positions.get(i).intValue(), baseline2, this.expiredPaint);
                }
            }
        }
    }

    @Override // android.view.View
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Slots spread over the width minus 25 dp margins on each side, so six gaps separate seven
        // centres. Width 1080 at density 3 gives a gap of (1080-150)/6 = 155 and centres 75, 230,
        // up to 1005.
        this.spacing = (getWidth() - dpToPx(50.0f)) / 6;
        for (int i = 0; i < 7; i++) {
            // add(i, ...) inserts rather than replaces, so on a later size change the new values
            // go in front at indices 0 to 6 and the older ones shift back.
            this.positions.add(i, Integer.valueOf((this.spacing * i) + dpToPx(25.0f)));
        }
    }

    @Override // android.view.View
    public boolean onTouchEvent(MotionEvent event) {
        int moveX = (int) event.getX();
        int moveY = (int) event.getY();
        switch (event.getAction()) {
            // Action 1 is MotionEvent.ACTION_UP, so the tap is judged where the finger is lifted.
            case 1:
                // The hit box runs from 4 dp left to 17 dp right of the selected centre, and from
                // 31 dp above to 28 dp below the third-height line.
                if (moveX > this.positions.get(this.selectedIndex).intValue() - dpToPx(4.0f) && moveX < this.positions.get(this.selectedIndex).intValue() + dpToPx(17.0f) && moveY > (getHeight() / 3) - dpToPx(31.0f) && moveY < (getHeight() / 3) + dpToPx(28.0f)) {
                    // The listener is called without a null check, so setOnItemSelectListener has
                    // to run before any tap.
                    this.listener.onAction();
                    this.claimed = true;
                    postInvalidate();
                    break;
                }
                break;
        }
        // Returning true for every event, including the down event, keeps the gesture coming so
        // the up event arrives.
        return true;
    }

    public void setGlod(int gold) {
        // The count only appears on the selected slot once claimed is true.
        this.gold = gold;
        postInvalidate();
    }

    public void setOnItemSelectListener(OnActionListener listener) {
        this.listener = listener;
    }

    public void setStepNum(int selectedNum) {
        // The value is used directly as an index into positions in both onDraw and onTouchEvent,
        // and only 0 to 6 match a drawn slot.
        this.selectedIndex = selectedNum;
        postInvalidate();
    }
}
