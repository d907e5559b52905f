/*
 * Callbacks for asking for the next page and for reporting a changed list of video items along
 * with its load state.
 */
package com.ixtetro.funny.view.home;

import com.ixtetro.funny.model.VideoItem;

import java.util.List;

public interface HomeListListener {
    void onLoadMore();

    void onItemsChanged(List<VideoItem> newItems, int state);
}
