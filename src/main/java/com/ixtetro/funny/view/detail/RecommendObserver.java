/*
 * Receives the related-videos response for a RecommendVideoFragment and sets the fragment's view
 * state from it. A response with code 10000 and at least one category-3 resource shows the list
 * headed by the fragment's own video. With no such resource the empty state is shown, and a stream
 * error shows the error state. A response with any other code changes nothing.
 */
package com.ixtetro.funny.view.detail;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.ixtetro.funny.remote.model.ApiResponse;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.MovieItem;

import java.util.ArrayList;
import java.util.List;

class RecommendObserver implements Observer {
    final RecommendVideoFragment fragment;

    RecommendObserver(RecommendVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext(Object o) {
        // The observer is raw, so each item is cast; anything other than an ApiResponse throws
        // ClassCastException here.
        handleResponse((ApiResponse)o);
    }

    public void handleResponse(ApiResponse response) {
        if (response.getErrcode() == 10000) {
            AdInfo adInfo = ((JSONObject)response.getData()).getObject("ad", AdInfo.class);
            JSONArray jsonArray = ((JSONObject)response.getData()).getObject("resources", JSONArray.class);
            List<MovieItem> videoList = new ArrayList<>();
            for (int i = 0; i < jsonArray.size(); i++) {
                JSONObject obj = jsonArray.getJSONObject(i);
                // Example: resources with categories 3, 1, 3 yield two items, and the category-1
                // entry is skipped.
                if (obj.getIntValue("category") == 3) {
                    MovieItem item = JSON.parseObject(obj.toJSONString(), MovieItem.class);
                    videoList.add(item);
                }
            }
            if (videoList.isEmpty()) {
                fragment.showEmptyState();
            } else {
                // The current video goes in at index 0, which matches the selected position 0 that
                // showVideos hands to the adapter.
                videoList.add(0, fragment.video);
                fragment.showVideos(videoList, adInfo);
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        fragment.showErrorState();
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onComplete() {

    }
}
