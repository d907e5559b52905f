/*
 * A clickable span for the read-more label. A click goes to the owning view's listener if one is
 * set, and otherwise toggles the expanded state. The label is drawn in the view's clickable-text
 * colour, without an underline.
 */
package com.ixtetro.funny.widget;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

class ReadMoreSpan extends ClickableSpan {

    final ReadMoreTextView textView;

    ReadMoreSpan(ReadMoreTextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(View widget) {
        if (textView.clickListener != null) {
            textView.clickListener.onTextClick(widget);
        } else
            textView.toggleExpanded();
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        ds.setColor(textView.colorClickableText);
    }
}
