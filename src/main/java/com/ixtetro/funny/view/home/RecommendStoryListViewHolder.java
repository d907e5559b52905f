/*
 * Binds a block of story VideoItems as a horizontal list inside one feed row. The scroll listener
 * is added once in the constructor and stays with the holder through every rebind. Each bind
 * installs a new StoryAdapter, which shares the same HomeListListener: taps send the whole list
 * and the index to onItemsChanged, and reaching the right end calls onLoadMore.
 */
package com.ixtetro.funny.view.home;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;

import java.util.List;

/**
 * Row of the recommend feed holding a block of stories (category 7) as a horizontal list of
 * covers. A tap on a cover hands the whole block and the tapped index to the listener; scrolling
 * the list to its end asks the listener for more.
 */
public class RecommendStoryListViewHolder extends RecyclerView.ViewHolder {

    TextView storyTitleView;
    RecyclerView storyRecyclerView;

    HomeListListener listener;

    public RecommendStoryListViewHolder(View itemView, final HomeListListener listener) {
        super(itemView);
        storyTitleView = itemView.findViewById(R.id.storyTitleView);
        storyRecyclerView = itemView.findViewById(R.id.storyRecyclerView);
        this.listener = listener;
        // Added in the constructor rather than in bindStories, so the listener is not added again
        // on each rebind.
        storyRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // Fires only when a scroll settles and the list cannot move further right.
                // onLoadMore may therefore be called again each time the user flings at the end,
                // and the listener must cope with repeated calls.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && !recyclerView.canScrollHorizontally(1) && listener != null) {
                    listener.onLoadMore();
                }
            }
        });
    }

    /**
     * Each bind sets a new horizontal layout manager and adapter, so the scroll position goes back
     * to the start for a recycled row.
     */
    public void bindStories(Context context, List<VideoItem> stories) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        storyRecyclerView.setLayoutManager(layoutManager);
        storyRecyclerView.setAdapter(new StoryAdapter(stories, listener));
    }

    static class StoryAdapter extends RecyclerView.Adapter<StoryViewHolder> {
        /**
         * Keeps the caller's list by reference, with no copy. Changes to it show only after a
         * notify or a rebind.
         */
        List<VideoItem> stories;
        HomeListListener listener;

        StoryAdapter(List<VideoItem> stories, HomeListListener listener) {
            this.stories = stories;
            this.listener = listener;
        }

        @Override
        public StoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StoryViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recommend_story, parent, false));
        }

        @Override
        public void onBindViewHolder(StoryViewHolder holder, final int position) {
            // The position is captured when the holder is bound. If items are inserted later
            // without a rebind, a click reports an outdated index.
            VideoItem story = stories.get(position);
            holder.titleView.setText(story.getIntro());
            GlideApp.with(holder.coverView).load(story.getPoster()).into(holder.coverView);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // Sends the whole block, not just one story, so the receiver can page
                        // through the neighbours of the tapped cover.
                        listener.onItemsChanged(stories, position);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // A null list shows an empty row rather than throwing.
            return stories == null ? 0 : stories.size();
        }
    }

    static class StoryViewHolder extends RecyclerView.ViewHolder {
        ImageView coverView;
        TextView titleView;

        StoryViewHolder(View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.storyCoverImageView);
            titleView = itemView.findViewById(R.id.video_title_view);
        }
    }
}
