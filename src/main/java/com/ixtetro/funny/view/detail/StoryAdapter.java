/*
 * Shows a feed of RecommendItem stories in which category 6 items are ads and every other item is
 * a full-screen video. getItemViewType, onCreateViewHolder and onBindViewHolder hand ad positions
 * to a FeedAdsAdapter and handle the rest with FullScreenStoryVideoViewHolder. bindItems must run
 * before ad items appear, because it creates that ad adapter from the first non-null AdInfo and
 * passes it the item list. As the ads listener, the adapter forwards ad attachment to the
 * StoryActionListener and redraws a row whenever an ad's position changes.
 */
package com.ixtetro.funny.view.detail;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.ixtetro.ads.AdsFactory;
import com.ixtetro.ads.AdsListener;
import com.ixtetro.ads.FeedAdsAdapter;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.funny.widget.PlainViewHolder;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class StoryAdapter extends RecyclerView.Adapter implements AdsListener {

    List<RecommendItem> items;
    StoryActionListener listener;

    FeedAdsAdapter adLoader;


    SparseArray<RecommendItem> itemsByPosition = new SparseArray<>();

    boolean isFacebookInstalled = PackageUtil.isAppInstalled(TtApplication.getAppContext(), "com.facebook.katana");
    Activity activity;

    Context mContext;

    int imageWidthPx = (int) AppUtil.pxToDp(TtApplication.getAppContext(), CommonUtil.getScreenWidth(TtApplication.getAppContext()));

    List<Integer> pendingPositions;

    SparseArray<Object> cache;

    public StoryAdapter(Activity activity, List<RecommendItem> list, StoryActionListener listener) {
        this.mContext = activity;
        this.activity = activity;
        this.items = list;
        this.listener = listener;
        pendingPositions = new ArrayList<>();
        cache = new SparseArray<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 33 gets the no-more-data row, type 30 a video story, and any other type is built by
        // the ad adapter.
        if (viewType == 33) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_no_more_data, parent, false);
            return new PlainViewHolder(view);
        }
        if (viewType == 30) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_story_video_fullscreen, parent, false);
            return new FullScreenStoryVideoViewHolder(view);
        } else {
            return adLoader.createViewHolder(parent, viewType);
        }
    }

    @Override
    public void onAdReady() {

    }

    @Override
    public void onAdAttached() {
        // The listener is optional, so this is a no-op when it is absent.
        if(listener != null) {
            listener.onAdShow();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Video holders receive the listener for sharing. The item's content must be a VideoItem,
        // or the cast fails.
        if (viewHolder instanceof FullScreenStoryVideoViewHolder) {
            FullScreenStoryVideoViewHolder userViewHolder = (FullScreenStoryVideoViewHolder) viewHolder;
            userViewHolder.setShareCallback(listener);

            userViewHolder.bindStory(i, (VideoItem) items.get(i).getContent());
        } else if (!(viewHolder instanceof PlainViewHolder)) {
            // Ad holders are bound only for a position that is in range and whose item is category
            // 6.
            if (items != null && items.size() > 0) {
                if (items.size() > i) {
                    if (items.get(i).getCategory() == 6) {
                        adLoader.bindViewHolder(viewHolder, i);
                    }
                }
            }
        }
    }

    @Override
    public void onAdPositionChanged(int position) {
        // Rebinds just that row so the ad adapter's updated view appears there.
        notifyItemChanged(position);
    }

    public void bindItems(List<RecommendItem> recommendItems, AdInfo adInfo) {
        if(adLoader == null && adInfo != null){
            // Created once from the first non-null adInfo. Later adInfo values are ignored.
            adLoader = AdsFactory.create(activity, adInfo.getVendor(), 4, this);
        }
        // The list is kept as given, so later changes to it show up after the next notify.
        this.items = recommendItems;
        for (int i = 0; i < recommendItems.size(); i++) {
            recommendItems.get(i).getCategory();
        }
        if (adLoader != null) {
            // The ad adapter gets the same list, so it can resolve the ad positions it is asked to
            // create and bind.
            adLoader.appendFunnyItems(recommendItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows.
        if (items == null) {
            return 0;
        }

        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A category 6 item needs adLoader, which only exists after bindItems has received a
        // non-null AdInfo.
        int itemType = items.get(position).getCategory();
        // ad items take their view type from the ad adapter
        if (itemType == 6) {
            return adLoader.getItemViewType(position);
        }else {
            return 30;
        }
    }
}
