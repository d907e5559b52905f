package com.ixtetro.ttqian.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;

class OpenedRedFriendAdapter$OpenedRedViewHolder extends RecyclerView.ViewHolder {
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

    /**
     * Binds the five row views by id as soon as the holder is created, so a missing id fails here
     * rather than when the row is bound.
     */
    public OpenedRedFriendAdapter$OpenedRedViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
