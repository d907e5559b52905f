/*
 * Binds one MovieItem to a feed card with an inline player. The thumbnail view and option builder
 * are created once per holder and reused on each bind. The player is set up again only when it is
 * not already playing, so scrolling back to a playing card does not restart it. Title and
 * comment-count taps pass the movie to HomeCardListener through onAdAction and onAdShown.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.video.GifunVideoPlayer;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

/**
 * Video card of the recommend feed (category 3): title, an inline player that
 * VideoListPresenterImpl auto-plays (found by R.id.video_player), author and comment count.
 * The title opens the video detail, the comment count the auto-playing video list.
 */
public class RecommendVideoHolder extends RecyclerView.ViewHolder {

    GifunVideoPlayer videoPlayer;
    TextView titleView;
    CircleImageView authorImgView;
    TextView authorNameView;
    TextView commentNumView;

    ImageView thumbView;
    com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder videoBuilder;

    HomeCardListener listener;

    public RecommendVideoHolder(View itemView, HomeCardListener listener) {
        super(itemView);
        videoPlayer = itemView.findViewById(R.id.video_player);
        titleView = itemView.findViewById(R.id.filmTitleView);
        authorImgView = itemView.findViewById(R.id.authorImgView);
        authorNameView = itemView.findViewById(R.id.authorNameView);
        commentNumView = itemView.findViewById(R.id.commentNumView);
        this.listener = listener;
        // Built in code and reused, so a bind does not inflate a new thumbnail; CENTER_CROP fills
        // the player's area.
        thumbView = new ImageView(itemView.getContext());
        thumbView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        videoBuilder = new com.shuyu.gsyvideoplayer.builder.GSYVideoOptionBuilder();
    }

    public void bindVideo(int position, final MovieItem movie) {
        titleView.setText(movie.getIntro());
        commentNumView.setText(String.valueOf(movie.getComment()));
        if (movie.getAuthor() != null) {
            authorNameView.setText(movie.getAuthor().getName());
            GlideApp.with(authorImgView).load(movie.getAuthor().getPortrait()).placeholder(R.drawable.icon_default_avatar).into(authorImgView);
        }

        // A player that is playing keeps its source, so a rebind does not stop it.
        if (!videoPlayer.isInPlayingState()) {
            // A view can have only one parent. The thumbnail is detached from wherever the last
            // build placed it before the builder attaches it again.
            if (thumbView.getParent() != null) {
                ((ViewGroup) thumbView.getParent()).removeView(thumbView);
            }
            // The play tag and the adapter position identify this player within the list, so
            // list-level play handling can match the playing video to its row. setCacheWithPlay
            // caches the stream while it plays.
            videoBuilder.setIsTouchWiget(false)
                    .setThumbImageView(thumbView)
                    .setUrl(movie.getUrl())
                    .setVideoTitle(movie.getIntro())
                    .setCacheWithPlay(true)
                    .setPlayTag(RecommendVideoHolder.class.getSimpleName())
                    .setShowFullAnimation(false)
                    .setPlayPosition(position)
                    .build(videoPlayer);
            GlideApp.with(thumbView).load(movie.getPoster()).into(thumbView);
        }
        // Subtitles, the length label and the hidden back button are set on every bind, even while
        // playing, because they sit outside the playing check.
        videoPlayer.setSubtitles(movie.getSubtitles());
        // Not every player layout has a total-time label, so it is checked for null before use.
        if (videoPlayer.getTotalTimeTextView() != null) {
            videoPlayer.getTotalTimeTextView().setText(movie.getLength());
        }
        videoPlayer.getBackButton().setVisibility(View.GONE);

        // A title tap calls onAdAction with the movie. The listener may be null, in which case the
        // tap does nothing.
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdAction(movie);
                }
            }
        });
        // A comment-count tap calls onAdShown with the same movie.
        commentNumView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdShown(movie);
                }
            }
        });
    }
}
