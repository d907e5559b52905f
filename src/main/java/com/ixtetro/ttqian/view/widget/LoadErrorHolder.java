/*
 * Holds one RecyclerView row and exposes its retry TextView and content view, which the
 * constructor looks up once through ButterKnife so callers reach them directly.
 */
package com.ixtetro.ttqian.view.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixtetro.ttqian.R;

public class LoadErrorHolder  extends RecyclerView.ViewHolder {

    @BindView(R.id.text_retry)
    public TextView textRetry;

    @BindView(R.id.content)
    public View content;

    public LoadErrorHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
