package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixtetro.ttqian.R;

import java.util.List;

public class OpenedRedFriendAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder here comes from inflateViewHolder, so this cast holds for any viewType.
        bindViewHolder((OpenedRedFriendAdapter$OpenedRedViewHolder) holder, position);
    }

    public void bindViewHolder(OpenedRedFriendAdapter$OpenedRedViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount( ) {
        return items == null ? 0 : items.size();
    }

    public OpenedRedFriendAdapter$OpenedRedViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView adds
        // the row to the parent itself.
        View      view   = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opened_red_envelope_friend, parent, false);
        return new OpenedRedFriendAdapter$OpenedRedViewHolder(view);
    }
}
