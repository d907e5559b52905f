/*
 * Adapts a list of RecommendItem rows to a RecyclerView and adds one extra row: an empty-state row
 * when the list is null or empty, or else a footer after the items. getItemViewType maps each
 * position to an integer view type, and onCreateViewHolder inflates the layout paired with that
 * number. onBindViewHolder gives video rows the shared listeners and their item, and stretches
 * every other row across the grid's full width. setItems and setState change the list or the
 * footer state and then redraw every row.
 */
package com.ixtetro.funny.view.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.funny.widget.LoadErrorHolder;
import com.ixtetro.funny.widget.LoadMoreHolder;
import com.ixtetro.funny.widget.LoadNoMoreHolder;
import com.ixtetro.funny.widget.LoadingHolder;
import com.ixtetro.funny.widget.PlainViewHolder;
import com.ixtetro.ttqian.R;

import java.util.List;

public class HomeListAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<RecommendItem> items;

    private HomeSectionMarker adCardListener;
    StoryListener storyListener;

    /**
     * Footer mode read by getItemViewType: 1 gives the loading row, 2 the no-more row, and any
     * other value the load-more row.
     */
    private int state = 0;

    public HomeListAdapter(Context context, List<RecommendItem> items, HomeSectionMarker adCardListener,
                           StoryListener storyListener) {
        this.mContext = context;
        this.items = items;
        this.adCardListener = adCardListener;
        this.storyListener = storyListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The listeners are set before bind so the holder has them when it binds position i; the
        // item's content is cast to VideoItem.
        if (viewHolder instanceof StoryVideoListViewHolder) {
            StoryVideoListViewHolder holder = (StoryVideoListViewHolder) viewHolder;
            holder.setCallback(adCardListener);
            holder.setClickListener(storyListener);
            holder.bind(i, (VideoItem) items.get(i).getContent());
        } else {
            // Non-video rows span the full width
            StaggeredGridLayoutManager.LayoutParams params =
                    new StaggeredGridLayoutManager.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // Full span lets footer, empty and hot rows cross every column when the list uses a
            // StaggeredGridLayoutManager.
            params.setFullSpan(true);
            viewHolder.itemView.setLayoutParams(params);

            // The loading footer restarts its animation each time it is bound.
            if (viewHolder instanceof LoadingHolder) {
                ((LoadingHolder) viewHolder).startLoadingAnimation();
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // These numbers pair with the ones getItemViewType returns: 24 video row, 25 empty state,
        // 23 loading, 21 load more, 26 no more, 31 hot item, and 22 load failed.
        if (viewType == 24) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.story_wide_row_item, viewGroup, false);
            return new StoryVideoListViewHolder(v);

        } else if (viewType == 25) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.empty_state_list_item, viewGroup, false);
            return new EmptyStateHolder(v);

        } else if (viewType == 23) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.loading, viewGroup, false);
            return new LoadingHolder(v);

        } else if (viewType == 21) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_load_more, viewGroup, false);
            return new LoadMoreHolder(v);

        } else if (viewType == 26) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_no_more, viewGroup, false);
            return new LoadNoMoreHolder(v);

        } else if (viewType == 22) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.item_load_failed, viewGroup, false);
            return new LoadErrorHolder(v);

        } else if (viewType == 31) {
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.home_hot_item, viewGroup, false);
            return new PlainViewHolder(v);
        } else {
            // Unknown view types fall back to a video row
            View v = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.story_wide_row_item, viewGroup, false);
            return new StoryVideoListViewHolder(v);
        }
    }

    @Override
    public int getItemCount() {
        // With no items the single row is the empty state; otherwise one footer follows the items,
        // so 5 items give 6 rows.
        if (items == null || items.isEmpty()) {
            return 1;
        }
        return items.size() + 1;
    }

    @Override
    public int getItemViewType(int i) {
        // With a null or empty list every position, in practice only position 0, is the
        // empty-state row.
        if (items == null || items.isEmpty()) {
            return 25;
        }
        // Position items.size() is the footer: with 5 items, positions 0 to 4 are content and
        // position 5 is the footer.
        if (i == items.size()) {
            if (state == 1) {
                return 23;
            } else if (state == 2) {
                return 26;
            }
            return 21;
        }

        // Category 6 items use the hot layout; every other category is shown as a video row.
        if (items.get(i).getCategory() == 6) {
            return 31;
        }
        return 24;
    }

    /**
     * The list is kept by reference, and the state and list change together before one full
     * redraw.
     */
    public void setItems(List<RecommendItem> items, int state) {
        this.state = state;
        this.items = items;
        notifyDataSetChanged();
    }

    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }
}
