/*
 * RecyclerView holder that adds nothing to its base; HomeFeedAdapter uses it for the empty-list
 * row, view type 25.
 */
package com.ixtetro.funny.view.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class HomeEmptyViewHolder extends RecyclerView.ViewHolder {
    public HomeEmptyViewHolder(View itemView) {
        super(itemView);
    }
}
