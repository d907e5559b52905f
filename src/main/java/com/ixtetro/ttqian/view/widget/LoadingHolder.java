/*
 * Holds a RecyclerView row, binding its img_loading ImageView and content view once in the
 * constructor so later use needs no further lookups.
 */
package com.ixtetro.ttqian.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;

public class LoadingHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.img_loading)
    ImageView imgLoading;

    @BindView(R.id.content)
    public View content;

    public LoadingHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
