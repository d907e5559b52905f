/*
 * View contract that the video list presenter drives: items with an ad and footer state, the
 * header article, item counts, load errors, the no-more footer and the refresh indicator.
 */
package com.ixtetro.funny.view.home;

import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.funny.model.RecommendItem;

import java.util.List;

public interface HomeView {
    void showItems(List<RecommendItem> items, AdInfo adInfo, int state, boolean clear);

    void showHeader(ArticleItem item);

    void showItemCount(int count);

    void showLoadFailed();

    void showLoadMoreError();

    void showNoMore();

    void startRefresh();

    void setRefreshing(boolean refreshing);
}
