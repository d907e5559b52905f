package com.ixtetro.ttqian.view.ticker_view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

/**
 * Text view that animates a change of its text: each character column rolls from the old
 * character to the new one, through the characters between them when both are digits (or both
 * letters, see CharSets); other columns simply change. Texts are aligned at their right end, so
 * "99" to "100" rolls the ones and tens and brings in the hundreds.
 */
public class TickerView extends View {

    /** android:textAppearance, textSize, textStyle, textColor, gravity, text, shadowColor,
     *  shadowDx, shadowDy, shadowRadius: the indexes TickerAttributes reads. */
    private static final int[] ATTRS = {
            android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textStyle,
            android.R.attr.textColor, android.R.attr.gravity, android.R.attr.text,
            android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy,
            android.R.attr.shadowRadius
    };

    private static final long ANIMATION_DURATION = 350;

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextMeasurer metrics;
    private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
    private int gravity = Gravity.START;

    /** Both padded on the left with char 0 to the same length. */
    private char[] fromChars = new char[0];
    private char[] toChars = new char[0];
    private String text = "";
    private float progress = 1f;

    public TickerView(Context context) {
        this(context, null);
    }

    public TickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TickerAttributes attributes = new TickerAttributes(this, context.getResources());
        TypedArray array = context.obtainStyledAttributes(attrs, ATTRS, defStyleAttr, 0);
        attributes.readAttributes(array);
        array.recycle();

        gravity = attributes.gravity;
        textPaint.setColor(attributes.textColor);
        textPaint.setTextSize(attributes.textSize);
        if (attributes.textStyle != Typeface.NORMAL) {
            textPaint.setTypeface(Typeface.defaultFromStyle(attributes.textStyle));
        }
        if (attributes.shadowColor != 0) {
            textPaint.setShadowLayer(attributes.shadowRadius, attributes.shadowDx, attributes.shadowDy, attributes.shadowColor);
        }
        metrics = new TextMeasurer(textPaint);

        animator.setDuration(ANIMATION_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Float) animation.getAnimatedValue();
                requestLayoutIfNeeded();
                invalidate();
            }
        });

        if (attributes.text != null) {
            setText(attributes.text, false);
        }
    }

    public String getText() {
        return text;
    }

    /**
     * Shows text; with animate the columns roll from the current text to the new one.
     */
    public void setText(String text, boolean animate) {
        if (text == null) {
            text = "";
        }
        if (text.equals(this.text) && progress >= 1f) {
            return;
        }
        String old = this.text;
        this.text = text;
        int length = Math.max(old.length(), text.length());
        fromChars = padLeft(old, length);
        toChars = padLeft(text, length);

        animator.cancel();
        if (animate) {
            progress = 0f;
            animator.start();
        } else {
            progress = 1f;
        }
        requestLayout();
        invalidate();
    }

    private static char[] padLeft(String s, int length) {
        char[] chars = new char[length];
        int offset = length - s.length();
        for (int i = 0; i < s.length(); i++) {
            chars[offset + i] = s.charAt(i);
        }
        return chars;
    }

    private float columnWidth(int i) {
        float from = metrics.getCharWidth(fromChars[i]);
        float to = metrics.getCharWidth(toChars[i]);
        return from + (to - from) * progress;
    }

    private float contentWidth() {
        float width = 0;
        for (int i = 0; i < toChars.length; i++) {
            width += columnWidth(i);
        }
        return width;
    }

    private int lastMeasuredContentWidth = -1;

    private void requestLayoutIfNeeded() {
        int width = (int) Math.ceil(contentWidth());
        if (width != lastMeasuredContentWidth) {
            requestLayout();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        lastMeasuredContentWidth = (int) Math.ceil(contentWidth());
        int desiredWidth = lastMeasuredContentWidth + getPaddingLeft() + getPaddingRight();
        int desiredHeight = (int) Math.ceil(metrics.getTextHeight()) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec), resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float textHeight = metrics.getTextHeight();
        float width = contentWidth();

        float x;
        int horizontal = Gravity.getAbsoluteGravity(gravity, getLayoutDirection()) & Gravity.HORIZONTAL_GRAVITY_MASK;
        if (horizontal == Gravity.RIGHT) {
            x = getWidth() - getPaddingRight() - width;
        } else if (horizontal == Gravity.CENTER_HORIZONTAL) {
            x = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - width) / 2f;
        } else {
            x = getPaddingLeft();
        }
        float top;
        int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
        if (vertical == Gravity.BOTTOM) {
            top = getHeight() - getPaddingBottom() - textHeight;
        } else if (vertical == Gravity.CENTER_VERTICAL) {
            top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - textHeight) / 2f;
        } else {
            top = getPaddingTop();
        }
        float baseline = top + metrics.getAscent();

        canvas.save();
        canvas.clipRect(x, top, x + width, top + textHeight);
        for (int i = 0; i < toChars.length; i++) {
            float columnWidth = columnWidth(i);
            drawColumn(canvas, fromChars[i], toChars[i], x, baseline, textHeight);
            x += columnWidth;
        }
        canvas.restore();
    }

    /**
     * Draws one column at the current progress. Inside one character list the column rolls
     * through the characters between old and new; otherwise the old character moves out and
     * the new one comes in.
     */
    private void drawColumn(Canvas canvas, char from, char to, float x, float baseline, float textHeight) {
        if (progress >= 1f || from == to) {
            drawChar(canvas, to, x, baseline);
            return;
        }
        String list = listOf(from, to);
        int fromIndex;
        int toIndex;
        if (list != null) {
            fromIndex = list.indexOf(from);
            toIndex = list.indexOf(to);
        } else {
            fromIndex = 0;
            toIndex = 1;
        }
        int steps = Math.abs(toIndex - fromIndex);
        boolean up;
        ScrollDirection direction = metrics.getPreferredScrollingDirection();
        if (direction == ScrollDirection.UP) {
            up = true;
        } else if (direction == ScrollDirection.DOWN) {
            up = false;
        } else {
            up = toIndex >= fromIndex;
        }

        float position = progress * steps;
        int passed = (int) position;
        float fraction = position - passed;
        int step = toIndex >= fromIndex ? 1 : -1;
        char current = list != null ? list.charAt(fromIndex + step * passed) : (passed == 0 ? from : to);
        char next;
        if (passed >= steps) {
            next = to;
        } else {
            next = list != null ? list.charAt(fromIndex + step * (passed + 1)) : to;
        }
        float shift = fraction * textHeight;
        if (up) {
            drawChar(canvas, current, x, baseline - shift);
            drawChar(canvas, next, x, baseline - shift + textHeight);
        } else {
            drawChar(canvas, current, x, baseline + shift);
            drawChar(canvas, next, x, baseline + shift - textHeight);
        }
    }

    private static String listOf(char a, char b) {
        String digits = CharSets.getDigits();
        if (digits.indexOf(a) >= 0 && digits.indexOf(b) >= 0) {
            return digits;
        }
        String letters = CharSets.getLetters();
        if (letters.indexOf(a) >= 0 && letters.indexOf(b) >= 0) {
            return letters;
        }
        return null;
    }

    private void drawChar(Canvas canvas, char c, float x, float baseline) {
        if (c != 0) {
            canvas.drawText(Character.toString(c), x, baseline, textPaint);
        }
    }
}
