/*
 * Supplies ad views to a RecyclerView content list and to banner containers, loading ads from the
 * imported ad SDK according to a slot type. The list side reports how many ad entries its content
 * holds through appendFunnyItems, appendEntries and updateAdCount. That count grows totalAdCount
 * and triggers loads of at most three ads at a time, whose listeners append the results to
 * feedAds. getItemViewType then pins the next unassigned loaded ad to each queried position in
 * adsByPosition, and createViewHolder and bindViewHolder build and fill the views for it. Once
 * every loaded ad has a position, binding asks for more; banner slots go through attachAd instead.
 */
package com.ixtetro.ads;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.ixtetro.funny.model.FilmPart;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.widget.PlainViewHolder;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.utils.AdManagerHolder;
import com.ixtetro.util2.AppUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class ToutiaoAdsManager implements FeedAdsAdapter {
    private TTAdNative adLoader;
    Context mContext;
    /**
     * Chooses the code id, the load method and the layouts: 1, 2, 3, 5, 7 and 9 are feed slots, 4
     * is the full-screen draw slot, and 6 and 8 are banner slots loaded through attachAd.
     */
    private int adSlotType;
    Activity activity;
    /**
     * Receives load, position and attachment notifications; each attachAd call replaces it, and it
     * may be null, so the listeners check it before use.
     */
    AdsListener adsCallback;
    /**
     * Set by the feed load listener once a non-empty batch arrives; until then getItemViewType
     * returns the placeholder type 33 for every position.
     */
    boolean feedLoaded = false;
    /**
     * Running number of ad entries announced by the content lists; top-up loads stop once feedAds
     * reaches this size.
     */
    private int totalAdCount = 0;

    /**
     * All loaded ads in arrival order, null until the first non-empty response; nothing here
     * removes entries.
     */
    List<TTFeedAd> feedAds;
    /**
     * Maps an adapter position to the ad pinned to it; its size is also the index of the next
     * unassigned ad in feedAds.
     */
    SparseArray<TTFeedAd> adsByPosition = new SparseArray<>();

    /**
     * Last position queried for a view type, or the first ad index found by appendFunnyItems; the
     * feed load listener passes it to adsCallback.
     */
    int currentPosition = 0;
    ViewGroup bannerContainer;
    /**
     * Current download listener for each view holder; the weak keys let recycled holders be
     * collected without removing their entries by hand.
     */
    Map<BaseAdViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

    public ToutiaoAdsManager(Activity activity, int adSlotType, AdsListener listener) {
        this.mContext = activity;
        this.activity = activity;
        this.adSlotType = adSlotType;
        // Ads are created against the application context, which is why bindFeedAd later hands an
        // activity to download ads.
        adLoader = AdManagerHolder.getAdManager().createAdNative(TtApplication.getAppContext());
        AdManagerHolder.getAdManager().requestPermissionIfNecessary(TtApplication.getAppContext());
        this.adsCallback = listener;
    }

    @Override
    public void appendFunnyItems(List<RecommendItem> funnyItems) {
        if (funnyItems != null && funnyItems.size() > 0) {
            for (int i = 0; i < funnyItems.size(); i++) {
                if (funnyItems.get(i).getCategory() == 6) { // 广告
                    totalAdCount++;
                    // Only the first ad index is kept; an ad at index 0 leaves the value at 0, so
                    // a later ad in the same or a later batch can still take its place.
                    if (currentPosition == 0) {
                        currentPosition = i;
                    }
                }
            }
        }
        // Requests at most three ads, or the missing count if that is smaller: with 5 ad slots and
        // 3 already loaded, 2 are requested; before any load, 5 slots give 3.
        int adCount = 3;
        if (feedAds == null || feedAds.size() == 0) {
            adCount = (totalAdCount > 3 ? 3 : totalAdCount);
        } else {
            adCount = (totalAdCount - feedAds.size() > 3 ? 3 : totalAdCount - feedAds.size());
        }
        loadAds(adCount, false);
    }


    @Override
    public void appendEntries(List<FilmPart> parts) {
        // Counts ad slots the same way as appendFunnyItems but never touches currentPosition.
        if (parts != null && parts.size() > 0) {
            for (FilmPart part : parts) {
                if (part.getCategory() == 6) { // 广告
                    totalAdCount++;
                }
            }
        }
        int adCount = 3;
        if (feedAds == null || feedAds.size() == 0) {
            adCount = (totalAdCount > 3 ? 3 : totalAdCount);
        } else {
            adCount = (totalAdCount - feedAds.size() > 3 ? 3 : totalAdCount - feedAds.size());
        }
        loadAds(adCount, false);
    }

    @Override
    public void attachAd(ViewGroup container, AdsListener listener) {
        AdManagerHolder.init(TtApplication.getAppContext(), false);
        this.adsCallback = listener;
        // Only banner slot types 6 and 8 load anything here; other slot types return after the SDK
        // init without making a request.
        switch (adSlotType) {
            case 6:
                loadBannerAd("YOUR_BANNER_CODE_ID_SLOT_6", container);
                break;
            case 8:
                loadBannerAd("YOUR_BANNER_CODE_ID_SLOT_8", container);
                break;
        }
    }

    /**
     * Called from the banner load listener before render, so interaction and dislike handling are
     * in place before the ad shows; a download listener is attached only for interaction type 4,
     * the download type.
     */
    final void bindExpressAd(TTNativeExpressAd ad) {
        ad.setExpressInteractionListener(new ToutiaoAdsManager$4(this));
        setupDislike(ad, false);
        // 只有下载类广告需要监听下载状态
        if (ad.getInteractionType() != 4) {
            return;
        }
        ad.setDownloadListener(new ToutiaoAdsManager$5(this));
    }


    /**
     * 设置广告的不喜欢处理
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private void setupDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom branch needs filter words to fill its dialog; with none, no dislike handling
        // is set at all. bindExpressAd passes false, so the template's default dialog is used.
        if (customStyle) {
            //使用自定义样式
            List<FilterWord> words = ad.getFilterWords();
            if (words == null || words.isEmpty()) {
                return;
            }

            DislikeDialog dislikeDialog = new DislikeDialog(activity, words);
            dislikeDialog.setListener(new ToutiaoAdsManager$6(this));
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹窗样式
        ad.setDislikeCallback(activity, new ToutiaoAdsManager$7(this));
    }

    /**
     * Binding shared by every feed holder type: it registers the whole item as the click area and
     * the action button as the creative area, fills the title, description and icon, then sets the
     * button for the interaction type. bindFeedViewHolder loads the holder-specific images after
     * this returns.
     */
    private void bindFeedAd(final BaseAdViewHolder holder, final TTFeedAd ad) {
        //可以被点击的view
        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(holder.itemView);

        //触发创意广告的view(点击下载或拨打电话)
        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(holder.actionButton);

        ad.registerViewForInteraction((ViewGroup) holder.itemView, clickViewList, creativeViewList, new ToutiaoAdsManager$2(this));

        holder.titleView.setText(ad.getTitle());
        holder.descView.setText(ad.getDescription());
        TTImage logo = ad.getIcon();
        if (logo != null && logo.isValid()) {
            GlideApp.with(holder.logo)
                    .load(logo.getImageUrl())
                    .into(holder.logo);
        }

        Button actionButton = holder.actionButton;
        switch (ad.getInteractionType()) {
            case 4: // 下载
                //广告是用应用上下文创建的，下载时需要在此传入activity
                if (mContext instanceof Activity) {
                    ad.setActivityForDownloadApp((Activity) mContext);
                }
                actionButton.setVisibility(View.VISIBLE);
                //绑定下载状态监听
                bindDownloadListener(actionButton, holder, ad);
                bindDownloadStatus(holder, ad);
                actionButton.setText("开始下载");
                break;
            case 5: // 拨打电话
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("立即拨打");
                break;
            case 2:
            case 3:
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText("查看详情");
                break;
            // Types other than 2, 3, 4 and 5 have no action, so the button is hidden; each case
            // above makes it visible again when a recycled holder later binds an ad that has an
            // action.
            default:
                actionButton.setVisibility(View.GONE);
        }
    }


    private void bindDownloadStatus(BaseAdViewHolder holder, TTFeedAd ad) {
        ad.getDownloadStatusController();
    }

    /**
     * Replacing the map entry invalidates any previous listener for the same holder, because each
     * listener compares itself with this entry before it touches the button.
     */
    private void bindDownloadListener(Button actionButton, BaseAdViewHolder holder, TTFeedAd ad) {
        TTAppDownloadListener downloadListener = new ToutiaoAdsManager$3(this, actionButton, holder);

        ad.setDownloadListener(downloadListener);
        downloadListeners.put(holder, downloadListener);
    }

    /**
     * Keyed by an ad's hash code, set to 1 once the ad is shown, so onAdAttached fires only on its
     * first show; updateAdCount clears it together with adsByPosition when replacing.
     */
    SparseArray<Integer> shownAds = new SparseArray<>();

    /**
     * Overlays two buttons on the draw ad, the action text at the bottom end and the title at the
     * bottom start, each 165 by 40 dp with a 10 dp margin, converted to pixels for the current
     * density.
     */
    private void bindDrawAd(TTDrawFeedAd drawFeedAd, FrameLayout adContainer) {
        Button actionButton = new Button(activity);
        actionButton.setText(drawFeedAd.getButtonText());
        actionButton.setBackgroundResource(2131165873);
        actionButton.setTextColor(TtApplication.getAppContext().getResources().getColor(2131034527));
        actionButton.setTextSize(16f);

        Button titleButton = new Button(activity);
        titleButton.setText(drawFeedAd.getTitle());
        titleButton.setBackgroundResource(2131165872);
        titleButton.setTextColor(TtApplication.getAppContext().getResources().getColor(2131034527));
        titleButton.setTextSize(16f);

        int height = AppUtil.dipToPx(mContext, 40);
        int width = AppUtil.dipToPx(mContext, 165);
        int margin = AppUtil.dipToPx(mContext, 10);
        FrameLayout.LayoutParams buttonParams = new FrameLayout.LayoutParams(width, height);
        buttonParams.gravity = Gravity.END | Gravity.BOTTOM;
        buttonParams.rightMargin = margin;
        buttonParams.bottomMargin = margin;

        adContainer.addView(actionButton, buttonParams);

        FrameLayout.LayoutParams titleParams = new FrameLayout.LayoutParams(width, height);
        titleParams.gravity = Gravity.START | Gravity.BOTTOM;
        titleParams.leftMargin = margin;
        titleParams.bottomMargin = margin;
        adContainer.addView(titleButton, titleParams);

        List<View> creativeViewList = new ArrayList<>();
        creativeViewList.add(titleButton);

        List<View> clickViewList = new ArrayList<>();
        clickViewList.add(actionButton);
        drawFeedAd.registerViewForInteraction(adContainer, creativeViewList, clickViewList, new ToutiaoAdsManager$9(this));
    }

    private RecyclerView.ViewHolder createDrawViewHolder(ViewGroup parent, int viewType) {
        // View type 33, used before ads load or when no loaded ad is left, gets a plain
        // placeholder; any other type gets a draw layout stretched to the full display size so
        // each ad fills the screen.
        if (viewType == 33) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427515,
                    parent, false);
            return new PlainViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427514,
                    parent, false);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            DisplayMetrics dm = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(
                    dm);//直接获取屏幕的宽和高
            layoutParams.width = dm.widthPixels;
            layoutParams.height = dm.heightPixels;

            view.setMinimumWidth(dm.widthPixels);
            view.setMinimumHeight(dm.heightPixels);
            view.setLayoutParams(layoutParams);
            return new ToutiaoAdsManager$DrawViewHolder(view);
        }
    }

    private void bindDrawViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        TTDrawFeedAd draw = (TTDrawFeedAd) adsByPosition.get(position);
        // The pinned entry is cast to the draw ad type; a position with no ad, or a placeholder
        // holder, is left untouched.
        if (draw == null || !(viewHolder instanceof ToutiaoAdsManager$DrawViewHolder)) {
            return;
        }
        ToutiaoAdsManager$DrawViewHolder holder = (ToutiaoAdsManager$DrawViewHolder) viewHolder;
        holder.container.removeAllViews();
        View adView = draw.getAdView();
        // A view can have only one parent, so the ad view is detached from any earlier container,
        // such as another recycled holder, before it is added here; otherwise addView would throw.
        if (adView.getParent() instanceof ViewGroup) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
        holder.container.addView(adView);
        bindDrawAd(draw, holder.container);
        if (adsByPosition == null || feedAds == null) {
            return;
        }
        // Once every loaded ad is pinned to a position and fewer ads than announced have loaded,
        // up to three more are requested: with 7 slots and 3 loaded, 3 are asked for; with 6
        // loaded, 1.
        if (adsByPosition.size() == feedAds.size() && feedAds.size() < totalAdCount) {
            loadAds(totalAdCount - feedAds.size() > 3 ? 3 : totalAdCount - feedAds.size(), false);
        }
    }

    private RecyclerView.ViewHolder createFeedViewHolder(ViewGroup parent, int viewType) {
        // The view type is the ad's image mode returned by getItemViewType: 5 gets the media
        // holder, 3 the poster, 4 the three-image group and 2 the single image; any other mode,
        // including placeholder 33, gets a plain view. Slot type 5 uses its own set of layouts.
        if (adSlotType == 5) {
            switch (viewType) {
                case 5:
                    return new MediaAdViewHolder(LayoutInflater.from(mContext).inflate(2131427611, parent, false));
                case 3:
                    return new PosterAdViewHolder(LayoutInflater.from(mContext).inflate(2131427609, parent, false));
                case 4:
                    return new GroupAdViewHolder(LayoutInflater.from(mContext).inflate(2131427607, parent, false));
                case 2:
                    return new SingleImageAdViewHolder(LayoutInflater.from(mContext).inflate(2131427613, parent, false));
                default:
                    View view = LayoutInflater.from(parent.getContext()).inflate(2131427515,
                            parent, false);
                    return new PlainViewHolder(view);
            }
        } else {
            switch (viewType) {
                case 5:
                    return new MediaAdViewHolder(LayoutInflater.from(mContext).inflate(2131427610, parent, false));
                case 3:
                    return new PosterAdViewHolder(LayoutInflater.from(mContext).inflate(2131427608, parent, false));
                case 4:
                    return new GroupAdViewHolder(LayoutInflater.from(mContext).inflate(2131427606, parent, false));
                case 2:
                    return new SingleImageAdViewHolder(LayoutInflater.from(mContext).inflate(2131427612, parent, false));
                default:
                    View view = LayoutInflater.from(parent.getContext()).inflate(2131427515,
                            parent, false);
                    return new PlainViewHolder(view);
            }
        }
    }


    private void bindFeedViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Fetches the ad pinned by getItemViewType; each branch first runs the shared bindFeedAd
        // and then loads the images its layout holds.
        TTFeedAd ad = adsByPosition.get(position);
        if (viewHolder instanceof PosterAdViewHolder) {
            PosterAdViewHolder holder = (PosterAdViewHolder) viewHolder;
            bindFeedAd(holder, ad);
            if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                TTImage image = ad.getImageList().get(0);
                if (image != null && image.isValid()) {
                    GlideApp.with(holder.image)
                            .load(image.getImageUrl())
                            .into(holder.image);
                }
            }
        } else if (viewHolder instanceof SingleImageAdViewHolder) {
            SingleImageAdViewHolder holder = (SingleImageAdViewHolder) viewHolder;
            bindFeedAd(holder, ad);
            if (ad.getImageList() != null && !ad.getImageList().isEmpty()) {
                TTImage image = ad.getImageList().get(0);
                if (image != null && image.isValid()) {
                    GlideApp.with(holder.image)
                            .load(image.getImageUrl())
                            .into(holder.image);
                }
            }
        } else if (viewHolder instanceof GroupAdViewHolder) {
            GroupAdViewHolder holder = (GroupAdViewHolder) viewHolder;
            bindFeedAd(holder, ad);
            //一组三图
            if (ad.getImageList() != null && ad.getImageList().size() >= 3) {
                TTImage image1 = ad.getImageList().get(0);
                TTImage image2 = ad.getImageList().get(1);
                TTImage image3 = ad.getImageList().get(2);
                if (image1 != null && image1.isValid()) {
                    GlideApp.with(holder.imageLeft)
                            .load(image1.getImageUrl())
                            .into(holder.imageLeft);
                }
                if (image2 != null && image2.isValid()) {
                    GlideApp.with(holder.imageMiddle)
                            .load(image2.getImageUrl())
                            .into(holder.imageMiddle);
                }
                if (image3 != null && image3.isValid()) {
                    GlideApp.with(holder.imageRight)
                            .load(image3.getImageUrl())
                            .into(holder.imageRight);
                }
            }
        } else if (viewHolder instanceof MediaAdViewHolder) {
            MediaAdViewHolder holder = (MediaAdViewHolder) viewHolder;
            bindFeedAd((MediaAdViewHolder) viewHolder, ad);
            ad.setVideoAdListener(new ToutiaoAdsManager$11(this));

            if (holder.mediaContainer != null) {
                View view = ad.getAdView();
                if (view != null) {
                    // The ad view is moved in only when it has no parent; if it still sits in
                    // another container, this holder's media area keeps its previous contents.
                    if (view.getParent() == null) {
                        holder.mediaContainer.removeAllViews();
                        holder.mediaContainer.addView(view);
                    }
                }
            }
        }
        if (adsByPosition == null || feedAds == null) {
            return;
        }
        // Same top-up rule as in bindDrawViewHolder, so scrolling through all pinned ads pulls in
        // the next batch.
        if (adsByPosition.size() == feedAds.size() && feedAds.size() < totalAdCount) {
            loadAds(totalAdCount - feedAds.size() > 3 ? 3 : totalAdCount - feedAds.size(), false);
        }
    }

    @Override
    public void bindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the same slot types as createViewHolder, so each holder reaches the binder
        // that matches how it was created; banner slots bind nothing here.
        switch (adSlotType) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 7:
            case 9:
                bindFeedViewHolder(holder, position);
                break;
            case 4:
                bindDrawViewHolder(holder, position);
                break;
            default:
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder createViewHolder(ViewGroup parent, int viewType) {
        switch (adSlotType) {
            case 1:
            case 2:
            case 3:
            case 5:
            case 7:
            case 9:
                return createFeedViewHolder(parent, viewType);
            case 4:
                return createDrawViewHolder(parent, viewType);
            default:
                View view = LayoutInflater.from(parent.getContext()).inflate(2131427515,
                        parent, false);
                return new PlainViewHolder(view);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Recorded even before ads load, so the feed load listener can report where the list
        // currently is.
        currentPosition = position;
        if (!feedLoaded) {
            return 33;
        }
        // Besides choosing a type, this pins ads to positions: an unseen position takes
        // feedAds[adsByPosition.size()]. With 3 loaded ads, querying positions 4 then 9 pins ads 0
        // and 1, and a later query for 4 returns the same ad's mode; once all are pinned, 33 comes
        // back until more load.
        TTFeedAd feedAd = adsByPosition.get(position);
        if (feedAd != null) {
            return feedAd.getImageMode();
        }
        int offset = adsByPosition.size();
        if (offset <= feedAds.size() - 1) {
            adsByPosition.put(position, feedAds.get(offset));
            return feedAds.get(offset).getImageMode();
        }
        return 33;
    }

    @Override
    public void updateAdCount(int paddingCount, boolean replace) {
        // Adds the padding slots to the total, then requests the missing count capped at three.
        // With replace, position pins and shown marks are dropped first so positions are assigned
        // afresh, while feedAds keeps its ads.
        totalAdCount += paddingCount;
        int adCount = 3;
        if (feedAds == null || feedAds.size() == 0) {
            adCount = totalAdCount > 3 ? 3 : totalAdCount;
        } else {
            adCount = totalAdCount - feedAds.size() > 3 ? 3 : totalAdCount - feedAds.size();
        }
        if (replace) {
            adsByPosition.clear();
            shownAds.clear();
        }
        loadAds(adCount, replace);
    }

    /**
     * 加载广告
     *
     * @param size 需要加载的数目
     */
    public void loadAds(int size, boolean replace) {
        // Slot types 6 and 8 fall to the default branch because banners load through attachAd.
        AdManagerHolder.init(TtApplication.getAppContext(), false);
        switch (adSlotType) {
            case 1:
                loadFeedAd("YOUR_FEED_CODE_ID_SLOT_1", size);
                break;
            case 2:
                loadFeedAd("YOUR_FEED_CODE_ID_SLOT_2", size);
                break;
            case 4:
                loadDrawAd(size);
                break;
            case 3:
                loadFeedAd("YOUR_FEED_CODE_ID_SLOT_3", size);
                break;
            case 5:
                loadFeedAd("YOUR_FEED_CODE_ID_SLOT_5", size);
                break;
            case 7:
                loadFeedAd("YOUR_FEED_CODE_ID_SLOT_7", size);
                break;
            case 9:
                loadFeedAd("YOUR_FEED_CODE_ID_SLOT_9", size);
                break;
            default:
                break;
        }
    }

    private void loadFeedAd(String codeId, int size) {
        // Requests size native feed ads with 640 by 320 images; the results arrive asynchronously
        // in the feed listener, which appends them to feedAds.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(size)
                .build();
        adLoader.loadFeedAd(adSlot, new ToutiaoAdsManager$10(this));
    }

    private void loadDrawAd(int size) {
        // Asks for images the size of the full display, in pixels, so draw ads match the
        // full-screen holders from createDrawViewHolder.
        DisplayMetrics dm = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(
                dm);//直接获取屏幕的宽和高
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_DRAW_CODE_ID_SLOT_4") //广告位id
                .setSupportDeepLink(true)
                .setImageAcceptedSize(width, height)
                .setAdCount(size)
                .build();
        adLoader.loadDrawFeedAd(adSlot, new ToutiaoAdsManager$8(this));
    }


    private void loadBannerAd(String codeId, ViewGroup container) {
        // An express width of 360 with height 0 is passed for the template size; a single ad is
        // requested, and the banner listener binds, renders and reports it.
        bannerContainer = container;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(360, 0)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        adLoader.loadBannerExpressAd(adSlot, new ToutiaoAdsManager$1(this));
    }

    /**
     * Set by the banner load listener when it starts rendering an ad.
     */
    long startTime = 0;
    boolean pending = false;

}
