/*
 * Receives a loaded list of recommended items together with its ad info, which may be null.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.RecommendItem;

import java.util.List;

public interface AdsDataListener {
    void onRecommendLoaded(List<RecommendItem> items, AdInfo ad);
}
