/*
 * Presenter contract: load the next page or refresh, and load cached content.
 */
package com.ixtetro.funny.view.home;

public interface HomeLoadPresenter {

    void loadMore(boolean isRefresh);

    void loadCache();

}
