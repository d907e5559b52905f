/*
 * Scroll and orientation callbacks that a detail list forwards to its auto-play logic, plus
 * requests to scroll one item on and to load more.
 */
package com.ixtetro.funny.view.detail;

import android.content.res.Configuration;
import android.support.v7.widget.RecyclerView;

public interface DetailScrollListener {
    void onScrolled(RecyclerView recyclerView, int dx, int dy);

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void onConfigurationChanged(Configuration newConfig);

    void scrollToNext(int lastVisibleItem, RecyclerView recyclerView);

    void loadMore();
}
