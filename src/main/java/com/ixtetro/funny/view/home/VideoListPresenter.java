/*
 * Contract for the home video list presenter: paging, cached and header loads, and the scroll and
 * list-ready hooks that drive auto-play.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;

public interface VideoListPresenter {
    void refresh(boolean refresh);
    void loadLocal();
    void loadTopCard();
    void onScrollStateChanged(RecyclerView recyclerView, int i);
    void onScrolled(RecyclerView recyclerView, int i, int i1);
    void onListReady(final RecyclerView rvData);
}
