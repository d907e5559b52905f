/*
 * Binds one video story into a recycler row: it sets the intro and author text, loads the poster
 * into a thumbnail view, sizes the player to the video's aspect ratio and configures the player
 * from a per-holder option builder. The player is only reconfigured when it is not already holding
 * this row, so an ongoing playback survives a rebind. Finished videos restart, and entering,
 * leaving or preparing in-row playback clears the shared mute flag in VideoManager. Share taps go
 * to whatever listener setShareCallback last stored, and the retry button restarts playback.
 */
package com.ixtetro.funny.view.detail;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.funny.video.FullScreenEmptyVideoPlayer;
import com.ixtetro.funny.video.VideoManager;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;

import java.util.HashMap;
import java.util.Map;

public class FullScreenStoryVideoViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.video_item_player)
    FullScreenEmptyVideoPlayer videoItemPlayer;
    @BindView(R.id.story_title_view)
    TextView storyTitleView;         // 视频标题
    @BindView(R.id.author_name_view)
    TextView authorNameView;         // 作者名称
    @BindView(R.id.share_btn)
    ImageView shareBtn;             // 分享
    /**
     * Created in code rather than taken from the layout, and the same instance is reused on every
     * bind, so it may still be attached to the player from an earlier bind.
     */
    ImageView thumbView;
    /**
     * One builder per holder; each build call reapplies every option set in the chain to the
     * player.
     */
    GSYVideoOptionBuilder videoBuilder;
    StoryActionListener shareCallback;
    /**
     * Screen size is read once when the holder is created, from the application context, and is
     * used only for the aspect-ratio sizing in bindStory.
     */
    int screenWidth = CommonUtil.getScreenWidth(TtApplication.getAppContext());
    int screenHeight = CommonUtil.getScreenHeight(TtApplication.getAppContext());

    public FullScreenStoryVideoViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
        thumbView = new ImageView(view.getContext());
        videoBuilder = new GSYVideoOptionBuilder();
    }

    /**
     * Expects the story to have an author, because the author's name is read without a check;
     * position becomes the player's play position and decides whether the player is reconfigured.
     */
    public void bindStory(final int position, final VideoItem story) {
        storyTitleView.setText(story.getIntro());
        authorNameView.setText("@" + story.getAuthor().getName());

        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        GlideApp.with(thumbView)
                .load(story.getPoster())
                .into(thumbView);
        // An Android view can have only one parent, so the reused thumbnail is detached from
        // wherever an earlier bind placed it before it is handed to the player again.
        if (thumbView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) thumbView.getParent();
            viewGroup.removeView(thumbView);
        }

        // Header map handed to the player through setMapHeadData.
        Map<String, String> map = new HashMap<>();
        map.put("ee", "33");

        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) videoItemPlayer.getLayoutParams();
        float whRatio = (float) story.getWidth() / (float) story.getHeight();
        // Example: a 1080x1920 screen gives 0.5625. A 1920x1080 video (1.78) is wider, so height =
        // 1080*1080/1920 = 607 in integer math. Narrower videos get MATCH_PARENT.
        float screenWHRatio = (float) screenWidth / (float) screenHeight;
        /**
         * 视频比屏幕宽时,修改视频的大小
         */
        layoutParams.height = whRatio > screenWHRatio ? screenWidth * story.getHeight() / story.getWidth() : ViewGroup.LayoutParams.MATCH_PARENT;
        videoItemPlayer.setLayoutParams(layoutParams);

        // && binds tighter than ||, so the player is configured when it holds another position, or
        // when it sits at position 0 and is not playing; a row rebound to the player already at
        // its position and playing is left alone.
        if (videoItemPlayer.getPlayPosition() == 0 && !videoItemPlayer.isInPlayingState() || videoItemPlayer.getPlayPosition() != position) {
            videoBuilder.setIsTouchWiget(false)
                    .setThumbImageView(thumbView)
                    .setUrl(story.getUrl())
                    .setVideoTitle(story.getIntro())
                    .setCacheWithPlay(false)
                    .setIsTouchWiget(false)
                    .setAutoFullWithSize(false)
                    .setIsTouchWigetFull(false)
                    .setRotateViewAuto(false)
                    .setLockLand(false)
                    .setPlayTag("FullScreenStoryVideoViewHolder")
                    .setMapHeadData(map)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(false)
                    .setPlayPosition(position)
                    .setVideoAllCallBack(new GSYSampleCallBack() {
                        @Override
                        public void onPrepared(String url, Object... objects) {
                            super.onPrepared(url, objects);
                            // Unmutes on prepare only for in-row playback; fullscreen handles the
                            // flag in its own callbacks.
                            if (!videoItemPlayer.isIfCurrentIsFullscreen()) {
                                VideoManager.getInstance().setNeedMute(false);
                            }
                        }

                        @Override
                        public void onAutoComplete(String url, Object... objects) {
                            super.onAutoComplete(url, objects);
                            // Restarting on completion makes each video loop.
                            videoItemPlayer.startPlayLogic();
                        }

                        @Override
                        public void onEnterFullscreen(String url, Object... objects) {
                            super.onEnterFullscreen(url, objects);
                            VideoManager.getInstance().setNeedMute(false);
                            // The first extra callback argument is cast to String and shown as the
                            // fullscreen title.
                            videoItemPlayer.getCurrentPlayer().getTitleTextView().setText((String) objects[0]);
                        }

                        @Override
                        public void onQuitFullscreen(String url, Object... objects) {
                            super.onQuitFullscreen(url, objects);
                            VideoManager.getInstance().setNeedMute(false);
                        }
                    })
                    .build(videoItemPlayer);
        }

        // A new listener is set on every bind so it captures the current story; shareCallback is
        // read at tap time, so a callback set after binding still takes effect.
        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareCallback != null) {
                    shareCallback.onStoryClick(story);
                }
            }
        });

        // The retry button can be null, so its listener is only set when the player provides one.
        if (videoItemPlayer.getRetryBtn() != null) {
            videoItemPlayer.getRetryBtn().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    videoItemPlayer.startPlayLogic();
                }
            });
        }
    }

    public void setShareCallback(StoryActionListener shareCallback) {
        this.shareCallback = shareCallback;
    }
}
