/*
 * Receives the related-videos response that VideoAutoPlayManager.loadMore requests. It writes the
 * outcome back into that manager's shared fields page, items and noMore, and clears isLoading.
 * isLoading is cleared only on completion or error, so loadMore cannot start another request until
 * the stream ends.
 */
package com.ixtetro.funny.view.detail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.funny.cache.ViewRecordCache;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.remote.model.ApiResponse;

import java.util.List;

/**
 * Handles one page of related videos for VideoAutoPlayManager, appending items and deciding when
 * paging ends.
 */
class LoadMoreObserver implements Observer {
    final VideoAutoPlayManager manager;

    LoadMoreObserver(VideoAutoPlayManager manager) {
        this.manager = manager;
    }

    @Override
    public void onError(Throwable e) {
        manager.isLoading = false;
    }

    @Override
    public void onComplete() {
        manager.isLoading = false;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object result) {
        onNext((ApiResponse) result);
    }

    /**
     * A non-success code returns before page advances and leaves noMore unset, so a later loadMore
     * asks for the same page again.
     */
    public void onNext(ApiResponse response) {
        if (response.getErrcode() != 10000)
            return;
        manager.page++;
        // The data is read as a JSON object, with the ad under "ad" and the items under
        // "resources".
        AdInfo adInfo = ((JSONObject) response.getData()).getObject("ad", AdInfo.class);
        List<RecommendItem> list = RecommendItem.transformRecommendData(
                ((JSONObject)response.getData()).getObject("resources",
                        JSONArray.class));
        if (list != null && !list.isEmpty()) {
            // New items are appended to the manager's list in place. addAds then receives the
            // whole list, not only the new page.
            manager.items.addAll(list);
            if (adInfo != null)
                RecommendItem.addAds(manager.items, adInfo);
            manager.listener.onRecommendLoaded(manager.items, adInfo);
            // The full list is stored again in the view-record cache under key 0, as the manager's
            // constructor does.
            ViewRecordCache.getInstance().putPendingList(0, manager.items);
            // a full page means more may follow
            if (list.size() >= 10)
                return;
        }
        // This line is reached for a null or empty page, or for a short page of, say, 7 items. It
        // ends paging, and loadMore returns at once from then on.
        manager.noMore = true;
    }
}
