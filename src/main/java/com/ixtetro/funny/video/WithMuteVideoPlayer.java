/*
 * A SimpleVideoPlayer variant with a mute toggle whose state is read from SettingsCache in init
 * and written back on each tap, so a new player starts with the last choice. Like the other
 * full-screen variants it sets the static GSYVideoType show type to full screen, hides the centre
 * play button while playing, sends touches only to a GestureDetector and turns off drag gestures.
 * Muting goes through the VideoManager singleton cast to GSYVideoManager.
 */
package com.ixtetro.funny.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.utils.GSYVideoType;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.ixtetro.funny.cache.SettingsCache;
import com.ixtetro.ttqian.R;

public class WithMuteVideoPlayer extends SimpleVideoPlayer {

    ImageView muteButton;
    /**
     * Mirrors the mute state last applied by setMuteState.
     */
    boolean muteState;


    public WithMuteVideoPlayer(Context context) {
        super(context);
        setFullscreenShowType();
    }

    public WithMuteVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFullscreenShowType();

    }

    public WithMuteVideoPlayer(Context context, Boolean fullFlag) {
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

        VideoManager.getInstance().initContext(getContext().getApplicationContext());
        return VideoManager.getInstance();
    }

    @Override
    public int getLayoutId() {
        return R.layout.with_mute_vidoe_layout;
    }

    @Override
    protected void init(Context context) {
        super.init(context);

        this.muteButton = (ImageView) findViewById(R.id.mute);
        if (muteButton != null) {
            // The stored state is applied at once to the manager and the icon.
            muteState = SettingsCache.getInstance().isVideoMute();
            setMuteState(muteState);
        }
        // The listener is set outside the null check, so the layout must contain the mute view.
        this.muteButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips the state, applies it and saves it, so the next player's init
                // reads the new value.
                muteState = !muteState;
                setMuteState(muteState);
                SettingsCache.getInstance().setVideoMute(muteState);
            }
        });
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Returning false without calling super skips the parent's touch handling.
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
            // Before the first play a confirmed tap is ignored; afterwards it returns only the
            // default result.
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


    public void setMuteState(boolean muteState) {
        this.muteState = muteState;
        ((com.shuyu.gsyvideoplayer.GSYVideoManager) getGSYVideoManager()).setNeedMute(muteState);
        // The icon follows the flag: true selects ic_can_voice and false selects ic_no_voice.
        muteButton.setImageResource(muteState ? R.drawable.ic_can_voice:R.drawable.ic_no_voice);
    }


}
