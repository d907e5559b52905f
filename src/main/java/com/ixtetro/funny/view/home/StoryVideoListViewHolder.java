/*
 * Holds one grid cell of the story list and fills it from a VideoItem: title, author name, author
 * portrait and cover image. Clicks on the cover or title report the story id through
 * onPlayTimeChanged. Clicks on the portrait or name report the author through onStoryLike. Both go
 * to the listener given to setClickListener.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.view.widget.CircleImageView;

public class StoryVideoListViewHolder extends RecyclerView.ViewHolder {

    StoryListener clickListener;

    HomeSectionMarker callback;


    @BindView(R.id.story_cover_image_view)
    ImageView storyCoverImageView;
    @BindView(R.id.video_title_view)
    TextView videoTitleView;
    @BindView(R.id.author_img_view)
    CircleImageView authorImgView;
    @BindView(R.id.author_name_view)
    TextView authorNameView;

    public StoryVideoListViewHolder(View itemView) {
        super(itemView);
        // Binding in the constructor happens once per holder, while bind runs each time the holder
        // is reused for another item.
        ButterKnife.bind(this, itemView);
    }

    /**
     * story and its author must be non-null because both are dereferenced at once.
     */
    public void bind(int position, final VideoItem story) {

        videoTitleView.setText(story.getIntro());
        authorNameView.setText(story.getAuthor().getName());
        // The default portrait shows while loading and when the load fails. The cover image has no
        // such fallback.
        GlideApp.with(authorImgView)
                .load(story.getAuthor().getPortrait())
                .placeholder(R.drawable.default_portrait_circle)
                .error(R.drawable.default_portrait_circle)
                .into(authorImgView);

        GlideApp.with(storyCoverImageView)
                .load(story.getPoster())
                .into(storyCoverImageView);

        // New listeners are made on each bind, so a reused holder reports the item it now shows
        // and not the one it showed before.
        View.OnClickListener storyClickListener = new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Until setClickListener is called, clicks do nothing.
                if (clickListener != null) {
                    clickListener.onPlayTimeChanged(story.getId());
                }
            }
        };

        storyCoverImageView.setOnClickListener(storyClickListener);
        videoTitleView.setOnClickListener(storyClickListener);

        View.OnClickListener authorClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onStoryLike(story.getAuthor());
                }
            }
        };

        authorImgView.setOnClickListener(authorClickListener);
        authorNameView.setOnClickListener(authorClickListener);
    }

    public void setCallback(HomeSectionMarker callback) {
        this.callback = callback;
    }

    public void setClickListener(StoryListener clickListener) {
        this.clickListener = clickListener;
    }
}
