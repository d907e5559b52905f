/*
 * Backs the home feed RecyclerView: RecommendItem rows capped at 150, followed by one footer row
 * whose look comes from the state field. updateItems merges new pages, prepending on refresh and
 * appending otherwise, and mixes in extra items through RecommendItem.addAds. Category 6 rows are
 * typed, created and bound by the FeedAdsAdapter that AdsFactory returns, which reports back
 * through the AdsListener methods. Other rows hold FilmRecommend content, which applyVoteResult
 * and updateCommentCount patch in place before refreshing the changed row. adManager must exist
 * before any category 6 row or unknown view type is reached, and that holds once updateItems has
 * received a non-null AdInfo.
 */
package com.ixtetro.funny.view.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.ixtetro.ads.AdsFactory;
import com.ixtetro.ads.AdsListener;
import com.ixtetro.ads.FeedAdsAdapter;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.ContentVote;
import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.widget.LoadErrorHolder;
import com.ixtetro.funny.widget.LoadMoreHolder;
import com.ixtetro.funny.widget.LoadNoMoreHolder;
import com.ixtetro.funny.widget.LoadingHolder;
import com.ixtetro.funny.widget.PlainViewHolder;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeFeedAdapter extends RecyclerView.Adapter implements AdsListener {

    private Context mContext;

    private Activity activity;

    /**
     * Footer state: 1 shows the loading row, 2 the no-more row, and any other value the load-more
     * row. With an empty list, 0 and 26 mean no rows at all, and anything else means one
     * empty-view row.
     */
    private int state = 0;

    private List<RecommendItem> items;

    private HomeItemListener listener;

    FeedAdsAdapter adManager;

    List<Integer> adPositions;

    boolean facebookInstalled = PackageUtil.isAppInstalled(TtApplication.getAppContext(), "com.facebook.katana");

    int adWidth = (int) AppUtil.pxToDp(TtApplication.getAppContext(), CommonUtil.getScreenWidth(TtApplication.getAppContext()) - AppUtil.dipToPx(TtApplication.getAppContext(), 40));


    /**
     * mContext and activity hold the same Activity; activity is the one handed to AdsFactory.
     */
    public HomeFeedAdapter(Activity mContext, List<RecommendItem> items, HomeItemListener listener) {
        this.mContext = mContext;
        this.activity = mContext;
        this.items = items;
        this.listener = listener;
        adPositions = new ArrayList<>();
    }

    @Override
    public void onAdReady() {
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The checks run in this order so that footers and other non-item holders reach the empty
        // branch before items.get is called for category 6. Positions at or past items.size() or
        // 150 are never bound as items.
        if (holder instanceof FilmReviewListViewHolder) {
            ((FilmReviewListViewHolder) holder).bindData(position, (FilmRecommend) items.get(position).getContent(), listener);
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).startLoadingAnimation();
        } else if (holder instanceof PlainViewHolder || items == null || items.size() <= 0 || items.size() <= position || position >= 150) {

        } else if (items.get(position).getCategory() == 6) {
            // Category 6 rows are bound entirely by adManager, which also chose their view type.
            adManager.bindViewHolder(holder, position);
        }
    }


    public void updateItems(AdInfo adInfo, List<RecommendItem> newItems, int state, boolean isRefresh) {

        // Created once, from the vendor of the first non-null ad info; later ad infos don't replace it.
        if (adManager == null && adInfo != null)
            adManager = AdsFactory.create(activity, adInfo.getVendor(), 2, this);
        if (newItems != null && newItems.size() > 0) {
            if (items == null) {
                items = new ArrayList<>();
            }
            // On refresh only the new page goes through addAds before being prepended, and the
            // count it returns is passed to adManager.
            if (isRefresh) {
                if (adInfo != null) {
                    int newAdsCount = RecommendItem.addAds(newItems, adInfo);
                    adManager.updateAdCount(newAdsCount, isRefresh);
                }

                // The old list is cut to its first 75 items before prepending, so 120 old plus 20
                // new gives 95 rather than 140, which bounds growth across repeated refreshes.
                if (items.size() > 75) {
                    items = new ArrayList<>(items.subList(0, 75));
                }
                items.addAll(0, newItems);
            } else {
                items.addAll(newItems);
                if (adInfo != null) {
                    int newAdsCount = RecommendItem.addAds(items, adInfo);
                    adManager.updateAdCount(newAdsCount, isRefresh);
                }
            }
        }

        // At 150 or more items the footer is forced to state 2, matching the 150-row cap in
        // getItemCount. This also happens while items is still null.
        if (items != null && items.size() < 150)
            this.state = state;
        else
            this.state = 2;
        notifyDataSetChanged();
    }

    /**
     * Stops at the first category 2 item whose id matches, copies the up count and upped flag, and
     * refreshes only that row.
     */
    public void applyVoteResult(ContentVote contentVote) {
        if (contentVote == null || items == null || items.isEmpty())
            return;
        for (int i = 0; i < items.size(); i++) {
            RecommendItem recommendItem = items.get(i);
            if (recommendItem.getCategory() == 2) {
                FilmRecommend recommend = (FilmRecommend) recommendItem.getContent();
                if (recommend.getId() == contentVote.getContentId()) {
                    recommend.setUp(contentVote.getUp());
                    recommend.setUpped(contentVote.isUpped());
                    notifyItemChanged(i);
                    return;
                }
            }
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Maps the types from getItemViewType to holders. 24 and 27 are film rows with different
        // layouts, 25 is the empty view, 21, 23 and 26 are footers, 22 is load error and 33 is a
        // plain row.
        if (viewType == 24) {
            View layout = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427518, viewGroup, false);
            return new FilmReviewListViewHolder(layout);
        } else if (viewType == 27) {
            View layout = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427517, viewGroup, false);
            return new FilmReviewListViewHolder(layout);
        } else if (viewType == 25) {
            View layout = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427516, viewGroup, false);
            return new HomeEmptyViewHolder(layout);
        } else if (viewType == 23) { // 加载中
            View layout = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427532, viewGroup, false);
            return new LoadingHolder(layout);
        } else if (viewType == 21) {
            View layout = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427533, viewGroup, false);
            return new LoadMoreHolder(layout);
        } else if (viewType == 26) {
            View layout = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427541, viewGroup, false);
            return new LoadNoMoreHolder(layout);
        } else if (viewType == 22) {
            View layout = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427538, viewGroup, false);
            return new LoadErrorHolder(layout);
        } else if (viewType == 33) {
            View layout = LayoutInflater.from(viewGroup.getContext())
                    .inflate(2131427515, viewGroup, false);
            return new PlainViewHolder(layout);
        }

        // Any unmatched type is taken to come from adManager.getItemViewType.
        return adManager.createViewHolder(viewGroup, viewType);
    }

    /**
     * Unlike applyVoteResult, this does not stop at a match: every category 2 item with that id
     * gets one more comment and a refreshed row.
     */
    public void updateCommentCount(long filmId) {
        if (items == null || items.isEmpty())
            return;
        for (int i = 0; i < items.size(); i++) {
            RecommendItem recommendItem = items.get(i);
            if (recommendItem.getCategory() == 2) {
                FilmRecommend recommend = (FilmRecommend) recommendItem.getContent();
                if (recommend.getId() == filmId) {
                    recommend.setComment(recommend.getComment() + 1);
                    notifyItemChanged(i);
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (items == null || items.isEmpty()) {
            // An empty list gives no rows for state 0 or 26, and otherwise a single row typed 25.
            return (state == 0 || state == 26) ? 0 : 1;
        }
        // Item rows are capped at 150, plus one footer, so 40 items give 41 rows and 200 items
        // give 151.
        return items.size() >= 150 ? 150 + 1 : items.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null || items.isEmpty()) {
            return 25;
        }

        int count = items.size();
        // The footer sits right after the last shown item, at min(size, 150), so with 40 items it
        // is position 40.
        if (position == (items.size() >= 150 ? 150 : count)) {
            if (state == 1) {
                return 23;
            } else if (state == 2) {
                return 26;
            } else
                return 21;
        } else if (items.get(position).getCategory() == 6) {
            return adManager.getItemViewType(position);
        } else if (((FilmRecommend) items.get(position).getContent()).getRecommend() == 1) {
            return 27;
        }
        return 24;
    }

    @Override
    public void onAdAttached() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onAdPositionChanged(int position) {
        notifyItemChanged(position);
    }

    /**
     * The whole list is redrawn, since state decides the footer type and, when the list is empty,
     * whether any row exists.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }
}
