package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetro.funny.model.ResourceLink;
import com.ixtetro.ttqian.R;

import java.util.List;

/**
 * Shows one row per ResourceLink, with the link text and an optional password block.
 */
public class FilmResourceAdapter extends RecyclerView.Adapter {

    List<ResourceLink> list;

    DetailMarkerTwo listener;

    public FilmResourceAdapter(List<ResourceLink> list, DetailMarkerTwo listener) {
        super();
        this.list = list;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only ResourceViewHolder rows are filled. onCreateViewHolder creates nothing else, so
        // this always holds today.
        if (holder instanceof FilmResourceAdapter$ResourceViewHolder) {
            FilmResourceAdapter$ResourceViewHolder viewHolder = (FilmResourceAdapter$ResourceViewHolder) holder;
            viewHolder.textLike.setText(list.get(position).getLink());
            // The position is fixed when the row is bound. The click copies the link of the item
            // at that index in the list.
            viewHolder.textLike.setOnClickListener(new FilmResourceAdapter$1(this, position));
            // A null or empty password hides the whole block. For example, "" gives GONE, and
            // "ab12" shows it with the copy button.
            if (list.get(position).getPass() == null || list.get(position).getPass().length() == 0) {
                viewHolder.passLayout.setVisibility(View.GONE);
            } else {
                viewHolder.passLayout.setVisibility(View.VISIBLE);
                viewHolder.passTextView.setText(list.get(position).getPass());
                // The copy listener is set only when the block is visible. A GONE block receives
                // no clicks.
                viewHolder.copyPassBtn.setOnClickListener(new FilmResourceAdapter$2(this, position));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_detail_resource_two, parent, false);
        return new FilmResourceAdapter$ResourceViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty, so binding is never reached with a null list.
        return list == null ? 0 : list.size();
    }
}
