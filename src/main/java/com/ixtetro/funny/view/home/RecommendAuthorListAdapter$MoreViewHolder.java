package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

/**
 * Trailing cell of the author list. onBindViewHolder gives moreLayout its click handler.
 */
class RecommendAuthorListAdapter$MoreViewHolder extends RecyclerView.ViewHolder {
    @BindView(2131231385)
    LinearLayout moreLayout;

    RecommendAuthorListAdapter$MoreViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
