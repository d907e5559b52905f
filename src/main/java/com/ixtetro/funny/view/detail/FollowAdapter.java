/*
 * Feeds a RecyclerView with a list of authors followed by one footer row; each author row shows a
 * name, an optional signature, a portrait and a follow button. getItemViewType decides the row
 * kind and onCreateViewHolder inflates the layout for that kind. onBindViewHolder fills author
 * rows, wires the retry click on the error footer and starts the loading animation. The fields
 * list, state and listener have no setters here and are read on every pass, so the owner assigns
 * them directly. Every click reaches the ActionCallback only when one is set.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.Author;
import com.ixtetro.funny.widget.LoadErrorHolder;
import com.ixtetro.funny.widget.LoadMoreHolder;
import com.ixtetro.funny.widget.LoadNoMoreHolder;
import com.ixtetro.funny.widget.LoadingHolder;
import com.ixtetro.ttqian.GlideApp;
import com.ixtetro.ttqian.R;
import com.ixtetro.ttqian.TtApplication;

import java.util.List;

public class FollowAdapter extends RecyclerView.Adapter {

    /**
     * Receives author, follow and reload clicks. Each click handler checks it for null at click
     * time, so it may be set or replaced after rows are bound.
     */
    ActionCallback listener;
    List<Author> list;
    /**
     * Load state that picks the footer row type in getItemViewType; values other than 10 to 13
     * fall back to the same type as 11.
     */
    int state;

    private void bindFollowHolder(final FollowViewHolder holder, int position) {
        final Author author = list.get(position);
        holder.textName.setText(author.getName());
        // A null or empty signature hides the line instead of leaving a blank TextView. The
        // explicit VISIBLE in the else branch matters for recycled rows, since an earlier binding
        // may have hidden the view.
        if (author.getSign() == null || author.getSign().length() == 0) {
            holder.userSignView.setVisibility(View.GONE);
        } else {
            holder.userSignView.setVisibility(View.VISIBLE);
            holder.userSignView.setText(author.getSign() + "");
        }

        GlideApp.with(holder.imgProtrait).load(author.getPortrait()).placeholder(R.drawable.default_logo_author).into(holder.imgProtrait);
        // The button look follows getFollowState. States 1 and 2 share the text_follow_each
        // background and white text but differ in label; any other value gets the text_follow
        // background with red text. Every branch sets text, background and color, so a recycled
        // row never keeps the previous author's look.
        if (author.getFollowState() == 1) {
            holder.btnState.setText(R.string.text_follow_each);
            holder.btnState.setBackgroundResource(R.drawable.text_follow_each_bg);
            holder.btnState.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.colorWhite));
        } else if (author.getFollowState() == 2) {
            holder.btnState.setText(R.string.text_follow_has);
            holder.btnState.setBackgroundResource(R.drawable.text_follow_each_bg);
            holder.btnState.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.colorWhite));
        } else {
            holder.btnState.setText(R.string.text_follow);
            holder.btnState.setBackgroundResource(R.drawable.text_follow);
            holder.btnState.setTextColor(TtApplication.getAppContext().getResources().getColor(R.color.colorRed));
        }
        // Listeners are set anew on each bind and capture this position's author, so recycled
        // holders report the author currently shown.
        holder.textName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAuthorClick(author);
                }
            }
        });

        holder.imgProtrait.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAuthorClick(author);
                }
            }
        });
        holder.btnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // Follow state 1 goes to onFollowEachClick and every other state to
                    // onFollowClick; the state is read at click time, not at bind time.
                    if (author.getFollowState() == 1)
                        listener.onFollowEachClick(author);
                    else
                        listener.onFollowClick(author);
                }
            }
        });
    }

    private void bindErrorHolder(LoadErrorHolder errorHolder, int position) {
        // Tapping the error row's content asks the listener to reload.
        errorHolder.content.setOnClickListener(view -> onRetryClicked(view));
    }

    private void onRetryClicked(View view) {
        if (listener != null) listener.reload();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holder kinds without a branch here (placeholder, load-more and no-more rows) show their
        // inflated layout unchanged.
        if (holder instanceof FollowViewHolder) {
            bindFollowHolder((FollowViewHolder) holder, position);
        } else if (holder instanceof LoadErrorHolder) {
            bindErrorHolder((LoadErrorHolder) holder, position);
        } else if (holder instanceof LoadingHolder) {
            LoadingHolder loadingHolder = (LoadingHolder) holder;
            loadingHolder.startLoadingAnimation();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any view type not matched below, including 1 from getItemViewType, falls through to the
        // author row layout.
        if (viewType == 25) {
            View loadingNullView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_loading_null_holder, parent, false);
            return new PlaceholderViewHolder(loadingNullView);
        } else if (viewType == 23) {
            View loadingFirstView = LayoutInflater.from(parent.getContext()).inflate(R.layout.first_loading_item, parent, false);
            return new LoadingHolder(loadingFirstView);
        } else if (viewType == 21) {
            View loadMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading_more_item, parent, false);
            return new LoadMoreHolder(loadMoreView);
        }else if (viewType == 26) {
            View loadNoMoreView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_no_more_item, parent, false);
            return new LoadNoMoreHolder(loadNoMoreView);
        }else if (viewType == 22) {
            View loadErrorView = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_error_item, parent, false);
            return new LoadErrorHolder(loadErrorView);
        } else {
            View cardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.follow_layout, parent, false);
            return new FollowViewHolder(cardView);
        }
    }

    @Override
    public int getItemCount() {
        // With no data the adapter still reports 10 rows, all placeholders. Otherwise one extra
        // row is the footer: for example, 5 authors give 6 rows, with the footer at position 5.
        if (list == null || list.isEmpty()) {
            return 10;
        } else {
            return list.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null or empty list turns every position into type 25, matching the 10 placeholder rows
        // from getItemCount.
        if (list == null || list.isEmpty()) return 25;
        // the footer's view type follows the current load state
        if (position == list.size()) {
            // State 10 gives type 21 (LoadMoreHolder), 11 gives 23 (LoadingHolder), 12 gives 26
            // (LoadNoMoreHolder) and 13 gives 22 (LoadErrorHolder), each resolved in
            // onCreateViewHolder.
            switch (state) {
                case 10:
                    return 21;
                case 11:
                    return 23;
                case 12:
                    return 26;
                case 13:
                    return 22;
                default:
                    return 23;
            }
        }
        return 1;
    }

    static class FollowViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_protrait)
        ImageView imgProtrait;
        @BindView(R.id.text_name)
        TextView textName;
        @BindView(R.id.user_sign_view)
        TextView userSignView;
        @BindView(R.id.btn_state)
        Button btnState;

        public FollowViewHolder(View itemView) {
            super(itemView);
            // Binding in the constructor fills the four view fields once per inflated row; binding
            // a position only updates their content.
            ButterKnife.bind(this, itemView);
        }
    }
}
