/*
 * Feeds the home recommendation list, where each RecommendItem's category picks a view type,
 * onCreateViewHolder maps that type to a holder layout, and onBindViewHolder passes the item's
 * content to that holder. Rows are laid out as an optional hot header, then at most 150 items,
 * then one footer whose type follows state. Category 6 items and view types not listed here go to
 * the FeedAdsAdapter. That adapter is created on the first appendItems call that carries an ad and
 * reports back through the AdsListener callbacks. Holders get the listeners passed to the
 * constructor and send clicks back through them.
 */
package com.ixtetro.funny.view.home;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.ixtetro.ads.AdsFactory;
import com.ixtetro.ads.AdsListener;
import com.ixtetro.ads.FeedAdsAdapter;
import com.ixtetro.funny.model.AdInfo;
import com.ixtetro.funny.model.ArticleItem;
import com.ixtetro.funny.model.Author;
import com.ixtetro.funny.model.MovieItem;
import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.model.VideoItem;
import com.ixtetro.funny.widget.LoadErrorHolder;
import com.ixtetro.funny.widget.LoadMoreHolder;
import com.ixtetro.funny.widget.LoadNoMoreHolder;
import com.ixtetro.funny.widget.LoadingHolder;
import com.ixtetro.funny.widget.PlainViewHolder;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.ttqian.utils.StatisticsUtils;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter implements AdsListener {

    /**
     * Set to 1 once setHotItem supplies a header at position 0, otherwise 0; every adapter
     * position is reduced by it before list is indexed.
     */
    int headerCount = 0;
    ArticleItem hotContent;
    List<RecommendItem> list;
    Activity activity;
    HomeCardListener feedListener;
    HomeTagView contentListener;
    HomeItemSelector jokeListener;
    HomeListListener storyListener;

    Context context;

    // 1: loading, 2: no more data, otherwise: load more
    int state = 0;

    /**
     * While true, appendItems forces the footer into the no-more-data state once the list reaches
     * 150 items, whatever state is passed in.
     */
    boolean limitEnabled = true;
    boolean facebookInstalled = false;
    /**
     * The screen width minus 40dp, worked out in pixels and then converted back to dp.
     */
    int itemWidth;

    /**
     * Null until appendItems receives an ad; ad rows and unknown view types are delegated to it in
     * getItemViewType, onCreateViewHolder and onBindViewHolder.
     */
    FeedAdsAdapter adAdapter;

    /**
     * The single context argument is stored as both activity, which is used to create the ad
     * adapter, and context, which is handed to the story and author holders.
     */
    public RecommendAdapter(List<RecommendItem> list, Activity context, HomeCardListener feedListener, HomeItemSelector jokeListener, HomeTagView contentListener, HomeListListener storyListener) {
        this.list = list;
        this.activity = context;
        this.context = context;
        this.feedListener = feedListener;
        this.jokeListener = jokeListener;
        this.contentListener = contentListener;
        this.storyListener = storyListener;
        idList = new ArrayList<>();
        // Checks once, at construction, whether the given app package is installed.
        facebookInstalled = PackageUtil.isAppInstalled(TtApplication.getAppContext(), "com.facebook.katana");
        itemWidth = (int) AppUtil.pxToDp(TtApplication.getAppContext(), CommonUtil.getScreenWidth(TtApplication.getAppContext()) - AppUtil.dipToPx(TtApplication.getAppContext(), 40));
    }

    /**
     * One extra row always follows the items: the footer, or the placeholder when the list is null
     * or empty, in which case the count is exactly 1 even with a header. Items are capped at 150,
     * so 40 items with a header give 42 rows, and 200 items without one give 151.
     */
    @Override
    public int getItemCount() {
        if (null == list || list.isEmpty()) {
            return 1;
        }
        if (list.size() >= 150) {
            return 151 + headerCount;
        } else {
            return 1 + list.size() + headerCount;
        }
    }

    /**
     * Returns 25 (placeholder) for an empty list and 34 for the header. The row right after the
     * capped items gets a footer type, and every other row gets a type chosen by its item's
     * category.
     */
    @Override
    public int getItemViewType(int position) {

        if (null == list || list.isEmpty()) {
            return 25;
        }

        if (position == 0 && headerCount == 1) {
            return 34;
        }

        int size = list.size();

        if (size >= 150) {
            size = 150;
        }

        // current indexes list; with a header, position 1 maps to item 0.
        int current = position - headerCount;

        // Footer row: state 1 shows loading (23), state 2 shows no more data (26), and any other
        // value shows load more (21).
        if (current == size) {

            if (state == 1) {
                return 23;
            } else if (state == 2) {
                return 26;
            } else {
                return 21;
            }
        } else {
            int category = list.get(current).getCategory();

            // Category 2 maps to the film holder, 3 to video, 5 to joke and 8 to the author list.
            // Category 7 and any unknown category share the story-list type 28, and category 6
            // asks the ad adapter.
            switch (category) {

                case 2:
                    return 24;
                case 3:
                    return 27;
                case 5:
                    return 30;
                case 6:
                    return adAdapter.getItemViewType(current);
                case 7:
                    return 28;
                case 8:
                    return 29;
                default:
                    return 28;
            }
        }
    }

    /**
     * Dispatches on the holder's class rather than the view type. Content holders read list at
     * position minus headerCount and cast getContent() to the type that holder expects.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HotViewHolder) {
            bindHot((HotViewHolder) holder);
        } else if (holder instanceof RecommendFilmViewHolder) {
            RecommendItem item = list.get(position - headerCount);
            ((RecommendFilmViewHolder)holder).bind((ArticleItem) item.getContent());
        } else if (holder instanceof LoadErrorHolder) {
            bindLoadError((LoadErrorHolder) holder, position - headerCount);
        } else if (holder instanceof RecommendVideoHolder) {
            RecommendItem item = list.get(position - headerCount);
            ((RecommendVideoHolder) holder).bindVideo(position - headerCount, (MovieItem) item.getContent());
        } else if (holder instanceof RecommendJokeViewHolder) {
            RecommendItem item = list.get(position - headerCount);
            ((RecommendJokeViewHolder) holder).bindJoke((Post) item.getContent());
        } else if (holder instanceof RecommendStoryListViewHolder) {
            RecommendItem item = list.get(position - headerCount);
            ((RecommendStoryListViewHolder) holder).bindStories(context, (List<VideoItem>) item.getContent());
        } else if (holder instanceof RecommendAutherListViewHolder) {
            RecommendItem item = list.get(position - headerCount);
            ((RecommendAutherListViewHolder) holder).bindAuthors(context, (List<Author>) item.getContent());
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).startLoadingAnimation();
        } else if (holder instanceof PlainViewHolder) {
            // nothing to bind
        } else {
            // Any remaining holder came from the ad adapter. It is bound only when the offset
            // index lies inside both the list and the 150-item cap and the item there has category
            // 6.
            if (null != list && list.size() > 0 && list.size() > position - headerCount && position - headerCount < 150) {
                if (list.get(position - headerCount).getCategory() == 6) {
                    adAdapter.bindViewHolder(holder, position - headerCount);
                }
            }
        }
    }

    /**
     * Shows hotContent's intro. A click records a statistics event and then, if feedListener is
     * set, hands it hotContent.
     */
    public void bindHot(HotViewHolder holder) {
        holder.hotTxtView.setText(hotContent.getIntro());
        holder.hotTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatisticsUtils.onEventWithValue("首页模块", "有看点", "点击：hot");
                if (feedListener != null) {
                    feedListener.onHeaderClick(hotContent);
                }
            }
        });
    }

    private void reload(View v) {
        if (null != feedListener) {
            feedListener.reload();
        }
    }


    /**
     * Any tap on the error content asks feedListener to reload, through reload.
     */
    public void bindLoadError(LoadErrorHolder holder, int current) {
        holder.content.setOnClickListener(v -> reload(v));
    }

    /**
     * Inflates the layout for each known view type and wraps it in the matching holder; any type
     * not listed, including the ad adapter's own types, is created by adAdapter.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 24) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427519, parent, false);
            return new RecommendFilmViewHolder(view, feedListener);
        } else if (viewType == 25) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427551, parent, false);
            return new PlaceholderHolder(view);
        } else if (viewType == 23) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427532, parent, false);
            return new LoadingHolder(view);
        } else if (viewType == 21) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427533, parent, false);
            return new LoadMoreHolder(view);
        } else if (viewType == 26) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427541, parent, false);
            return new LoadNoMoreHolder(view);
        } else if (viewType == 22) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427538, parent, false);
            return new LoadErrorHolder(view);
        } else if (viewType == 33) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427515, parent, false);
            return new PlainViewHolder(view);
        } else if (viewType == 27) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427565, parent, false);
            return new RecommendVideoHolder(view, feedListener);
        } else if (viewType == 28) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427562, parent, false);
            return new RecommendStoryListViewHolder(view, storyListener);
        } else if (viewType == 29) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427511, parent, false);
            return new RecommendAutherListViewHolder(view, feedListener);
        } else if (viewType == 30) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427530, parent, false);
            return new RecommendJokeViewHolder(view, jokeListener, contentListener);
        } else if (viewType == 34) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427524, parent, false);
            return new HotViewHolder(view);
        } else {
            return adAdapter.createViewHolder(parent, viewType);
        }
    }

    /**
     * Turns the header on: it stores the content, shifts every row down by one through
     * headerCount, and redraws the whole list.
     */
    public void setHotItem(ArticleItem item) {
        this.hotContent = item;
        headerCount = 1;
        notifyDataSetChanged();
    }

    List<Integer> idList;

    @Override
    public void onAdReady() {
    }

    /**
     * Forwards the ad-shown event to feedListener when one is set.
     */
    @Override
    public void onAdAttached() {
        if (feedListener!=null) {
            feedListener.onAdShow();
        }
    }

    /**
     * Refreshes the row at the index the ad adapter reports.
     */
    @Override
    public void onAdPositionChanged(int now) {
        notifyItemChanged(now);
    }

    /**
     * Merges a batch of items, optionally adding ads, then sets the footer state and redraws
     * everything. A null or empty batch changes only the state.
     */
    public void appendItems(List<RecommendItem> items, AdInfo ad, int state, boolean updateTop) {
        // adAdapter is created once, on the first call that carries an ad, from that ad's vendor.
        if (adAdapter == null && ad != null) {
            adAdapter = AdsFactory.create(activity, ad.getVendor(), 1, this);
        }

        if (items != null && !items.isEmpty()) {
            // With updateTop, ads are added into the new batch, the existing list is cut down to
            // its first 75 entries, and the batch is placed in front. For example, 80 old items
            // and 10 new ones leave 85.
            if (updateTop) {
                if (ad != null) {
                    int count = RecommendItem.addAds(items, ad);
                    adAdapter.updateAdCount(count, true);
                }
                if (list.size() > 75) {
                    list.subList(75, list.size()).clear();
                }
                list.addAll(0, items);
            } else {
                // Otherwise the batch is appended, and addAds then runs over the whole list rather
                // than only the new items.
                int size = list.size();
                list.addAll(items);

                if (ad != null) {
                    int count = RecommendItem.addAds(list, ad);
                    adAdapter.updateAdCount(count, false);
                }
            }
        }

        // This is the same 150 cap used by getItemCount and getItemViewType; once it is reached,
        // the footer reports no more data while limitEnabled is true.
        if (list.size() >= 150 && limitEnabled) {
            this.state = 2;
        } else {
            this.state = state;
        }

        notifyDataSetChanged();
    }

    /**
     * Adds one to the comment count of every item whose content has the given id, or, for story
     * lists, of a video inside it that does, and refreshes index i of each changed item. The scan
     * continues after a match, so items sharing an id are all incremented.
     */
    public void incrementComments(long id) {
        if (null != list && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {

                boolean changed = false;
                RecommendItem item = list.get(i);

                switch (item.getCategory()) {
                    case 7:
                        // This local list shadows the field only inside the switch; the outer loop
                        // bound still reads the field.
                        List<VideoItem> list = (List<VideoItem>) item.getContent();
                        if (null != list && list.size() > 0) {
                            // Only the first matching video in a group is incremented.
                            for (VideoItem video : list) {
                                if (video.getId() == id) {
                                    video.setComment(1 + video.getComment());
                                    changed = true;
                                    break;
                                }
                            }
                        }
                        break;
                    case 2:
                        ArticleItem article = (ArticleItem) item.getContent();
                        if (article.getId() == id) {
                            int comment = article.getComment();
                            article.setComment(1 + comment);
                            changed = true;
                        }
                        break;
                    case 5:
                        Post post = (Post) item.getContent();
                        if (post.getId() == id) {
                            post.setComment(1 + post.getComment());
                            changed = true;
                        }
                        break;
                    case 3:
                        MovieItem movie = (MovieItem) item.getContent();
                        if (movie.getId() == id) {
                            movie.setComment(1 + movie.getComment());
                            changed = true;
                        }
                        break;
                }

                if (changed) {
                    notifyItemChanged(i);
                }
            }
        }
    }

    /**
     * Changes only the footer row but redraws the whole list; unlike appendItems, it does not
     * apply the 150-item limit.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    /**
     * Header holder; ButterKnife fills hotTxtView through its generated binding.
     */
    static class HotViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131231154)
        TextView hotTxtView;

        public HotViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
