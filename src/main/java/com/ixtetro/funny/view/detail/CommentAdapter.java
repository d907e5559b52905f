/*
 * Shows a list of Comment rows in a RecyclerView followed by one footer row whose kind is chosen
 * from an int state. getItemCount and getItemViewType decide the rows, onCreateViewHolder turns
 * each view type into a holder, and onBindViewHolder fills comment rows and wires the retry click
 * on the error footer to the ReplyListener. setComments, appendComments and setState change the
 * list or state and then redraw the whole list.
 */
package com.ixtetro.funny.view.detail;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetro.funny.model.Comment;
import com.ixtetro.funny.widget.LoadErrorHolder;
import com.ixtetro.funny.widget.LoadMoreHolder;
import com.ixtetro.funny.widget.LoadNoMoreHolder;
import com.ixtetro.funny.widget.LoadingHolder;

import java.util.ArrayList;
import java.util.List;
import com.ixtetro.ttqian.R;

public class CommentAdapter extends RecyclerView.Adapter {

    List<Comment> comments;

    Context context;

    /**
     * Loading state read by getItemViewType for the footer row; codes 10 to 13 each pick a footer
     * type, and any other value, including the initial 0, picks type 23.
     */
    int state;

    ReplyListener listener;

    public CommentAdapter(Context context, List<Comment> comments, ReplyListener listener) {
        this.context = context;
        this.comments = comments;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // Only error footers and comment rows are bound; the other footer holders keep their
        // inflated layout as is. The size check skips the lone type-25 row shown for an empty
        // list, since 0 < 0 fails.
        if (viewHolder instanceof LoadErrorHolder) {
            bindLoadError((LoadErrorHolder) viewHolder, i);
        } else if (viewHolder instanceof CommentViewHolder && i < comments.size()) {
            ((CommentViewHolder) viewHolder).bind(comments.get(i));
        }
    }

    private void bindLoadError(LoadErrorHolder holder, int i) {
        // The listener is set again on every bind, replacing the one set earlier on that view.
        holder.content.setOnClickListener(view -> {
            onRetryClicked(view);
        });
    }

    private void onRetryClicked(View view) {
        if (listener != null)
            listener.onCommentsLoading();
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder;
        View view;
        // View types come from getItemViewType; 25 and 1 both fall through to the last branch and
        // get the comment item layout.
        if (i == 23) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.loading_footer, viewGroup, false);
            viewHolder = new LoadingHolder(view);
        } else if (i == 21) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.load_more_footer, viewGroup, false);
            viewHolder = new LoadMoreHolder(view);
        } else if (i == 26) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.load_no_more_footer, viewGroup, false);
            viewHolder = new LoadNoMoreHolder(view);

        } else if (i == 22) {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.load_error_footer, viewGroup, false);
            viewHolder = new LoadErrorHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext())
                    .inflate(R.layout.layout_comment_item, viewGroup, false);
            viewHolder = new CommentViewHolder(view, listener);
        }

        return viewHolder;
    }

    public void appendComments(List<Comment> commentList, int state) {
        // A null list is replaced by a new ArrayList; a non-null list, including one handed in
        // through the constructor or setComments, is added to in place.
        if (this.comments == null) {
            this.comments = new ArrayList<>();
        }

        if (commentList != null && commentList.size() > 0) {
            this.comments.addAll(commentList);
        }

        this.state = state;
        notifyDataSetChanged();
    }

    public void setComments(List<Comment> commentList, int state) {
        // Keeps the caller's list object itself; passing null makes getItemCount return 0.
        this.comments = commentList;
        this.state = state;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        if (comments == null)
            return 0;

        // One extra row for the footer, so 3 comments yield 4 rows with the footer at position 3.
        return comments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {

        // An empty but non-null list still gives one row from getItemCount, and that row gets type
        // 25.
        if (comments == null || comments.isEmpty()) {
            return 25;
        }

        // the last row is a footer whose type follows the loading state
        if (position == comments.size()) {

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

    public void setState(int state) {
        this.state = state;

        notifyDataSetChanged();
    }
}
