/*
 * Shows a list of FilmRecommend items in a RecyclerView with a single row type. Each row is
 * inflated from the film review layout and bound by FilmReviewListViewHolder, which receives the
 * item, its position and the shared click listener.
 */
package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetro.funny.model.FilmRecommend;
import com.ixtetro.funny.view.home.FilmReviewListViewHolder;
import com.ixtetro.funny.view.home.HomeItemListener;
import com.ixtetro.ttqian.R;

import java.util.List;

public class ReviewListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    List<FilmRecommend> list;
    HomeItemListener clickListener;

    public ReviewListAdapter(List<FilmRecommend> list, HomeItemListener clickListener) {
        this.list = list;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever builds FilmReviewListViewHolder.
        FilmReviewListViewHolder holder = (FilmReviewListViewHolder) viewHolder;

        holder.bindData(position, list.get(position), clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view;
        RecyclerView.ViewHolder holder;
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        // The parent is passed for layout params only, and the RecyclerView attaches the view
        // itself.
        view = inflater.inflate(R.layout.item_film_review_list, parent, false);
        holder = new FilmReviewListViewHolder(view);

        return holder;
    }

    @Override
    public int getItemCount() {

        // A null list shows zero rows instead of failing.
        if (list == null) {
            return 0;
        }

        return list.size();
    }
}
