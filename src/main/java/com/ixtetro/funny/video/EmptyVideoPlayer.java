/*
 * A SimpleVideoPlayer variant with its own layout that ignores double taps and switches off drag
 * gestures for seeking, volume and brightness.
 */
package com.ixtetro.funny.video;

import android.content.Context;
import android.util.AttributeSet;

import com.ixtetro.ttqian.R;

public class EmptyVideoPlayer extends SimpleVideoPlayer {

    public EmptyVideoPlayer(Context context) {
        super(context);

    }

    public EmptyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.empty_video_layout;
    }

    @Override
    protected void touchDoubleUp() {
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        // Clearing all three flags after the parent has chosen a drag mode leaves every drag with
        // no effect on position, volume or brightness.
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }
}
