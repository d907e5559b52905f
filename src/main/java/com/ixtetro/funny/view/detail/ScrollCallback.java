package com.ixtetro.funny.view.detail;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.ck;
import android.support.v7.widget.cw;

/**
 * Forwards scroll offsets together with RecyclerView state and recycler.
 */
public interface ScrollCallback {

    void onScrolledBy(RecyclerView recyclerView, ck state, cw recycler, int dx, int dy);

    void onScrolled(RecyclerView recyclerView, ck state, cw recycler, int dx);

    void onScrollStart();
}
