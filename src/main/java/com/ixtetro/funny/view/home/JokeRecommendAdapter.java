/*
 * Feeds a home recommendation list made of joke posts, ads placed by an ad adapter, and one footer
 * row that shows the loading state. Content arrives through addItems, which appends or prepends a
 * page, lets RecommendItem insert ads and passes the resulting ad count to the ad adapter, then
 * sets the footer state and redraws. getItemCount and getItemViewType cap the shown items at 150
 * plus the footer, and onCreateViewHolder and onBindViewHolder dispatch on those types, handing
 * unknown types and category 6 rows to the ad adapter. Vote and comment updates find the matching
 * post by id and refresh that row.
 */
package com.ixtetro.funny.view.home;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import com.ixtetro.funny.model.ContentVote;
import com.ixtetro.funny.model.FeedItem;
import com.ixtetro.funny.model.Post;
import com.ixtetro.funny.model.RecommendItem;
import com.ixtetro.funny.share.ShareBoard;
import com.ixtetro.funny.widget.GridDividerDecoration;
import com.ixtetro.funny.widget.LoadErrorHolder;
import com.ixtetro.funny.widget.LoadMoreHolder;
import com.ixtetro.funny.widget.LoadNoMoreHolder;
import com.ixtetro.funny.widget.LoadingHolder;
import com.ixtetro.funny.widget.OnTextClickListener;
import com.ixtetro.funny.widget.PlainViewHolder;
import com.ixtetro.funny.widget.ReadMoreTextView;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;
import com.ixtetro.util2.AppUtil;
import com.ixtetro.util2.PackageUtil;

import java.util.ArrayList;
import java.util.List;

public class JokeRecommendAdapter extends RecyclerView.Adapter implements AdsListener {

    /**
     * Holds the same activity as the activity field.
     */
    Context context;
    HomeAdListener listener;

    List<RecommendItem> list;

    boolean isFacebookInstalled;

    int imageWidth;

    /**
     * Footer state read by getItemViewType: 1 shows the loading row, 2 the no-more row, and any
     * other value the load-more row.
     */
    int state;

    List<Integer> positions;

    /**
     * Passed to each nested image adapter, which reports taps on a joke's pictures.
     */
    HomeTagView imageClickListener;

    /**
     * Created by addItems the first time ad info arrives, and reused after that; ad rows and ad
     * view types depend on it being set.
     */
    FeedAdsAdapter adAdapter;

    Activity activity;

    /**
     * The activity serves as the context, as the host for ad creation, and as the share board's
     * host, where it is cast to FragmentActivity.
     */
    public JokeRecommendAdapter(Activity activity, HomeAdListener listener, final HomeTagView imageClickListener) {
        this.isFacebookInstalled = PackageUtil.isAppInstalled(TtApplication.getAppContext(), "com.facebook.katana");
        this.imageWidth = (int) AppUtil.pxToDp(TtApplication.getAppContext(), CommonUtil.getScreenWidth(TtApplication.getAppContext()) - AppUtil.dipToPx(TtApplication.getAppContext(), 40));
        this.context = activity;
        this.activity = activity;
        this.listener = listener;
        this.imageClickListener = imageClickListener;
        this.positions = new ArrayList<>();
    }

    /**
     * Fills a joke row with its author, its text, an image grid for multi-picture posts, the share
     * board, and tap handlers that report the post to the listener.
     */
    private void bindJokeItem(final JokeViewHolder holder, final Post joke) {
        holder.authorNameView.setText(joke.getAuthor().getName());
        holder.contentTxtView.setText(joke.getContent(), TextView.BufferType.NORMAL);

        // The grid needs at least two pictures, so a post with zero or one picture hides it.
        if (joke.getPics() != null && joke.getPics().size() > 1) {
            holder.conentImgRecycler.setVisibility(View.VISIBLE);
            StaggeredGridLayoutManager staggeredGridLayoutManager =
                    new StaggeredGridLayoutManager(3,
                            StaggeredGridLayoutManager.VERTICAL);
            holder.conentImgRecycler.setLayoutManager(staggeredGridLayoutManager);
            // Holders are reused across rows, so the divider is created and added only once per
            // holder; adding it on every bind would stack decorations.
            if (holder.divider == null) {
                holder.divider = new GridDividerDecoration(AppUtil.dipToPx(TtApplication.getAppContext(), 3), ContextCompat.getColor(TtApplication.getAppContext(), 2131034476));
                holder.conentImgRecycler.addItemDecoration(holder.divider);
            }
            // Each bind gets a fresh image adapter, so the grid always shows this post's pictures.
            JokeImgAdapter adapter = new JokeImgAdapter(joke.getPics(), imageClickListener);
            holder.conentImgRecycler.setAdapter(adapter);
        } else {
            holder.conentImgRecycler.setVisibility(View.GONE);
        }
        FeedItem item = new FeedItem();
        item.setCategory(5);
        item.setContent(joke);
        // The activity must be a FragmentActivity, or this cast throws ClassCastException.
        holder.shareBoardLayout.attachShareListener((FragmentActivity) activity, item);
        // Both the read-more text callback and the plain click listener forward the post to the
        // listener, but only when a listener is set.
        holder.contentTxtView.setLisenter(new OnTextClickListener() {
            @Override
            public void onTextClick(View view) {
                if (listener != null) {
                    listener.onItemSelected(joke);
                }
            }
        });
        holder.contentTxtView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onItemSelected(joke);
                }
            }
        });
    }

    @Override
    public void onAdReady() {

    }

    /**
     * Tells the home listener that an ad has been shown.
     */
    @Override
    public void onAdAttached() {
        if (listener != null) {
            listener.onAdShow();
        }
    }

    /**
     * Dispatches on the holder class: joke rows get their post, the loading footer starts its
     * animation, plain rows need nothing, and ad rows go to the ad adapter. Load-more, no-more and
     * error footers have nothing to bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof JokeViewHolder) {
            // Joke holders come only from type 24, which getItemViewType gives to items outside
            // category 6, and their content is cast to Post.
            Post item = (Post) list.get(position).getContent();
            bindJokeItem((JokeViewHolder) holder, item);
        } else if (holder instanceof LoadingHolder) {
            ((LoadingHolder) holder).startLoadingAnimation();
        } else if (holder instanceof PlainViewHolder) {
        } else if (list != null && list.size() > 0 && list.size() > position && position < 150
                && list.get(position).getCategory() == 6) {
            // The checks keep the position inside both the list and the 150-row cap before the ad
            // adapter binds it.
            adAdapter.bindViewHolder(holder, position);
        }


    }

    /**
     * Copies the up count and upped flag onto the first joke whose id matches the vote, refreshes
     * that row and stops; a null vote or no match changes nothing.
     */
    public void onVoteChanged(ContentVote vote) {
        if (vote != null) {
            if (list != null && !list.isEmpty()) {
                for (int i = 0; i < list.size(); i++) {
                    RecommendItem item = list.get(i);
                    // Only category 5 items are cast to Post; every other category is skipped.
                    if (item.getCategory() == 5) {
                        Post joke = (Post) item.getContent();
                        if (joke.getId() == vote.getContentId()) {
                            joke.setUp(vote.getUp());
                            joke.setUpped(vote.isUpped());
                            notifyItemChanged(i);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Maps view types to layouts and holders: 24 joke, 23 loading, 25 placeholder, 21 load more,
     * 26 no more, 22 load error, 33 plain. Types 23, 26 and 21 are the footer types that
     * getItemViewType returns for state 1, state 2 and any other state.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == 24) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427527, parent, false);
            viewHolder = new JokeViewHolder(view);
        } else if (viewType == 23) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427532, parent, false);
            viewHolder = new LoadingHolder(view);
        } else if (viewType == 25) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427528, parent, false);
            viewHolder = new HomePlaceholderViewHolder(view);
        } else if (viewType == 21) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427533, parent, false);
            viewHolder = new LoadMoreHolder(view);
        } else if (viewType == 26) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427541, parent, false);
            viewHolder = new LoadNoMoreHolder(view);
        } else if (viewType == 22) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427538, parent, false);
            viewHolder = new LoadErrorHolder(view);
        } else if (viewType == 33) {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427515, parent, false);
            viewHolder = new PlainViewHolder(view);
        } else {
            // any other view type belongs to the ad adapter
            viewHolder = adAdapter.createViewHolder(parent, viewType);
        }
        return viewHolder;

    }

    public void addItems(AdInfo adInfo, List<RecommendItem> items, int state, boolean atTop) {
        // Builds the ad adapter once, from the first ad info seen, with this adapter as its
        // listener; later ad info reuses it.
        if (adAdapter == null && adInfo != null) {
            adAdapter = AdsFactory.create(activity, adInfo.getVendor(), 3, this);
        }
        // Null or empty items skip the merge but still update the footer state and redraw.
        if (items != null && items.size() > 0) {
            if (this.list == null) {
                this.list = new ArrayList<>();
            }
            if (atTop) {
                if (items == null || items.isEmpty()) return;
                if (adInfo != null) {
                    int count = RecommendItem.addAds(items, adInfo);
                    adAdapter.updateAdCount(count, true);
                }
                // keep only the newest 75 entries before prepending
                if (this.list.size() > 75) {
                    // Example: with 90 entries, entries 75 to 89 are dropped before the page is
                    // inserted at index 0. Copying detaches the list from the subList view.
                    this.list = new ArrayList<>(list.subList(0, 75));
                }
                this.list.addAll(0, items);
            } else {
                this.list.addAll(items);
                if (adInfo != null) {
                    // On append, addAds runs over the whole list, not just the new page, and the
                    // ad adapter gets the count with false, where a prepend passes true.
                    int count = RecommendItem.addAds(this.list, adInfo);
                    adAdapter.updateAdCount(count, false);
                }
            }
        }
        // at 150 items no more content is loaded
        if (list != null && list.size() < 150) {
            this.state = state;
        } else {
            // Example: with 160 items the state becomes 2, so the footer shows the no-more row
            // whatever state the caller passed.
            this.state = 2;
        }
        // A full refresh covers the prepends, trims and ad insertions, which can shift every
        // position.
        notifyDataSetChanged();

    }

    /**
     * Adds one to the comment count of every joke whose id matches and refreshes each such row;
     * unlike onVoteChanged it keeps scanning after a match.
     */
    public void incrementCommentCount(long contentId) {
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                RecommendItem item = list.get(i);
                if (item.getCategory() == 5) {
                    Post post = (Post) item.getContent();
                    if (post.getId() == contentId) {
                        post.setComment(post.getComment() + 1);
                        notifyItemChanged(i);
                    }
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        if (list == null || list.isEmpty()) return 0;
        // one extra row for the footer
        if (list.size() >= 150) {
            // Example: 200 items give 150 rows plus the footer, so 151; 10 items give 11.
            return 151;
        }
        return list.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Matches getItemCount, which reports no rows for an empty list.
        if (list == null || list.isEmpty()) return 0;
        int maxCount = list.size() >= 150 ? 150 : list.size();
        // The position just past the shown items is the footer, so 10 items put it at 10 and 200
        // items put it at 150.
        if (position == maxCount) {
            if (state == 1) {
                return 23;
            } else if (state == 2) {
                return 26;
            } else {
                return 21;
            }
        }
        // Ad rows take their view type from the ad adapter, and onCreateViewHolder hands any type
        // it doesn't know back to that same adapter.
        if (list.get(position).getCategory() == 6) return adAdapter.getItemViewType(position);
        return 24;
    }

    /**
     * The ad adapter reports a changed position, and only that row is redrawn.
     */
    @Override
    public void onAdPositionChanged(int position) {
        notifyItemChanged(position);
    }

    /**
     * Changes only the footer state, for example to 1 while a page loads, and redraws the list so
     * the footer picks up the new type.
     */
    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }

    static class JokeViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_author_name)
        TextView authorNameView;

        @BindView(R.id.txt_content)
        ReadMoreTextView contentTxtView;

        @BindView(R.id.rv_content_img)
        RecyclerView conentImgRecycler;

        @BindView(R.id.share_board_view)
        ShareBoard shareBoardLayout;

        /**
         * Created at most once per holder by bindJokeItem, so reused rows don't add the decoration
         * twice.
         */
        GridDividerDecoration divider;


        JokeViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
