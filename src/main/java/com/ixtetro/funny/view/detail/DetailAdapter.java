/*
 * RecyclerView adapter for a detail feed that mixes auto-play video rows and ad rows. Items of
 * category 6 are ad slots; their view types, holders and binding all come from a FeedAdsAdapter
 * that is built on the first setData call carrying an ad. Every other item is rendered as a video
 * row whose content is cast to MovieItem. The adapter is also that ad adapter's AdsListener: it
 * forwards ad attachment to the VideoItemActionListener and rebinds rows when ad positions change.
 * Video rows share one DetailPlayerCallback that holds this adapter. Category-6 items need setData
 * with a non-null ad first, because getItemViewType and onCreateViewHolder call adsAdapter for
 * them.
 */
package com.ixtetro.funny.view.detail;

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
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.widget.PlainViewHolder;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class DetailAdapter extends RecyclerView.Adapter implements AdsListener {
    private Context mContext;
    private Activity activity;
    private List<RecommendItem> items;
    VideoItemActionListener listener;
    List<Integer> positions;
    boolean facebookInstalled = PackageUtil.isAppInstalled(TtApplication.getAppContext(),"com.facebook.katana");
    /**
     * Screen width in pixels, less dipToPx(40), passed through AppUtil.pxToDp and truncated to
     * int; it is computed once per instance.
     */
    int adWidth = (int) AppUtil.pxToDp(TtApplication.getAppContext(), CommonUtil.getScreenWidth(TtApplication.getAppContext()) - AppUtil.dipToPx(TtApplication.getAppContext(),40));
    /**
     * Stays null until setData receives a non-null ad.
     */
    FeedAdsAdapter adsAdapter;

    /**
     * The same Activity is the inflation context for video rows and the host given to AdsFactory.
     * items may be null, which getItemCount treats as an empty list.
     */
    public DetailAdapter(Activity context, List<RecommendItem> items, VideoItemActionListener listener) {
        mContext = context;
        activity = context;
        this.items = items;
        this.listener = listener;
        positions = new ArrayList<>();
    }

    @Override
    public void onAdReady() {

    }

    /**
     * Called by the ads adapter when an ad view attaches; it is forwarded only when an item
     * listener is set.
     */
    @Override
    public void onAdAttached() {
        if (listener != null)
            listener.onAdShow();
    }

    /**
     * Rebinds the row at the adapter position the ads adapter reports.
     */
    @Override
    public void onAdPositionChanged(int pos) {
        notifyItemChanged(pos);
    }

    /**
     * Copies the vote count and upped flag onto the first category-3 movie whose id matches, then
     * refreshes only that row. Other categories are skipped, and a null vote or an empty list does
     * nothing. The loop stops at the first match, unlike increaseCommentCount.
     */
    public void updateVoteState(ContentVote vote) {
        if (vote != null && items != null && !items.isEmpty()){
            for (int i = 0; i < items.size(); i++) {
                RecommendItem ri = items.get(i);
                if (ri.getCategory() == 3){
                    MovieItem mi = (MovieItem) ri.getContent();
                    if (mi.getId() == vote.getContentId()) {
                        mi.setUp(vote.getUp());
                        mi.setUpped(vote.isUpped());
                        notifyItemChanged(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Video holders get this adapter as their holder callback and the item listener before the
     * MovieItem is bound. PlainViewHolder rows receive no binding. Any other holder is bound by
     * the ads adapter, and only when the position is within range and the item is category 6.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof VideoAutoPlayViewHolder) {
            ((VideoAutoPlayViewHolder) holder).setHolderCallback(this);
            ((VideoAutoPlayViewHolder) holder).setListener(listener);
            ((VideoAutoPlayViewHolder) holder).bind(position, (MovieItem) items.get(position).getContent());
        } else if (!(holder instanceof PlainViewHolder) && items != null && items.size() > 0) {
            if (items.size() > position) {
                if (items.get( position ).getCategory() == 6) {
                    adsAdapter.bindViewHolder(holder, position);
                }
            }
        }
    }

    /**
     * Replaces the item list and redraws every row. When an ads adapter exists, the new list is
     * first handed to its appendFunnyItems, before the rows are rebuilt from that list.
     */
    public void setData(List<RecommendItem> list, AdInfo ad) {
        // Built once, from the vendor of the first non-null ad passed; later vendors are ignored.
        if (adsAdapter == null && ad != null)
            adsAdapter = AdsFactory.create(activity, ad.getVendor(), 5, this);
        if (adsAdapter != null)
            adsAdapter.appendFunnyItems(list);
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Type 33 inflates the progress-bar row. Type 20 builds a video row wired to the shared
     * playerListener. Any other type is treated as an ad type and created by the ads adapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == 33) {
            View inflate = LayoutInflater.from(parent.getContext()).inflate(
                    R.layout.item_progress_bar, parent, false);
            return new PlainViewHolder(inflate);
        } else if (viewType == 20) {
            View itemView = LayoutInflater.from(mContext)
                    .inflate(R.layout.item_video_auto_play_view, parent, false);
            return new VideoAutoPlayViewHolder(mContext, itemView, playerListener);
        }
        return adsAdapter.createViewHolder(parent, viewType);
    }

    /**
     * Adds one to the comment count of every category-3 movie with a matching id and refreshes
     * each changed row. The loop does not stop at the first match, so duplicate entries are all
     * increased.
     */
    public void increaseCommentCount(long contentId) {
        if (items != null && !items.isEmpty()){
            for (int i = 0; i < items.size(); i++) {
                RecommendItem ri = items.get(i);
                if (ri.getCategory() == 3){
                    MovieItem mi = (MovieItem) ri.getContent();
                    if (mi.getId() == contentId) {
                        mi.setComment(mi.getComment() + 1);
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Category-6 items take their view type from the ads adapter; everything else gets the video
     * type 20 handled in onCreateViewHolder. items is read without a null check, which relies on
     * RecyclerView only asking for positions below getItemCount.
     */
    @Override
    public int getItemViewType(final int position) {
        if (items.get( position ).getCategory() == 6) {
            return adsAdapter.getItemViewType(position);
        } else {
            return 20;
        }
    }

    /**
     * Field initializers run before the constructor body, so the callback holds this adapter from
     * the start. Every video holder created in onCreateViewHolder receives this same instance.
     */
    com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack playerListener = new DetailPlayerCallback(this);
}
