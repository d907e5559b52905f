/*
 * Shows a bitmap scaled to the view's width and, when the result is much taller than the view,
 * lets the user drag it up and down. setBitmap only stores the source image. The first onMeasure
 * after that scales it and decides whether dragging is on. onTouchEvent moves offsetY within
 * bounds, and onDraw paints the scaled bitmap centred horizontally at offsetY.
 */
package com.ixtetro.funny.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class LongImageView extends View {
    private Rect srcRect = new Rect();
    private RectF destRect = new RectF();
    private Paint paint;
    private Bitmap sourceBitmap;
    private Bitmap scaledBitmap;
    private float offsetY;// 纵坐标
    private float lastTouchY;// 上次触摸事件的纵坐标
    private float lastTouchX;// 上次触摸事件的横坐标
    /**
     * Set by onMeasure; while it is false, touches go to the default View handling.
     */
    private boolean needSlide;

    private int width;
    private int height;

    public LongImageView(Context context) {
        super(context);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1f); // 设置线宽
    }

    public LongImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1f); // 设置线宽
    }

    public LongImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1f); // 设置线宽
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public LongImageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStrokeWidth(1f); // 设置线宽
    }

    /**
     * Scales both axes by the same factor, so the aspect ratio is kept. A 540x2000 image scaled to
     * width 1080 uses a factor of 2 and becomes 1080x4000.
     */
    public Bitmap scaleToWidth(Bitmap image, int width) {
        int srcWidth = image.getWidth();
        int srcHeight = image.getHeight();
        float multiplier = (float) width / srcWidth;

        Matrix matrix = new Matrix();
        matrix.postScale(multiplier, multiplier);

        return Bitmap.createBitmap(image, 0, 0, srcWidth, srcHeight, matrix, true);
    }

    /**
     * The same uniform scaling, but the factor comes from the target height.
     */
    public Bitmap scaleToHeight(Bitmap image, int height) {
        int srcWidth = image.getWidth();
        int srcHeight = image.getHeight();
        float multiplier = (float) height / srcHeight;

        Matrix matrix = new Matrix();
        matrix.postScale(multiplier, multiplier);

        return Bitmap.createBitmap(image, 0, 0, srcWidth, srcHeight, matrix, true);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // nothing to draw until a bitmap has been set and measured
        if (scaledBitmap == null) {
            return;
        }
        // offsetY is zero or negative, so a larger drag shifts the image up to show its lower
        // parts.
        canvas.drawBitmap(scaledBitmap, (width - scaledBitmap.getWidth()) / 2, offsetY, paint);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        width = MeasureSpec.getSize(widthMeasureSpec) + getPaddingLeft() + getPaddingRight();
        height = MeasureSpec.getSize(heightMeasureSpec) + getPaddingTop() + getPaddingBottom();
        // Scaling runs only while no scaled bitmap exists, so later measure passes reuse the first
        // result.
        if (scaledBitmap == null && sourceBitmap != null) {
            scaledBitmap = scaleToWidth(sourceBitmap, width);
            // A scaled image more than 1.5 times the view height is made draggable; with a height
            // of 1000 that means taller than 1500.
            if (scaledBitmap.getHeight() > height * 1.5d) {
                setNeedSlide(true);
            } else {
                setNeedSlide(false);
                srcRect.left = 0;
                srcRect.top = 0;
                srcRect.right = scaledBitmap.getWidth();
                srcRect.bottom = scaledBitmap.getHeight();
                // Between 1 and 1.5 view heights, the image is shrunk to height - 20 so that all
                // of it fits without dragging.
                if (scaledBitmap.getHeight() > height) {
                    scaledBitmap = scaleToHeight(scaledBitmap, height - 20);
                } else {
                    float top = height - scaledBitmap.getHeight();
                    destRect.left = 0;
                    destRect.top = top;
                    destRect.right = width;
                    destRect.bottom = height - top;
                }
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!needSlide) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastTouchY = event.getY();
                lastTouchX = event.getX();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move more than 50 px to the right of the down point goes to the default
                // handling instead of scrolling.
                if (event.getX() - lastTouchX > 50) {
                    return super.onTouchEvent(event);
                }
                float curY = event.getY();
                // Adds the vertical change since the previous event, then moves the reference
                // point, so each movement is counted only once.
                float offsetY = curY - lastTouchY;
                lastTouchY = curY;
                this.offsetY += offsetY;
                // Clamps offsetY to the range from -(bitmap height - view height) to 0. A 4000 px
                // image in a 1000 px view can move up by at most 3000 px and never past its top
                // edge.
                if (this.offsetY >= 0) {
                    this.offsetY = 0;
                }
                if (this.offsetY <= ((scaledBitmap.getHeight() - height) * -1)) {
                    this.offsetY = ((scaledBitmap.getHeight() - height) * -1);
                }
                postInvalidate();
                break;
        }
        // Consuming DOWN is what keeps the following MOVE events coming to this view.
        return true;
    }

    public void setBitmap(Bitmap sourceBitmap) {
        this.sourceBitmap = sourceBitmap;
    }

    public void setNeedSlide(boolean needSlide) {
        this.needSlide = needSlide;
    }
}
