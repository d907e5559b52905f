/*
 * A SimpleVideoPlayer variant that shares the full-screen empty layout, hides the centre play
 * button while playing and sets the static GSYVideoType show type to full screen in each
 * constructor. Touches go only to a GestureDetector whose callbacks add nothing to the defaults,
 * so a tap neither pauses nor resumes. Drags for seek, volume and brightness are switched off.
 */
package com.ixtetro.funny.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.ixtetro.ttqian.R;

public class OnlyPlayBtnVideoPlayer  extends SimpleVideoPlayer {

    public OnlyPlayBtnVideoPlayer(Context context) {
        super(context);
        setFullscreenShowType();
    }

    public OnlyPlayBtnVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFullscreenShowType();

    }

    private void setFullscreenShowType() {
        GSYVideoType.setShowType(GSYVideoType.SCREEN_TYPE_FULL);
    }

    @Override
    protected void changeUiToPlayingShow() {
        super.changeUiToPlayingShow();
        setViewShowState(mStartButton, INVISIBLE);//这里设置不显示播放按钮
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {

        // Uses the VideoManager singleton, first given the application context.
        VideoManager.getInstance().initContext(getContext().getApplicationContext());
        return VideoManager.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fullscreen_empty_vidoe_layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
         // Returning false without super skips the parent's touch handling, leaving only the
         // detector below.
         gestureDetector.onTouchEvent(event);
        return false;
    }

    protected GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {

            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Unlike FullScreenEmptyVideoPlayer, no clickStartIcon call follows, so a confirmed
            // tap only returns the default result.
            if (!mHadPlay) {
                return false;
            }

            return super.onSingleTapConfirmed(e);
        }
    });



    @Override
    protected void touchDoubleUp() {
    }

    @Override
    protected void touchSurfaceMoveFullLogic(float absDeltaX, float absDeltaY) {
        super.touchSurfaceMoveFullLogic(absDeltaX, absDeltaY);
        mChangePosition = false;
        mChangeVolume = false;
        mBrightness = false;
    }


}
