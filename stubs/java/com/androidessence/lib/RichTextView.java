// Stand-in for the RichTextView library's RichTextView (com.androidessence.lib), which no registry serves: a
// TextView that colours a range of its text.
package com.androidessence.lib;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class RichTextView extends TextView {

    public RichTextView(Context context) {
        super(context);
    }

    public RichTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Colours the characters from start (inclusive) to end (exclusive) of the current text. */
    public void colorSpan(int start, int end, ColorFormatType type, int color) {
        SpannableString text = new SpannableString(getText());
        text.setSpan(new ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        setText(text);
    }
}
