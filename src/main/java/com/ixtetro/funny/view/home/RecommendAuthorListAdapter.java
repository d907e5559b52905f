/*
 * Adapts a list of authors for the horizontal strip, followed by one more cell. Positions below
 * authors.size() are author cells bound by RecommendAuthorViewHolder. The position equal to
 * authors.size() has view type 1 and inflates the more layout, and a click on it calls
 * listener.onRetry.
 */
package com.ixtetro.funny.view.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.funny.model.Author;

import java.util.List;

public class RecommendAuthorListAdapter extends RecyclerView.Adapter {

    Context context;
    List<Author> authors;
    HomeCardListener listener;

    public RecommendAuthorListAdapter(Context context, List<Author> authors, HomeCardListener listener) {
        this.context = context;
        this.authors = authors;
        this.listener = listener;
    }

    /**
     * Any holder that is not an author holder is treated as the more cell, and its click listener
     * is set again on every bind.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RecommendAuthorViewHolder) {
            RecommendAuthorViewHolder authorHolder = (RecommendAuthorViewHolder) holder;
            authorHolder.bindAuthor(authors.get(position));
        } else {
            ((MoreViewHolder) holder).moreLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener!=null){
                        listener.onRetry();
                    }
                }
            });

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) { //more 的视图
            View view = LayoutInflater.from(context).inflate(2131427545, parent, false);
            return new MoreViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(2131427510, parent, false);
            return new RecommendAuthorViewHolder(context, view, listener);
        }
    }

    /**
     * A null list shows nothing, not even the more cell; otherwise 3 authors give 4 rows, with
     * position 3 as the more cell.
     */
    @Override
    public int getItemCount() {
        if (null == authors) {
            return 0;
        }
        return authors.size() + 1;
    }

    /**
     * With a null list every position reports type 0, but getItemCount is 0 then, so no position
     * is requested.
     */
    @Override
    public int getItemViewType(int position) {

        if (null != authors && position == authors.size()) {
            return 1;
        }

        return 0;
    }

    static class MoreViewHolder extends RecyclerView.ViewHolder {
        @BindView(2131231385)
        LinearLayout moreLayout;

        MoreViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
