package com.ixtetro.funny.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

/**
 * An extension of TextView that supports show/hide additional content with "Read More".
 * <p>
 * Example use case is for an activity to show only a portion of a TextView and provide the option to read more
 * content.
 */
public class ReadMoreTextView extends TextView {
    private TextView.BufferType bufferType;
    /**
     * When true, getTrimmedText returns the collapsed form. toggleExpanded flips it.
     */
    private boolean expanded = true;

    private CharSequence text;

    int colorClickableText;
    private int trimEndOffset;

    private boolean trimCalculated = false;
    private int trimLines;
    private int trimMode;
    private ReadMoreSpan clickSpan;

    OnTextClickListener clickListener;

    private int trimLength;
    private boolean showExpandLabel;
    private CharSequence collapsedLabel;
    private CharSequence expandedLabel;

    public ReadMoreTextView(Context context) {
        this(context, null);
    }

    public ReadMoreTextView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Reads attributes by index, so the indices must follow the order of
        // R.styleable.ReadMoreTextView. The defaults are 240 characters, 2 lines and line mode.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ReadMoreTextView);
        trimLength = a.getInt(4, 240);
        int collapE = a.getResourceId(2, R.string.label_collapse);
        int expandE = a.getResourceId(3, R.string.label_expand);
        collapsedLabel = getResources().getString(collapE);
        expandedLabel = getResources().getString(expandE);
        trimLines = a.getInt(5, 2);
        colorClickableText = a.getColor(0, ContextCompat.getColor(context, R.color.blue_00a2ff));
        showExpandLabel = a.getBoolean(1, true);
        trimMode = a.getInt(6, 0);
        a.recycle();

        clickSpan = new ReadMoreSpan(this);

        updateDisplayText();
    }

    private void updateDisplayText() {
        // Uses super.setText so the overridden setText does not replace the stored full text.
        super.setText(getDisplayableText(), bufferType);
        // Necessary to retain click-ability after setting text.
        setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps the tapped label from showing a selection colour.
        setHighlightColor(Color.TRANSPARENT);
    }

    private CharSequence buildCollapsedText() {
        int sectionEnd = text.length();
        switch (trimMode) {
            case 0: // trim by lines
                // Line mode leaves room for "... ", the label and one spare character. A line end
                // of 80 with a 4-character label cuts at 71. A negative result falls back to
                // trimLength + 1, capped at the text length.
                sectionEnd = trimEndOffset - ("... ".length() + collapsedLabel.length() + 1);
                if (sectionEnd < 0)
                    sectionEnd = Math.min(trimLength + 1, text.length());
                break;
            case 1: // trim by length
                // Length mode keeps trimLength + 1 characters, which is 241 by default.
                sectionEnd = trimLength + 1;
                break;
        }
        // Text shorter than the line-end offset is shown in full instead.
        if (text.length() < trimEndOffset) return buildExpandedText();

        SpannableStringBuilder ssb = new SpannableStringBuilder(text,0 , sectionEnd)
                .append("... ")
                .append(collapsedLabel);
        return appendClickableSpan(ssb,collapsedLabel);
    }

    private CharSequence buildExpandedText() {
        // With showExpandLabel false, the full text has no label, so a tap cannot collapse it
        // again.
        if (showExpandLabel) {
            SpannableStringBuilder ssb = new SpannableStringBuilder(text, 0 , text.length())
                    .append(expandedLabel);
            return appendClickableSpan(ssb, expandedLabel);
        }
        return text;
    }

    private void calculateTrimEnd() {
        try {
            // getLayout can be null before layout. The catch keeps measuring from failing in that
            // case.
            if (trimLines == 0) {
                Layout layout = getLayout();
                trimEndOffset = (layout).getLineEnd(0);
            } else if (trimLines > 0 && getLineCount() >= trimLines) {
                Layout layout = getLayout();
                trimEndOffset = (layout).getLineEnd(trimLines - 1);
                // Redisplays once the offset is known. The trimLines 0 branch does not redisplay.
                updateDisplayText();
            } else {
                // -1 turns off line trimming, because getTrimmedText requires trimEndOffset > 0.
                trimEndOffset = -1;
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private CharSequence appendClickableSpan(SpannableStringBuilder ssb, CharSequence cs) {
        // The span covers only the label, which must be the last characters appended.
        ssb.setSpan(clickSpan, ssb.length() - cs.length(), ssb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ssb;
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        this.text = text;
        bufferType = type;
        // New text makes the next measure recompute the trim end.
        trimCalculated = false;
        updateDisplayText();
    }

    private CharSequence getDisplayableText() {
        return getTrimmedText(text);
    }

    private CharSequence getTrimmedText(CharSequence text) {
        if (trimMode == 1 && text != null && text.length() > trimLength) {
            if (expanded)
                return buildCollapsedText();
            return buildExpandedText();
        } else if (trimMode == 0 && text != null && trimEndOffset > 0) {
            if (expanded) {
                // Collapses only when the text runs past trimLines lines. Otherwise the full text
                // is shown.
                if (getLayout().getLineCount() > trimLines)
                    return buildCollapsedText();
            } else return buildExpandedText();
        }
        return text;
    }

    public void toggleExpanded() {
        expanded = !expanded;
        updateDisplayText();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Runs once per setText, on the first measure after it.
        if (!trimCalculated) {
            trimCalculated = true;
            calculateTrimEnd();
        }
    }

    public void setColorClickableText(int colorClickableText) {
        this.colorClickableText = colorClickableText;
    }

    public void setLisenter(OnTextClickListener listener) {
        this.clickListener = listener;
    }

    /**
     * Sets the text string to use when the TextView is in a collapsed state.
     */
    public void setTrimCollapsedText(CharSequence collapsedLabel) {
        this.collapsedLabel = collapsedLabel;
    }

    /**
     * Sets the text string to use when the TextView is in a expanded state.
     */
    public void setTrimExpandedText(CharSequence expandedLabel) {
        this.expandedLabel = expandedLabel;
    }

    /**
     * Sets the maximum number of characters to show when in collapsed state.
     * <p>
     * Defaults to {@code 240}
     *
     * @param trimLength digit
     */
    public void setTrimLength(int trimLength) {
        this.trimLength = trimLength;
        // Redisplays immediately. setTrimLines and setTrimMode take effect only on a later text
        // update.
        updateDisplayText();
    }

    /**
     * Sets the maximum number of lines to show in collapsed state. The default value is 2.
     * <p>
     * Defaults to {@code 2}
     *
     * @param trimLines digit
     */
    public void setTrimLines(int trimLines) {
        this.trimLines = trimLines;
    }

    /**
     * Sets the trim mode to use. Either trim by length or lines.
     * <p>
     * Defaults to {@code 0}
     *
     * @param trimMode either {@code 0} (trim by lines) or {@code 1} (trim by length)
     */
    public void setTrimMode(int trimMode) {
        this.trimMode = trimMode;
    }
}
