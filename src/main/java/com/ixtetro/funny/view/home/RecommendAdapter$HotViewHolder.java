package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Header row holder. bindHot fills its text from the hot article's intro.
 */
class RecommendAdapter$HotViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131231154)
    TextView hotTxtView;

    public RecommendAdapter$HotViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
