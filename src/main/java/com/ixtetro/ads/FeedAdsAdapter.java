/*
 * Contract a feed RecyclerView adapter uses to mix ads into its rows: the implementation reports
 * view types, creates and binds ad holders, and is told through the append and count methods how
 * many ad slots the content needs.
 */
package com.ixtetro.ads;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.ixtetro.funny.model.FilmPart;
import com.ixtetro.funny.model.RecommendItem;

import java.util.List;

public interface FeedAdsAdapter {

    void attachAd(ViewGroup adContainer, AdsListener listener);

    void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position);

    RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType);

    int getItemViewType(int position);

    void updateAdCount(int count, boolean clearCache);

    void appendFunnyItems(List<RecommendItem> items);

    void appendEntries(List<FilmPart> entries);

}
