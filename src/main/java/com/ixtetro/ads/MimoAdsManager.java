/*
 * Supplies feed ads from the Mimo SDK. The constructor creates an IAdWorker whose onAdLoaded
 * callback adds to loadedAdCount and, for types 6 and 8, puts one ad view straight into the
 * container given to attachAd; other types are shown as list rows. appendFunnyItems, appendEntries
 * and updateAdCount raise pendingAdCount and request at most 4 more ads. getItemViewType pulls a
 * view from the worker into adViewCache for each position, and bindViewHolder moves that view into
 * the row, requesting up to 3 more once every loaded ad is cached.
 */
package com.ixtetro.ads;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.ixtetro.funny.model.FilmPart;
import com.ixtetro.funny.model.RecommendItem;
import com.xiaomi.ad.common.pojo.AdType;

import java.util.List;
import com.ixtetro.ttqian.R;

public class MimoAdsManager implements FeedAdsAdapter {

    IAdWorker adWorker;
    private Context mContext;

    private static String adSlot1Id = "YOUR_MIMO_SLOT_1_ID";
    private static String adSlot2Id = "YOUR_MIMO_SLOT_2_ID";
    private static String adSlot3Id = "YOUR_MIMO_SLOT_3_ID";
    private static String adSlot4Id = "YOUR_MIMO_SLOT_4_ID";
    private static String adSlot5Id = "YOUR_MIMO_SLOT_5_ID";
    private static String adSlot6Id = "YOUR_MIMO_SLOT_6_ID";

    private static String adSlot7Id = "YOUR_MIMO_SLOT_7_ID";
    private static String adSlot8Id = "YOUR_MIMO_SLOT_8_ID";
    private static String adSlot9Id = "YOUR_MIMO_SLOT_9_ID";
    private Activity activity;
    private int adType;
    private AdsListener listener;
    ViewGroup adContainer;
    /**
     * Set by the first load and never cleared here; until then every position reports type 33.
     */
    boolean adLoaded = false;

    /**
     * Ad slots the appended content calls for, counted from category 6 items; it only grows and
     * clearCache does not reset it.
     */
    private int pendingAdCount = 0;

    /**
     * Ad view per adapter position, filled lazily by getItemViewType and read back by
     * bindViewHolder.
     */
    SparseArray<View> adViewCache = new SparseArray<>();

    /**
     * Set from a category 6 index in appendFunnyItems, overwritten by every getItemViewType call,
     * and reported to the listener after each load.
     */
    int firstAdPosition = 0;

    /**
     * Running total of ads the worker has reported loaded; lastLoadCount is the size of the latest
     * batch only.
     */
    int loadedAdCount = 0;
    int lastLoadCount = 0;

    /**
     * Positions already bound, marked 1, so onAdAttached fires once per position until clearCache
     * empties it.
     */
    private SparseArray<Integer> shownPositions = new SparseArray<>();

    public MimoAdsManager(Activity activity, int adType, AdsListener listener) {
        this.mContext = activity;
        this.activity = activity;
        this.adType = adType;
        this.listener = listener;
        try {
            // Uses the application context and the standard news-feed ad type; if creation throws,
            // adWorker stays null and the later calls, which catch exceptions, load nothing.
            adWorker = AdWorkerFactory.getAdWorker(mContext.getApplicationContext(), null, new MimoAdListener() {
                @Override
                public void onAdLoaded(int i) {
                    // Example: batches of 3 and then 2 leave loadedAdCount at 5 and lastLoadCount
                    // at 2.
                    loadedAdCount += i;
                    lastLoadCount = i;
                    adLoaded = true;
                    // Types 8 and 6 are single placements: the worker's first ad view goes into
                    // the container stored by attachAd, not into the list.
                    if (adType == 8 || adType == 6) {
                        try {
                            adContainer.addView(adWorker.updateAdView(null, 0));
                            listener.onAdAttached();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    if (listener != null) {
                        listener.onAdPositionChanged(firstAdPosition);
                    }
                }

                @Override
                public void onAdDismissed() {

                }

                @Override
                public void onAdPresent() {

                }

                @Override
                public void onAdClick() {

                }

                @Override
                public void onAdFailed(String s) {

                }

                @Override
                public void onStimulateSuccess() {

                }
            }, AdType.AD_STANDARD_NEWSFEED);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void appendFunnyItems(List<RecommendItem> items) {
        if (items != null && items.size() > 0) {
            for (int i = 0; i < items.size(); i++) {
                // Category 6 items mark ad slots; firstAdPosition takes an index from this batch
                // only while it is still 0, so a slot at index 0 leaves it open for the next one.
                if (items.get(i).getCategory() == 6) {
                    pendingAdCount ++;
                    if (firstAdPosition == 0) {
                        firstAdPosition = i;
                    }
                }
            }
        }

        // Requests the shortfall capped at 4 and never below 0. Example: pending 7 and loaded 2
        // give 5, capped to 4; pending 2 and loaded 3 give 0.
        int loadCount = pendingAdCount - loadedAdCount;
        if (loadCount > 4) {
            loadCount = 4;
        }
        loadAds(loadCount >= 0 ? loadCount : 0, false);
    }


    @Override
    public void appendEntries(List<FilmPart> entries) {
        if (entries != null && entries.size() > 0) {
            for (FilmPart item : entries) {
                // Counts slots the same way as appendFunnyItems but leaves firstAdPosition alone.
                if (item.getCategory() == 6) {
                    pendingAdCount ++;
                }
            }
        }
        int loadCount = pendingAdCount - loadedAdCount;

        if (loadCount > 4) {
            loadCount = 4;
        }
        loadAds(loadCount >= 0 ? loadCount : 0, false);

    }

    @Override
    public void attachAd(ViewGroup adContainer, AdsListener listener) {
        // The container is stored before loading so that onAdLoaded can add the view to it; the
        // listener argument is not used, the constructor's is.
        this.adContainer = adContainer;
        try {
            switch (adType) {
                case 8: {
                    adWorker.load(adSlot8Id, 1);
                    break;
                }
                case 6: {
                    adWorker.load(adSlot6Id, 1);
                    break;
                }
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        try {
            // Relies on getItemViewType having cached a view for this position; with none, the
            // exception is swallowed after the row is emptied.
            View adView = adViewCache.get(position);
            (((ViewGroup) viewHolder.itemView)).removeAllViews();
            // A cached view may still sit in another recycled row, and a view can have only one
            // parent, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            (((ViewGroup) viewHolder.itemView)).addView(adView);
            if (listener != null && shownPositions.get(position, 0) == 0) {
                listener.onAdAttached();
            }
            shownPositions.put(position, 1);
            // Once every loaded ad has a position and slots remain, up to 3 more are requested.
            // Example: cache 4, loaded 4 and pending 9 give 5, capped to 3.
            if (adViewCache != null && adViewCache.size() == loadedAdCount && loadedAdCount < pendingAdCount) {
                int loadCount = pendingAdCount - loadedAdCount > 3 ? 3 : pendingAdCount - loadedAdCount;
                loadAds(loadCount, false);
            }
        } catch (Exception e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_ad, parent, false);
        return new MimoAdViewHolder(this, view);
    }

    // 6: a Mimo ad view is available for this position, 33: no ad view
    @Override
    public int getItemViewType(int position) {
        // Records the position being asked about; the next onAdLoaded reports it to the listener.
        firstAdPosition = position;
        if (!adLoaded) {
            return 33;
        }

        View cachedView = adViewCache.get(position);
        if (cachedView != null) {
            return 6;
        }

        // A new view is pulled only while some loaded ads have no position yet.
        if (adViewCache.size() < loadedAdCount) {
            try {
                // Index, within the latest batch, of the next unused ad. Example: loaded 5, last
                // batch 2 and cache 3 give 2 - (5 - 3) = 0, the batch's first ad; with cache 4 it
                // is 1.
                View view = adWorker.updateAdView(null, lastLoadCount - (loadedAdCount - adViewCache.size()));
                if (view != null) {
                    adViewCache.put(position, view);
                    return 6;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return 33;
    }

    /**
     * count is added to the pending total. With clearCache the caches and loadedAdCount are reset
     * before loading starts.
     */
    @Override
    public void updateAdCount(int count, boolean clearCache) {
        pendingAdCount += count;
        if (clearCache) {
            // pendingAdCount is kept, so after a reset the shortfall is the whole pending total,
            // capped to 4.
            adViewCache.clear();
            shownPositions.clear();
            loadedAdCount = 0;
        }
        int loadCount = pendingAdCount - loadedAdCount;

        if (loadCount > 4) {
            loadCount = 4;
        }
        loadAds(loadCount >= 0 ? loadCount : 0, clearCache);
    }

    /**
     * Maps adType to its slot id and asks the worker for count ads; types 6, 8 and any unlisted
     * type request nothing here, and failures are swallowed.
     */
    public void loadAds(int count, boolean clearCache) {
        try {
            switch (adType) {
                case 1: {
                    adWorker.load(adSlot1Id, count);
                    break;
                }
                case 2: {
                    adWorker.load(adSlot2Id, count);
                    break;
                }
                case 3: {
                    adWorker.load(adSlot3Id, count);
                    break;
                }
                case 4: {
                    adWorker.load(adSlot4Id, count);
                    break;
                }
                case 5: {
                    adWorker.load(adSlot5Id, count);
                    break;
                }
                case 7: {
                    adWorker.load(adSlot7Id, count);
                    break;
                }
                case 9: {
                    adWorker.load(adSlot9Id, count);
                    break;
                }
            }
        } catch (Exception e) {

        }
    }
}
