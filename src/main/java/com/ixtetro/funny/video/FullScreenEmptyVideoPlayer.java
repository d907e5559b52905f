/*
 * A SimpleVideoPlayer variant that hides the centre play button while playing and turns single
 * taps into play or pause once playback has started. Each constructor sets the static GSYVideoType
 * show type to full screen, a setting shared by every player that reads it. Touches go to a
 * GestureDetector instead of the parent handler, and drags for seek, volume and brightness are
 * disabled. Playback runs through the VideoManager singleton.
 */
package com.ixtetro.funny.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.ixtetro.ttqian.R;

public class FullScreenEmptyVideoPlayer  extends SimpleVideoPlayer {


    public FullScreenEmptyVideoPlayer(Context context) {
        super(context);
        setFullscreenShowType();
    }

    public FullScreenEmptyVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFullscreenShowType();

    }

    public FullScreenEmptyVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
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

        // The singleton receives the application context rather than this view's own context
        // before it is returned.
        VideoManager.getInstance().initContext(getContext().getApplicationContext());
        return VideoManager.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fullscreen_empty_vidoe_layout;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
         // Returning false without calling super skips the parent's touch handling, so tap
         // detection here is the only reaction to touches.
         gestureDetector.onTouchEvent(event);
        return false;
    }

    /**
     * Field initialisers run after the superclass constructor returns, so getContext() is already
     * set when this detector is built.
     */
    protected GestureDetector gestureDetector = new GestureDetector(getContext().getApplicationContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDoubleTap(MotionEvent e) {

            return super.onDoubleTap(e);
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // Before the first play a confirmed tap is ignored and cannot start the video;
            // afterwards each tap goes through clickStartIcon to pause or resume.
            if (!mHadPlay) {
                return false;
            }

            clickStartIcon();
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

    /**
     * This private field hides SimpleVideoPlayer's retryButton, so it stays null until getRetryBtn
     * fills it.
     */
    private Button retryButton;

    public View getRetryBtn() {
         // Looked up once on first call and cached for later calls.
         if(retryButton == null){
             this.retryButton = (Button) findViewById(R.id.retry_btn);
         }
            return retryButton;
    }


}
