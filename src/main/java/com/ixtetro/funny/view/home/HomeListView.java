/*
 * View contract for the film review feed that HomeLoadPresenterImpl drives: show a page with its
 * ad info and state code, report inserted counts, and signal refresh, end of data and errors.
 */
package com.ixtetro.funny.view.home;

import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.RecommendItem;

import java.util.List;

public interface HomeListView {

    void showStories(AdInfo adInfo, List<RecommendItem> stories, int state, boolean refresh);

    void onItemsInserted(int itemCount);

    void showRefreshing();

    void showNoMore();

    void showLoadMoreError();

    void showEmptyError();

    void setRefreshing(boolean refresh);
}
