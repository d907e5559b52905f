/*
 * A plain data holder, marked IJsonable, for a text overlay. It holds the text content, the source
 * width and height, and the text box's left, top, width, height, size and angle, each with a
 * getter and a setter. Nothing is validated or derived.
 */
package com.ixtetro.funny.widget;

import com.ixtetro.ttqian.data.bean.common.IJsonable;

public class TextOverlayInfo implements IJsonable {
    /**
     * The fields are package-private, so code in the same package can use them without the
     * accessors. The floats stay 0 and the content stays null until they are set.
     */
    String content;
    float sourceHeight;
    float sourceWidth;
    float textAngle;
    float textHeight;
    float textLeft;
    float textSize;
    float textTop;
    float textWidth;

    public String getContent() {
        return content;
    }

    public float getSourceHeight() {
        return sourceHeight;
    }

    public float getSourceWidth() {
        return sourceWidth;
    }

    public float getTextAngle() {
        return textAngle;
    }

    public float getTextHeight() {
        return textHeight;
    }

    public float getTextLeft() {
        return textLeft;
    }

    public float getTextSize() {
        return textSize;
    }

    public float getTextTop() {
        return textTop;
    }

    public float getTextWidth() {
        return textWidth;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSourceHeight(float sourceHeight) {
        this.sourceHeight = sourceHeight;
    }

    public void setSourceWidth(float sourceWidth) {
        this.sourceWidth = sourceWidth;
    }

    public void setTextAngle(float textAngle) {
        this.textAngle = textAngle;
    }

    public void setTextHeight(float textHeight) {
        this.textHeight = textHeight;
    }

    public void setTextLeft(float textLeft) {
        this.textLeft = textLeft;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextTop(float textTop) {
        this.textTop = textTop;
    }

    public void setTextWidth(float textWidth) {
        this.textWidth = textWidth;
    }
}
