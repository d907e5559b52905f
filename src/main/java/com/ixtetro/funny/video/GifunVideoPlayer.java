/*
 * A SimpleVideoPlayer that can draw a scaled text overlay, carry subtitles and take part in GIF
 * capture. While inShotGif is true, each overridden UI state change and widget toggle returns
 * before reaching super, so the controls stay as they are during capture. Opening full screen
 * copies the listener and subtitle list onto the new full-screen instance and remembers it.
 * Closing full screen calls setUp again with this view's stored source and forgets it. The other
 * members only hold capture times, views and a background bitmap set by callers.
 */
package com.ixtetro.funny.video;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.shuyu.gsyvideoplayer.utils.Debuger;
import com.shuyu.gsyvideoplayer.video.base.GSYBaseVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoViewBridge;
import com.ixtetro.funny.widget.TextOverlayInfo;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.AppUtil;

import java.util.List;

public class GifunVideoPlayer extends SimpleVideoPlayer {

    /**
     * Last overlay given to showTextInfo or setTextInfo; its coordinates are relative to the
     * source width and are scaled by showTextInfo.
     */
    TextOverlayInfo textInfo;
    /**
     * Created by the first showTextInfo call and reused on every later call.
     */
    TextView textOverlay;
    /**
     * Found in init; showTextInfo divides by the source width and multiplies by this container's
     * width, so a container not yet laid out gives zero margins and size.
     */
    FrameLayout overlayContainer;
    Context context;
    VideoListener addTextLisenter;
    /**
     * Non-null from startFullscreenPlayer until resolveNormalVideoShow clears it.
     */
    GifunVideoPlayer fullScreenVideoPlayer;
    Bitmap shotGifBgBitmap;

    /**
     * -----------------------
     * 字幕 start
     * -----------------------
     **/
    TextView subTitleTxtView;
    List<Object> subtitles;
    /**
     * Subtitles start out visible.
     */
    boolean showSubTitle = true;
    /**
     * -----------------------
     * 字幕 end
     * -----------------------
     **/


    /**
     * -----------------------
     * 截gif start
     * -----------------------
     **/
    TextView gifDurationTxtView;
    /**
     * Start and end of the GIF capture range, kept as given; this class does not compare or check
     * them.
     */
    int mGifStartTime;
    int mGifEndTime;
    /**
     * When true, the UI overrides below return before super, which freezes the controls during
     * capture.
     */
    private boolean inShotGif;

    /**
     * -----------------------
     * 截gif end
     * -----------------------
     **/

    public GifunVideoPlayer(Context context, Boolean fullFlag) {
        super(context, fullFlag);
        // The full-screen switch runs without its animation.
        setShowFullAnimation(false);
    }

    public GifunVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setShowFullAnimation(false);
    }

    public GifunVideoPlayer(Context context) {
        super(context);
        setShowFullAnimation(false);
    }

    private ViewGroup getViewGroup() {
        // Resolves the hosting activity from the context and returns its content root view.
        return (ViewGroup) (CommonUtil.scanForActivity(getContext())).findViewById(Window.ID_ANDROID_CONTENT);
    }

    @Override
    public GSYBaseVideoPlayer startWindowFullscreen(Context context, boolean actionBar, boolean statusBar) {
        // Sending the library's full-screen call through startFullscreenPlayer makes every
        // full-screen entry copy the listener and subtitles.
        return startFullscreenPlayer(context, actionBar, statusBar);
    }

    public GifunVideoPlayer startFullscreenPlayer(Context context, boolean actionBar, boolean statusBar) {
        // The cast expects the player built by the superclass to be a GifunVideoPlayer.
        GifunVideoPlayer gifunVideoPlayer = (GifunVideoPlayer) super.startWindowFullscreen(context, actionBar, statusBar);
        gifunVideoPlayer.setAddTextLisenter(addTextLisenter);
        gifunVideoPlayer.setSubtitles(subtitles);
        // Kept so callers can reach the full-screen copy while it is showing.
        setFullScreenVideoPlayer(gifunVideoPlayer);
        return gifunVideoPlayer;
    }


    @Override
    public int getLayoutId() {
        return R.layout.gifun_video_layout;
    }

    @Override
    protected void init(Context context) {
        // Library debug logging is enabled before super.init, so it is already on while the layout
        // is built.
        Debuger.enable();
        super.init(context);
        this.context = context;
        // Has to follow super.init, which inflates the layout from getLayoutId; before that the
        // lookup would find nothing.
        overlayContainer = (FrameLayout) findViewById(R.id.layout_text_overlay);
    }


    @Override
    protected void startProgressTimer() {
        super.startProgressTimer();
    }

    @Override
    protected void changeUiToPreparingShow() {
        if (inShotGif)//截gif 不用显示任何动画
            return;
        super.changeUiToPreparingShow();
    }

    @Override
    protected void changeUiToPlayingShow() {
        if (inShotGif)
            return;
        super.changeUiToPlayingShow();
    }

    @Override
    protected void changeUiToPlayingBufferingShow() {
        if (inShotGif)
            return;
        super.changeUiToPlayingBufferingShow();
    }

    @Override
    protected void changeUiToPlayingBufferingClear() {
        if (inShotGif)
            return;
        super.changeUiToPlayingBufferingClear();
    }

    @Override
    protected void changeUiToPauseClear() {
        if (inShotGif)
            return;
        super.changeUiToPauseClear();
    }

    @Override
    protected void changeUiToPlayingClear() {
        if (inShotGif)
            return;
        super.changeUiToPlayingClear();

    }

    @Override
    protected void changeUiToCompleteShow() {
        if (inShotGif)
            return;
        super.changeUiToCompleteShow();
    }

    @Override
    protected void changeUiToCompleteClear() {
        if (inShotGif)
            return;
        super.changeUiToCompleteClear();
    }

    @Override
    protected void changeUiToNormal() {
        if (inShotGif)
            return;
        super.changeUiToNormal();
    }

    @Override
    protected void onClickUiToggle() {
        // A tap on the player does not toggle the controls during capture.
        if (inShotGif)
            return;
        super.onClickUiToggle();
    }

    @Override
    protected void hideAllWidget() {
        if (inShotGif)
            return;
        super.hideAllWidget();
    }



    public void showTextInfo(TextOverlayInfo textInfo) {
        this.textInfo = textInfo;

        // Top, left and size all use the same width ratio, so the overlay keeps its relative
        // place; for example a source width of 720, a container width of 1080 and a textTop of 100
        // give a top margin of 150.
        float top = textInfo.getTextTop() * overlayContainer.getWidth() / textInfo.getSourceWidth();

        float left = textInfo.getTextLeft() * overlayContainer.getWidth() / textInfo.getSourceWidth();
        float textSize = textInfo.getTextSize() * overlayContainer.getWidth() / textInfo.getSourceWidth();
        if (textOverlay == null) {
            // On the first call the view is created in red and added at the computed margins;
            // later calls only move the existing view.
            textOverlay = new TextView(mContext);
            textOverlay.setTextColor(mContext.getResources().getColor(R.color.text_red));

            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.leftMargin = (int) (left);
            layoutParams.topMargin = (int) (top);
            overlayContainer.addView(textOverlay, layoutParams);
        } else {
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textOverlay.getLayoutParams();
            layoutParams.leftMargin = (int) (left);
            layoutParams.topMargin = (int) (top);
            textOverlay.setLayoutParams(layoutParams);
        }
        // setTextSize without a unit takes scaled pixels, so the pixel size is converted through
        // AppUtil.pxToDp first.
        textOverlay.setTextSize(AppUtil.pxToDp(TtApplication.getAppContext(), textSize));
        // Rotation, text and size are applied on every call, both when the view is created and
        // when it is moved.
        textOverlay.setRotation(textInfo.getTextAngle());
        textOverlay.setText(textInfo.getContent());
        invalidate();

    }


    public TextOverlayInfo getTextInfo() {
        return textInfo;
    }

    public void setTextInfo(TextOverlayInfo textInfo) {
        this.textInfo = textInfo;
    }

    public VideoListener getAddTextLisenter() {
        return addTextLisenter;
    }

    public void setAddTextLisenter(VideoListener addTextLisenter) {
        this.addTextLisenter = addTextLisenter;
    }

    public GifunVideoPlayer getFullScreenVideoPlayer() {
        return fullScreenVideoPlayer;
    }

    public void setFullScreenVideoPlayer(GifunVideoPlayer fullScreenVideoPlayer) {
        this.fullScreenVideoPlayer = fullScreenVideoPlayer;
    }

    @Override
    public GSYVideoViewBridge getGSYVideoManager() {

        // Same VideoManager singleton as the other players here that override this method, given
        // the application context first.
        VideoManager.getInstance().initContext(getContext().getApplicationContext());
        return VideoManager.getInstance();
    }

    public List<Object> getSubtitles() {
        return subtitles;
    }

    public void setSubtitles(List<Object> subtitles) {
        this.subtitles = subtitles;
    }

    @Override
    protected void resolveNormalVideoShow(View oldF, ViewGroup vp, GSYVideoPlayer gsyVideoPlayer) {
        super.resolveNormalVideoShow(oldF, vp, gsyVideoPlayer);

        // Runs only when a full-screen player was passed in; setUp reuses this view's own url,
        // cache flag, cache path and title.
        if (gsyVideoPlayer != null) {
            //退出全屏后重新设置播放源
            setUp(mUrl, mCache, mCachePath, mTitle);
        }
        // Cleared in both cases, so getFullScreenVideoPlayer returns null after leaving full
        // screen.
        setFullScreenVideoPlayer(null);
    }

    public Bitmap getShotGifBgBitmap() {
        return shotGifBgBitmap;
    }

    public void setShotGifBgBitmap(Bitmap shotGifBgBitmap) {
        this.shotGifBgBitmap = shotGifBgBitmap;
    }

    public TextView getGifDurationTxtView() {
        return gifDurationTxtView;
    }

    public void setGifDurationTxtView(TextView gifDurationTxtView) {
        this.gifDurationTxtView = gifDurationTxtView;
    }

    public int getmGifStartTime() {
        return mGifStartTime;
    }

    public void setmGifStartTime(int mGifStartTime) {
        this.mGifStartTime = mGifStartTime;
    }

    public int getmGifEndTime() {
        return mGifEndTime;
    }

    public void setmGifEndTime(int mGifEndTime) {
        this.mGifEndTime = mGifEndTime;
    }

    /**
     * Callers set this around a capture; while it is true, the UI overrides above do nothing.
     */
    public void setInShotGif(boolean inShotGif) {
        this.inShotGif = inShotGif;
    }

    public void setShowSubTitle(boolean show) {
        this.showSubTitle = show;
    }

    public TextView getSubTitleTxtView() {
        return subTitleTxtView;
    }

    public void setSubTitleTxtView(TextView subTitleTxtView) {
        this.subTitleTxtView = subTitleTxtView;
    }
}
