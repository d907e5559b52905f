/*
 * Scroll callbacks for a snapping story list, carrying its snap helper and layout manager, plus a
 * request to show stories.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SnapHelper;

public interface ScrollCallback {

    void onStoryScrolled(RecyclerView recyclerView, SnapHelper state, RecyclerView.LayoutManager recycler, int dx, int dy);

    void onStoryScrollStateChanged(RecyclerView recyclerView, SnapHelper state, RecyclerView.LayoutManager recycler, int newState);

    void showStories();
}
