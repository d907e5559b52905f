package com.ixtetro.ads;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

/**
 * A full-screen draw ad item: the ad's own view and its two buttons go into the item's frame.
 */
class ToutiaoAdsManager$DrawViewHolder extends RecyclerView.ViewHolder {
    final FrameLayout container;

    ToutiaoAdsManager$DrawViewHolder(View itemView) {
        super(itemView);
        container = (FrameLayout) itemView;
    }
}
