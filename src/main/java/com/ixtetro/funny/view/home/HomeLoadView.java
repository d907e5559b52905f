/*
 * View contract for a feed presenter, like HomeListView but with showLoadFailed where that
 * interface has showLoadMoreError.
 */
package com.ixtetro.funny.view.home;

import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.RecommendItem;

import java.util.List;

public interface HomeLoadView {

    void showStories(AdInfo adInfo, List<RecommendItem> stories, int state, boolean refresh);

    void onItemsInserted(int itemCount);

    void showRefreshing();

    void showNoMore();

    void showLoadFailed();

    void setRefreshing(boolean refresh);

    void showEmptyError();
}
