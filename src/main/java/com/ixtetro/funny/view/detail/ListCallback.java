/*
 * Receives recommended items, their ad info and an index for display.
 */
package com.ixtetro.funny.view.detail;

import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.RecommendItem;

import java.util.List;

public interface ListCallback {

    void showStories(List<RecommendItem> items, AdInfo adInfo, int index);
}
