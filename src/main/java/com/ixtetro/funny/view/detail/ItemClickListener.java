/*
 * Handles a tap on one recommended-video row: unless that row is already selected, and only when
 * the adapter has a listener, it moves the adapter's selection there, redraws every row and
 * reports the tapped video.
 */
package com.ixtetro.funny.view.detail;

import android.view.View;

class ItemClickListener implements View.OnClickListener {
    final RecommendVideoAdapter adapter;
    final int position;

    ItemClickListener(RecommendVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.selectedPosition == position) {
            return;
        }
        if (adapter.listener != null) {
            adapter.selectedPosition = position;
            adapter.notifyDataSetChanged();
            adapter.listener.onVideoSelected(adapter.videos.get(position));
        }
    }
}
