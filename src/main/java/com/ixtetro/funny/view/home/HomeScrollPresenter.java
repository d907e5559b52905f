/*
 * Presenter contract for a scrolling feed: scroll callbacks that drive paging, loading and
 * caching, and a hook for one changed item.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;

public interface HomeScrollPresenter {

    void onScrollStateChanged(RecyclerView recyclerView, int newState);

    void loadMore(boolean refresh);

    void onItemUpdated(long contentId);

    void onScrolled(RecyclerView recyclerView, int dx, int dy, int toBottom);

    void loadCache();
}
