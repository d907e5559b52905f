/*
 * Shows one video item in a RecyclerView list: a player that can autoplay, its title, the author's
 * avatar and name, a share button and a mask overlay. The adapter creates the holder with the
 * shared player callback, then calls bind for each position, which fills the views and wires every
 * click to the optional VideoItemActionListener. The player options builder and the thumbnail
 * ImageView are created once per holder and reused on each bind. Options are applied only while
 * the player is not playing, so rebinding does not reset a running video.
 */
package com.ixtetro.funny.view.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.video.GifunVideoPlayer;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.view.widget.CircleImageView;

import java.util.HashMap;
import java.util.Map;
import com.ixtetro.ttqian.R;

public class VideoAutoPlayViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.video_view)
    GifunVideoPlayer videoItemPlayer;
    @BindView(R.id.video_title)
    TextView videoTitle;
    @BindView(R.id.author_image)
    CircleImageView authorImgView;
    @BindView(R.id.author_name)
    TextView authorNameView;
    @BindView(R.id.share_btn)
    ImageView shareBtn;

    /**
     * Overlay shown or hidden by setMaskVisible; it absorbs taps while visible because it carries
     * a click listener.
     */
    @BindView(R.id.mask)
    View maskView;

    Context mContext;

    com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack videoCallback;

    /**
     * Created once and passed to the player as its thumbnail; bind detaches it from any earlier
     * parent before reusing it.
     */
    ImageView thumbView;


    com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder videoBuilder;

    /**
     * May be null; every click handler checks it before forwarding.
     */
    VideoItemActionListener listener;

    public VideoAutoPlayViewHolder(Context context, View view, com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack callback) {
        super(view);
        ButterKnife.bind(this, view);
        mContext = context;
        videoCallback = callback;
        thumbView = new ImageView(view.getContext());
        videoBuilder = new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder();
    }

    RecyclerView.Adapter holderCallback;

    private void startWindowFull(StandardGSYVideoPlayer videoPlayer) {
        videoPlayer.startWindowFullscreen(mContext, true, true);
    }

    /**
     * Called on every rebind, so each listener is replaced and captures the current position and
     * item.
     */
    public void bind(final int position, final MovieItem movieItem) {
        videoTitle.setText(movieItem.getIntro());

        // The length is read back from the TextView, so a null or empty intro both hide the title.
        if (videoTitle.getText().length() == 0) {
            videoTitle.setVisibility(View.GONE);
        } else {
            videoTitle.setVisibility(View.VISIBLE);
        }

        videoItemPlayer.setSubtitles(movieItem.getSubtitles());

        // Title taps report onUpdate with false; author taps further down report the same item
        // with true.
        videoTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUpdate(movieItem, position, false);
                }
            }
        });

        shareBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCommentClick(movieItem);
                }
            }
        });

        // The handler does nothing, but setting a listener makes the mask clickable, so taps stop
        // at the mask instead of reaching the player beneath it.
        View.OnClickListener maskClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        };
        maskView.setOnClickListener(maskClickListener);

        GlideApp.with(authorImgView).load(movieItem.getAuthor().getPortrait()).placeholder(R.drawable.icon_default_avatar).into(authorImgView);

        authorNameView.setText(movieItem.getAuthor().getName());

        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // A view can have only one parent, so the reused thumbnail is removed from the player it
        // was attached to on an earlier bind before it is handed to the builder again.
        if (thumbView.getParent() != null) {
            ViewGroup viewGroup = (ViewGroup) thumbView.getParent();
            viewGroup.removeView(thumbView);
        }

        //外部辅助的旋转，帮助全屏
        boolean lockLand = true;
        Map<String, String> header = new HashMap<>();
        header.put("ee", "33");

        //禁止触摸（这样在滚动的时候 就不会点击触发了）
        if (!videoItemPlayer.isInPlayingState()) {

            // The play tag together with the position identifies which list item owns playback;
            // the shared videoCallback gets the player events of every item.
            videoBuilder.setIsTouchWiget(false)
                    .setThumbImageView(thumbView)
                    .setUrl(movieItem.getUrl())
                    .setVideoTitle(movieItem.getIntro())
                    .setCacheWithPlay(true)
                    .setRotateViewAuto(true)
                    .setLockLand(lockLand)
                    .setPlayTag(VideoAutoPlayViewHolder.class.getSimpleName())
                    .setMapHeadData(header)
                    .setShowFullAnimation(false)
                    .setNeedLockFull(true)
                    .setPlayPosition(position)
                    .setEnlargeImageRes(R.drawable.ic_scale) //放大原图标
                    .setVideoAllCallBack(videoCallback)
                    .build(videoItemPlayer);
        }

        // The poster loads on every bind, even when the builder step was skipped because a video
        // is playing.
        GlideApp.with(thumbView).load(movieItem.getPoster()).into(thumbView);

        if (videoItemPlayer.getTotalTimeTextView() != null) {
            videoItemPlayer.getTotalTimeTextView().setText(movieItem.getLength());
        }

        //隐藏返回按键
        videoItemPlayer.getBackButton().setVisibility(View.GONE);
        // Replaces the player's own fullscreen handling with startWindowFull, which uses the
        // holder's context.
        videoItemPlayer.getFullscreenButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startWindowFull(videoItemPlayer);
            }
        });

        // One listener shared by the avatar and the name.
        View.OnClickListener onAuthorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onUpdate(movieItem, position, true);
                }
            }
        };

        authorNameView.setOnClickListener(onAuthorClickListener);
        authorImgView.setOnClickListener(onAuthorClickListener);
    }

    public void setListener(VideoItemActionListener listener) {
        this.listener = listener;
    }

    public void setHolderCallback(RecyclerView.Adapter callback) {
        holderCallback = callback;
    }

    /**
     * GONE rather than INVISIBLE, so the hidden mask takes no layout space.
     */
    public void setMaskVisible(boolean visible) {
        maskView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
