/*
 * View contract for HomeStoryPresenter: it receives the whole story list with a state code, plus
 * inserted counts, refresh, end, error and single-item update signals.
 */
package com.ixtetro.funny.view.home;

import com.ixtetro.funny.model.RecommendItem;

import java.util.List;

public interface HomeStoryView {

    void showStories(List<RecommendItem> stories, int state, boolean refresh);

    void onItemsInserted(int itemCount);

    void showRefreshing();

    void showNoMore();

    void showLoadMoreError();

    void showLoadFailed();

    void showItemUpdated(long contentId);
}
