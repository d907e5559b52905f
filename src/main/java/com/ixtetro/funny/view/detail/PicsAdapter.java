/*
 * Feeds MovieDetailActivity's list of review parts. Each part row has a nested vertical
 * RecyclerView of its pictures, filled by PartAdapter. Category 6 parts are handed to one
 * FeedAdsAdapter, which supplies their view types, holders and binding, and reports back through
 * the AdsListener callbacks. setData is what switches the list from the single progress row (mode
 * 0) to real rows (mode 1) and creates the ad adapter.
 */
package com.ixtetro.funny.view.detail;

import android.app.Activity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixtetro.ads.AdsFactory;
import com.ixtetro.ads.AdsListener;
import com.ixtetro.ads.FeedAdsAdapter;
import com.ixtetro.funny.model.FilmDownloadInfo;
import com.ixtetro.funny.model.FilmPart;
import com.ixtetro.funny.widget.PlainViewHolder;
import com.ixtetro.ttqian.R;

import java.util.List;

/**
 * The parts of a film review on MovieDetailActivity: one row per part (its intro and its pictures
 * through PartAdapter), and an ad row for every category 6 part. Mode 0 (reload) shows a single
 * progress row, mode 1 the parts of the given FilmDownloadInfo.
 */
public class PicsAdapter extends RecyclerView.Adapter implements AdsListener {

    Activity activity;
    List<FilmPart> parts;
    int mode;
    AdShowListener adShowListener;
    FeedAdsAdapter adsAdapter;

    /**
     * While the long share image is drawn, ad rows are left unbound so no ad lands in the image.
     */
    boolean captureMode = false;

    /**
     * Does not set mode, so it stays 0 and the list shows only the progress row until setData is
     * called. It also creates no ad adapter.
     */
    public PicsAdapter(Activity activity, FilmDownloadInfo info, AdShowListener adShowListener) {
        this.activity = activity;
        this.adShowListener = adShowListener;
        this.parts = info.getParts();
    }

    /**
     * The ad adapter is created once, for the vendor of the first category 6 part, and kept across
     * calls; later vendors are ignored. appendEntries receives the whole part list on each call,
     * not just the ad parts.
     */
    public void setData(FilmDownloadInfo info, int mode) {
        this.mode = mode;
        this.parts = info.getParts();
        if (parts != null) {
            for (FilmPart part : parts) {
                if (part.getCategory() == 6 && adsAdapter == null) {
                    adsAdapter = AdsFactory.create(activity, part.getVendor(), 7, this);
                }
            }
            if (adsAdapter != null) {
                adsAdapter.appendEntries(parts);
            }
        }
        notifyDataSetChanged();
    }

    public void setCaptureMode(boolean captureMode) {
        this.captureMode = captureMode;
    }

    @Override
    public int getItemCount() {
        // In mode 0 the size of parts is ignored and the list always has exactly one row.
        if (mode == 0) {
            return 1;
        }
        return parts == null ? 0 : parts.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (mode == 0) {
            return 23;
        }
        // Positions index parts directly, so ad rows occupy their own part's position. The ad
        // adapter's view types must not equal 20 or 23, or onCreateViewHolder would build the
        // wrong holder.
        if (parts.get(position).getCategory() == 6) {
            return adsAdapter.getItemViewType(position);
        }
        return 20;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 23) {
            return new PlainViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_progress_bar, parent, false));
        } else if (viewType == 20) {
            return new PartViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_movie_part, parent, false));
        }
        return adsAdapter.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binding branches on the holder class, not on the view type. Any holder that is neither a
        // part nor a progress holder is treated as an ad row.
        if (holder instanceof PartViewHolder) {
            FilmPart part = parts.get(position);
            PartViewHolder partHolder = (PartViewHolder) holder;
            partHolder.textIntro.setText(part.getIntro());
            partHolder.textIntro.setVisibility(part.getIntro() == null || part.getIntro().isEmpty() ? View.GONE : View.VISIBLE);
            partHolder.recyclerPics.setAdapter(new PartAdapter(part.getPics()));
        } else if (!(holder instanceof PlainViewHolder) && !captureMode && mode != 0) {
            adsAdapter.bindViewHolder(holder, position);
        }
    }

    @Override
    public void onAdPositionChanged(int position) {
        // Redraws only the row whose ad changed, not the whole list.
        notifyItemChanged(position);
    }

    @Override
    public void onAdAttached() {
        if (adShowListener != null) {
            adShowListener.onAdShow();
        }
    }

    @Override
    public void onAdReady() {
    }

    static class PartViewHolder extends RecyclerView.ViewHolder {
        TextView textIntro;
        RecyclerView recyclerPics;

        /**
         * The picture list uses a vertical linear layout with nested scrolling turned off, so it
         * scrolls with the outer list instead of on its own.
         */
        PartViewHolder(View itemView) {
            super(itemView);
            textIntro = itemView.findViewById(R.id.text_part_intro);
            recyclerPics = itemView.findViewById(R.id.recycler_part_pics);
            recyclerPics.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
            recyclerPics.setNestedScrollingEnabled(false);
        }
    }
}
