/*
 * Draws its own text, centred in the view, with a left-to-right colour gradient across the view's
 * width.
 */
package com.ixtetro.ttqian.view.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.widget.TextView;

@SuppressLint("AppCompatCustomView")
public class RewardLuckText extends TextView {

  private LinearGradient gradient;
  private Paint mPaint;
  private int viewWidth = 0;
  private Rect textBounds = new Rect();

  public RewardLuckText(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
  }

  @Override
  protected void onDraw(Canvas canvas) {
    // The gradient is rebuilt on every draw from the measured width, so it follows size changes;
    // the shader is set on the TextView's own Paint.
    viewWidth = this.getMeasuredWidth();
    mPaint = this.getPaint();
    String textString = this.getText().toString();
    mPaint.getTextBounds(textString, 0, textString.length(), textBounds);
    gradient = new LinearGradient(0, 0, viewWidth, 0,
        new int[] {0xffd53454, 0xfff2703a},
        null,
        Shader.TileMode.REPEAT);
    mPaint.setShader(gradient);

    // Centres the measured text bounds: for a 300 x 100 view and 120 x 40 bounds, x = 90 and the
    // baseline y = 70.
    float x = (this.getMeasuredWidth() / 2) - (textBounds.width() / 2);
    float y = (this.getMeasuredHeight() / 2) + (textBounds.height() / 2);
    canvas.drawText(textString, x, y, mPaint);
  }
}
