/*
 * Adapts a list of strings to RecyclerView rows built from the item_opened_red_envelope_friend
 * layout. onCreateViewHolder hands off to inflateViewHolder, and onBindViewHolder casts the holder
 * and hands off to bindViewHolder, which works on the typed holder. The row count comes from
 * items, with null counting as zero.
 */
package com.ixtetro.ttqian.view.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixtetro.ttqian.R;

import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;

public class OpenedRedFriendAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> items;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because every holder this adapter creates comes from inflateViewHolder.
        bindViewHolder((OpenedRedViewHolder) holder, position);
    }

    public void bindViewHolder(OpenedRedViewHolder holder, int position) {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is passed through, but inflateViewHolder ignores it, so every row uses one
        // layout.
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public int getItemCount( ) {
        return items == null ? 0 : items.size();
    }

    public OpenedRedViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent's context and attachToRoot false, because RecyclerView adds
        // the row to the parent itself.
        View      view   = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_opened_red_envelope_friend, parent, false);
        return new OpenedRedViewHolder(view);
    }

    /**
     * Each field is filled by ButterKnife in the constructor from the matching id in the row.
     */
    static class OpenedRedViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_img)
            ImageView avatar_img;
        @BindView(R.id.name_tv)
            TextView  name_tv;
        @BindView(R.id.notice_tv)
            TextView  notice_tv;
        @BindView(R.id.num_tv)
            TextView  num_tv;
        @BindView(R.id.remind_btn)
            TextView  remind_btn;

        public OpenedRedViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
