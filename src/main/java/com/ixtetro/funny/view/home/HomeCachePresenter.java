/*
 * Presenter contract: load the next page or refresh, and load cached content.
 */
package com.ixtetro.funny.view.home;

public interface HomeCachePresenter {

    void loadMore(boolean refresh);

    void loadCache();

}
