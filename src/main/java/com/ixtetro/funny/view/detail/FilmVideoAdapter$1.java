package com.ixtetro.funny.view.detail;

import android.view.View;

/**
 * Row click handler. The viewHolder field holds the adapter.
 */
class FilmVideoAdapter$1 implements View.OnClickListener {

    final FilmVideoAdapter viewHolder;

    final int position;

    FilmVideoAdapter$1(FilmVideoAdapter viewHolder, int i) {
        super();
        this.viewHolder = viewHolder;
        this.position = i;
    }

    @Override
    public void onClick(View v) {
        // Without a listener the click is ignored.
        if (viewHolder.listener != null) {
            viewHolder.listener.onVideoClick(viewHolder.list.get(position));
        }
    }
}
