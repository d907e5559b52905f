/*
 * Holds a RecyclerView row for a failed load, a retry text and the row content, bound by
 * ButterKnife when the holder is constructed.
 */
package com.ixtetro.funny.widget;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.ixtetro.ttqian.R;

/**
 * Holder for 加载错误
 */
public class LoadErrorHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.text_retry)
    public TextView textRetry;
    @BindView(R.id.content)
    public View content;

    public LoadErrorHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
